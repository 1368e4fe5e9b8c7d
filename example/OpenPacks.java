/*
 * Runs the mod without a window: each argument is an item path in the mod's namespace, put in the
 * first slot and used on the client side and then on the server side. Only when a screen is open
 * after both uses is the item treated as a pack. The client is then ticked until that screen
 * closes, printing the text drawn at the roll's end, the sounds from that tick on and each newly
 * held stack. Last come the remaining stacks and each rarity's opened-pack count.
 */
import static net.minecraft.world.InteractionHand.MAIN_HAND;

import velmezo.cards.Femboycards;
import velmezo.cards.card.CardRarity;
import velmezo.cards.item.CardItem;

import java.util.List;

import net.fabricmc.loader.GameLauncher;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

// Starts the mod through the stand-in launcher, then uses each item named on the command line as a player would.
public class OpenPacks {
    public static void main(String[] args) throws ReflectiveOperationException {
        GameLauncher.start();
        Minecraft minecraft = Minecraft.getInstance();
        List<ItemStack> slots = GameLauncher.serverPlayer.getInventory().getNonEquipmentItems();
        List<?> sounds = minecraft.getSoundManager().played;

        for (String name : args) {
            // An argument rare_cards_pack looks up femboycards:rare_cards_pack; a path the
            // registry doesn't know gives null.
            Item item = BuiltInRegistries.ITEM.getValue(Femboycards.id(name));
            if (item == null) {
                System.out.println(name + ": no such item");
                continue;
            }
            // Into the main hand, the first slot; what it held moves on.
            GameLauncher.serverPlayer.getInventory().add(slots.set(0, new ItemStack(item)));
            slots.get(0).use(minecraft.level, minecraft.player, MAIN_HAND);
            slots.get(0).use(GameLauncher.serverLevel, GameLauncher.serverPlayer, MAIN_HAND);
            if (minecraft.screen == null) {
                System.out.println(name + ": not a pack, no screen opened");
                continue;
            }
            List<ItemStack> before = List.copyOf(slots);
            // Zero means the countdown has not been seen yet; after that it holds the sound count
            // from just before that tick.
            int rewardFrom = 0;
            while (minecraft.screen != null) {
                // Counted before the tick, so sounds played by the tick that first draws the
                // countdown fall inside the printed sublist.
                int played = sounds.size();
                minecraft.tick();
                // A finished roll draws a countdown below the card's name.
                if (rewardFrom == 0 && minecraft.frame.texts.size() > 2) {
                    rewardFrom = played;
                    System.out.println(name + ": the screen drew " + minecraft.frame.texts);
                }
            }
            System.out.println("  reward sounds: " + sounds.subList(rewardFrom, sounds.size()));
            // Each new stack is cast to CardItem, so only cards are expected to arrive during a
            // roll.
            slots.stream().filter(stack -> !stack.isEmpty() && !before.contains(stack)).forEach(card -> System.out.println(
                    "  received " + card.getHoverName().getString() + ", " + ((CardItem) card.getItem()).getCardRarity().getDisplayName()));
        }
        slots.stream().filter(stack -> !stack.isEmpty()).forEach(
                stack -> System.out.println("inventory: " + stack.getCount() + " " + BuiltInRegistries.ITEM.getKey(stack.getItem())));
        for (CardRarity rarity : CardRarity.values()) {
            System.out.println(Femboycards.statId(rarity) + ": " + GameLauncher.serverPlayer.getStats().getOrDefault(Femboycards.statId(rarity), 0));
        }
    }
}
