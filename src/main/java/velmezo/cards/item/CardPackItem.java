/*
 * Pack item that, when used on the server, decides a rarity and sends it to the using player in an
 * OpenCardPackPacket. The pack that was used is reduced by one. A pack built with a rarity always
 * yields that rarity, and one built without it rolls a weighted random rarity. The card itself is
 * not chosen here.
 */
package velmezo.cards.item;

import velmezo.cards.card.CardRarity;
import velmezo.cards.network.OpenCardPackPacket;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CardPackItem extends Item {
    /**
     * A null value marks a pack that rolls its rarity on each use instead of using a fixed one.
     */
    private final CardRarity guaranteedRarity;

    public CardPackItem(Properties properties) {
        super(properties);
        this.guaranteedRarity = null;
    }

    public CardPackItem(Properties properties, CardRarity guaranteedRarity) {
        super(properties);
        this.guaranteedRarity = guaranteedRarity;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Only the server picks the rarity and consumes the item. The client branch only returns
        // SUCCESS, so the one-card removal and the packet happen once per use.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            CardRarity actualRarity;

            if (guaranteedRarity != null) {
                actualRarity = guaranteedRarity;
            } else {
                actualRarity = rollRandomRarity();
            }

            ServerPlayNetworking.send(serverPlayer, new OpenCardPackPacket(actualRarity));
            // Shrinking after sending removes exactly one pack from the held stack. An empty stack
            // is then cleared by the game.
            stack.shrink(1);

            return InteractionResult.CONSUME;
        }

        return InteractionResult.SUCCESS;
    }

    // 50% common, 30% rare, 15% epic, 5% legendary
    private CardRarity rollRandomRarity() {
        // roll lies in [0, 100). For example, 72.4 falls in the 50–80 band and gives RARE, while
        // 97.0 gives LEGENDARY.
        double roll = Math.random() * 100;
        if (roll < 50) return CardRarity.COMMON;
        if (roll < 80) return CardRarity.RARE;
        if (roll < 95) return CardRarity.EPIC;
        return CardRarity.LEGENDARY;
    }

    @Override
    public Component getName(ItemStack stack) {
        // Only packs with a fixed rarity get coloured names; packs that roll their rarity keep the
        // default name.
        if (guaranteedRarity != null) {
            return super.getName(stack).copy().withStyle(guaranteedRarity.getChatFormatting());
        }
        return super.getName(stack);
    }
}
