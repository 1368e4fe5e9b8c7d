/*
 * Runs the whole mod in-process under JUnit. The game starts once for the class, the shared server
 * player's slots are emptied before each test, and tests tick the client themselves to play out a
 * pack screen. The networking classes here deliver a payload within the send call, so the effects
 * of a use or a packet can be asserted right after it. Registries, the player and its statistics
 * outlive each test, so statistic checks compare against a snapshot taken at the test's start.
 */
package velmezo.cards;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import velmezo.cards.card.CardRarity;
import velmezo.cards.client.screen.CardPackScreen;
import velmezo.cards.item.*;
import velmezo.cards.network.CardResultPacket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.GameLauncher;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.*;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.TooltipDisplay;
import org.junit.jupiter.api.*;

class CardsTest {
    private static final Minecraft minecraft = Minecraft.getInstance();
    private static final ServerPlayer player = GameLauncher.serverPlayer;
    /**
     * This is the inventory's own list: set and replaceAll on it change what the player holds.
     */
    private static final List<ItemStack> slots = player.getInventory().getNonEquipmentItems();

    @BeforeAll
    static void startGame() throws ReflectiveOperationException {
        GameLauncher.start();
        // 64 cards (22, 17, 17 and 8 per rarity) plus 5 packs make 69.
        assertEquals(69, BuiltInRegistries.ITEM.keySet().size(), "items registered by the start");
    }

    @BeforeEach
    void emptyInventory() {
        slots.replaceAll(stack -> ItemStack.EMPTY);
    }

    // Ticks until the screen closes; returns the stacks held.
    private static List<ItemStack> rollToTheEnd() {
        // The 200-tick cap makes a screen that never closes fail the assertNull instead of hanging
        // the test.
        for (int tick = 0; tick < 200 && minecraft.screen != null; tick++) {
            minecraft.tick();
        }
        assertNull(minecraft.screen);
        // Slot order is kept, so a leftover pack in slot 0 comes before cards added later.
        return slots.stream().filter(stack -> !stack.isEmpty()).toList();
    }

    private static int[] packsOpened() {
        // Indexed by ordinal; a statistic never awarded reads 0.
        return Arrays.stream(CardRarity.values()).mapToInt(rarity -> player.getStats().getOrDefault(Femboycards.statId(rarity), 0)).toArray();
    }

    @Test
    void loadingRegistersEveryCardAndPackWithNameAndDefinition() {
        assertEquals(List.of(22, 17, 17, 8), Arrays.stream(CardRarity.values()).map(rarity -> ModItems.CARDS_BY_RARITY.get(rarity).size()).toList());
        // Four rarity packs plus the random one.
        assertEquals(5, BuiltInRegistries.ITEM.keySet().stream().filter(id -> BuiltInRegistries.ITEM.getValue(id) instanceof CardPackItem).count());
        for (Identifier id : BuiltInRegistries.ITEM.keySet()) {
            assertTrue(Component.LANGUAGE.containsKey("item.femboycards." + id.getPath()), id + " has no name");
            // Every registered item id, packs included, needs an en_us name and an item definition
            // file.
            assertNotNull(getClass().getResource("/assets/femboycards/items/" + id.getPath() + ".json"), id + " has no definition");
        }
        for (CardRarity rarity : CardRarity.values()) {
            assertTrue(Component.LANGUAGE.containsKey("stat.femboycards." + Femboycards.statId(rarity).getPath()));
        }
    }

    @Test
    void aGuaranteedPackIsUsedUpOnlyOnTheServerAndRollsOneCardOfItsRarity() {
        int[] opened = packsOpened();
        ItemStack pack = new ItemStack(ModItems.LEGENDARY_CARDS_PACK, 2);
        slots.set(0, pack);
        // The client-side use succeeds without taking a pack or opening the screen; only the
        // server-side use consumes one and opens it.
        assertEquals(InteractionResult.SUCCESS, pack.use(minecraft.level, minecraft.player, MAIN_HAND));
        assertEquals(2, pack.getCount());
        assertNull(minecraft.screen);

        assertEquals(InteractionResult.CONSUME, pack.use(GameLauncher.serverLevel, player, MAIN_HAND));
        assertEquals(1, pack.getCount());
        assertInstanceOf(CardPackScreen.class, minecraft.screen);

        List<ItemStack> held = rollToTheEnd();
        assertEquals(2, held.size());
        // One pack is left in slot 0 and the rolled card follows it, one of each.
        assertEquals(List.of(1, 1), held.stream().map(ItemStack::getCount).toList());
        assertEquals(CardRarity.LEGENDARY, ((CardItem) held.get(1).getItem()).getCardRarity());
        // Uses the last pack, then closes the screen after one tick; with the pack used up, two
        // stacks mean the interrupted roll still delivered a card.
        pack.use(GameLauncher.serverLevel, player, MAIN_HAND);
        minecraft.tick();
        minecraft.screen.onClose(); // Escape during the roll
        assertEquals(2, rollToTheEnd().size());
        // Both legendary packs count, the interrupted one too.
        opened[CardRarity.LEGENDARY.ordinal()] += 2;
        assertArrayEquals(opened, packsOpened());
    }

    @Test
    void theRandomPackRollsOneCardAndCountsItsRarity() {
        int[] opened = packsOpened();
        slots.set(0, new ItemStack(ModItems.RANDOM_CARDS_PACK));
        slots.get(0).use(GameLauncher.serverLevel, player, MAIN_HAND);
        List<ItemStack> held = rollToTheEnd();
        assertEquals(1, held.size());
        // The one-item pack is used up, leaving only the card, whose rarity picks the statistic
        // that must rise by one.
        opened[((CardItem) held.get(0).getItem()).getCardRarity().ordinal()]++;
        assertArrayEquals(opened, packsOpened());
    }

    @Test
    void namesAndTooltipsCarryTheRarity() {
        // Listed in rarity order, since the loop indexes this list by ordinal.
        List<Item> packs = List.of(ModItems.COMMON_CARDS_PACK, ModItems.RARE_CARDS_PACK, ModItems.EPIC_CARDS_PACK, ModItems.LEGENDARY_CARDS_PACK);
        for (CardRarity rarity : CardRarity.values()) {
            TextColor color = TextColor.fromRgb(rarity.getColor());
            ItemStack card = ModItems.getRandomCard(rarity).getDefaultInstance();
            List<Component> tooltip = new ArrayList<>();
            card.getItem().appendHoverText(card, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, tooltip::add, TooltipFlag.NORMAL);
            assertEquals(color, card.getHoverName().getStyle().getColor());
            assertEquals(rarity.getDisplayName(), tooltip.get(0).getString());
            assertEquals(color, tooltip.get(0).getStyle().getColor());
            assertEquals(color, packs.get(rarity.ordinal()).getDefaultInstance().getHoverName().getStyle().getColor());
        }
        // The random pack's name carries no colour.
        assertNull(ModItems.RANDOM_CARDS_PACK.getDefaultInstance().getHoverName().getStyle().getColor());
    }

    @Test
    void theCardResultGivesOnlyACardAndDropsItWhenTheInventoryIsFull() {
        // Neither the pack's id nor the second id names a card, so nothing is given.
        ClientPlayNetworking.send(new CardResultPacket(Femboycards.id("rare_cards_pack")));
        ClientPlayNetworking.send(new CardResultPacket(Femboycards.id("velmezo65")));
        assertTrue(slots.stream().allMatch(ItemStack::isEmpty));

        // Filling every slot with packs leaves no room, so the card must be dropped.
        slots.replaceAll(stack -> new ItemStack(ModItems.RANDOM_CARDS_PACK, 16));
        ClientPlayNetworking.send(new CardResultPacket(Femboycards.id("velmezo7")));
        assertEquals(ModItems.VELMEZO7, player.dropped.get(player.dropped.size() - 1).getItem());
    }
}
