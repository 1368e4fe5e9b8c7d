/*
 * Creates and registers every card and card-pack item for the game's item registry, and keeps
 * in-memory lists of the cards for random draws. Static initialization does all the work, in
 * order: the two collections are built, the static block gives each rarity an empty list, then
 * each card field calls registerCard, which registers the item and appends it to both lists. The
 * pack items are registered after the cards. The getRandomCard methods only read the lists and
 * pick one entry uniformly.
 */
package velmezo.cards.item;

import velmezo.cards.Femboycards;
import velmezo.cards.card.CardRarity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class ModItems {
    /**
     * Maps each rarity to its cards in declaration order, so the first COMMON entry is VELMEZO1
     * and the second is VELMEZO6, not VELMEZO2. Because EnumMap rejects null keys, lookups need a
     * real CardRarity constant.
     */
    public static final Map<CardRarity, List<CardItem>> CARDS_BY_RARITY = new EnumMap<>(CardRarity.class);

    /**
     * Holds every card of every rarity in declaration order, so an index into it ignores rarity
     * entirely.
     */
    public static final List<CardItem> ALL_CARDS = new ArrayList<>();

    // Must run before the cards below are registered into these lists.
    static {
        // Without an entry for every rarity constant, CARDS_BY_RARITY.get in registerCard would
        // return null and the first card of that rarity would fail during class initialization.
        for (CardRarity rarity : CardRarity.values()) {
            CARDS_BY_RARITY.put(rarity, new ArrayList<>());
        }
    }

    /**
     * Java runs static initializers top to bottom, so these fields always run after the static
     * block above and after both collections exist.
     */
    public static final CardItem VELMEZO1 = registerCard("velmezo1", CardRarity.COMMON);
    public static final CardItem VELMEZO6 = registerCard("velmezo6", CardRarity.COMMON);
    public static final CardItem VELMEZO7 = registerCard("velmezo7", CardRarity.COMMON);
    public static final CardItem VELMEZO16 = registerCard("velmezo16", CardRarity.COMMON);
    public static final CardItem VELMEZO40 = registerCard("velmezo40", CardRarity.COMMON);
    public static final CardItem VELMEZO55 = registerCard("velmezo55", CardRarity.COMMON);
    public static final CardItem VELMEZO15 = registerCard("velmezo15", CardRarity.COMMON);
    public static final CardItem VELMEZO19 = registerCard("velmezo19", CardRarity.COMMON);
    public static final CardItem VELMEZO21 = registerCard("velmezo21", CardRarity.COMMON);
    public static final CardItem VELMEZO27 = registerCard("velmezo27", CardRarity.COMMON);
    public static final CardItem VELMEZO30 = registerCard("velmezo30", CardRarity.COMMON);
    public static final CardItem VELMEZO33 = registerCard("velmezo33", CardRarity.COMMON);
    public static final CardItem VELMEZO37 = registerCard("velmezo37", CardRarity.COMMON);
    public static final CardItem VELMEZO42 = registerCard("velmezo42", CardRarity.COMMON);
    public static final CardItem VELMEZO44 = registerCard("velmezo44", CardRarity.COMMON);
    public static final CardItem VELMEZO47 = registerCard("velmezo47", CardRarity.COMMON);
    public static final CardItem VELMEZO48 = registerCard("velmezo48", CardRarity.COMMON);
    public static final CardItem VELMEZO52 = registerCard("velmezo52", CardRarity.COMMON);
    public static final CardItem VELMEZO58 = registerCard("velmezo58", CardRarity.COMMON);
    public static final CardItem VELMEZO59 = registerCard("velmezo59", CardRarity.COMMON);
    public static final CardItem VELMEZO63 = registerCard("velmezo63", CardRarity.COMMON);
    public static final CardItem VELMEZO64 = registerCard("velmezo64", CardRarity.COMMON);
    public static final CardItem VELMEZO2 = registerCard("velmezo2", CardRarity.RARE);
    public static final CardItem VELMEZO3 = registerCard("velmezo3", CardRarity.RARE);
    public static final CardItem VELMEZO4 = registerCard("velmezo4", CardRarity.RARE);
    public static final CardItem VELMEZO24 = registerCard("velmezo24", CardRarity.RARE);
    public static final CardItem VELMEZO41 = registerCard("velmezo41", CardRarity.RARE);
    public static final CardItem VELMEZO51 = registerCard("velmezo51", CardRarity.RARE);
    public static final CardItem VELMEZO12 = registerCard("velmezo12", CardRarity.RARE);
    public static final CardItem VELMEZO18 = registerCard("velmezo18", CardRarity.RARE);
    public static final CardItem VELMEZO25 = registerCard("velmezo25", CardRarity.RARE);
    public static final CardItem VELMEZO28 = registerCard("velmezo28", CardRarity.RARE);
    public static final CardItem VELMEZO36 = registerCard("velmezo36", CardRarity.RARE);
    public static final CardItem VELMEZO38 = registerCard("velmezo38", CardRarity.RARE);
    public static final CardItem VELMEZO39 = registerCard("velmezo39", CardRarity.RARE);
    public static final CardItem VELMEZO45 = registerCard("velmezo45", CardRarity.RARE);
    public static final CardItem VELMEZO56 = registerCard("velmezo56", CardRarity.RARE);
    public static final CardItem VELMEZO57 = registerCard("velmezo57", CardRarity.RARE);
    public static final CardItem VELMEZO61 = registerCard("velmezo61", CardRarity.RARE);
    public static final CardItem VELMEZO5 = registerCard("velmezo5", CardRarity.EPIC);
    public static final CardItem VELMEZO8 = registerCard("velmezo8", CardRarity.EPIC);
    public static final CardItem VELMEZO9 = registerCard("velmezo9", CardRarity.EPIC);
    public static final CardItem VELMEZO11 = registerCard("velmezo11", CardRarity.EPIC);
    public static final CardItem VELMEZO13 = registerCard("velmezo13", CardRarity.EPIC);
    public static final CardItem VELMEZO17 = registerCard("velmezo17", CardRarity.EPIC);
    public static final CardItem VELMEZO20 = registerCard("velmezo20", CardRarity.EPIC);
    public static final CardItem VELMEZO23 = registerCard("velmezo23", CardRarity.EPIC);
    public static final CardItem VELMEZO26 = registerCard("velmezo26", CardRarity.EPIC);
    public static final CardItem VELMEZO29 = registerCard("velmezo29", CardRarity.EPIC);
    public static final CardItem VELMEZO31 = registerCard("velmezo31", CardRarity.EPIC);
    public static final CardItem VELMEZO32 = registerCard("velmezo32", CardRarity.EPIC);
    public static final CardItem VELMEZO35 = registerCard("velmezo35", CardRarity.EPIC);
    public static final CardItem VELMEZO46 = registerCard("velmezo46", CardRarity.EPIC);
    public static final CardItem VELMEZO49 = registerCard("velmezo49", CardRarity.EPIC);
    public static final CardItem VELMEZO50 = registerCard("velmezo50", CardRarity.EPIC);
    public static final CardItem VELMEZO60 = registerCard("velmezo60", CardRarity.EPIC);
    public static final CardItem VELMEZO62 = registerCard("velmezo62", CardRarity.LEGENDARY);
    public static final CardItem VELMEZO14 = registerCard("velmezo14", CardRarity.LEGENDARY);
    public static final CardItem VELMEZO54 = registerCard("velmezo54", CardRarity.LEGENDARY);
    public static final CardItem VELMEZO10 = registerCard("velmezo10", CardRarity.LEGENDARY);
    public static final CardItem VELMEZO22 = registerCard("velmezo22", CardRarity.LEGENDARY);
    public static final CardItem VELMEZO43 = registerCard("velmezo43", CardRarity.LEGENDARY);
    public static final CardItem VELMEZO53 = registerCard("velmezo53", CardRarity.LEGENDARY);
    public static final CardItem VELMEZO34 = registerCard("velmezo34", CardRarity.LEGENDARY);

    /**
     * Each pack is registered the same way as a card, but it gets a stack limit of 16 and is not
     * added to either card list.
     */
    public static final Item COMMON_CARDS_PACK = ModItems.register("common_cards_pack", props -> new CardPackItem(props, CardRarity.COMMON), new Item.Properties().stacksTo(16));
    public static final Item RARE_CARDS_PACK = ModItems.register("rare_cards_pack", props -> new CardPackItem(props, CardRarity.RARE), new Item.Properties().stacksTo(16));
    public static final Item EPIC_CARDS_PACK = ModItems.register("epic_cards_pack", props -> new CardPackItem(props, CardRarity.EPIC), new Item.Properties().stacksTo(16));
    public static final Item LEGENDARY_CARDS_PACK = ModItems.register("legendary_cards_pack", props -> new CardPackItem(props, CardRarity.LEGENDARY), new Item.Properties().stacksTo(16));
    /**
     * This factory uses the one-argument CardPackItem constructor, so no rarity is passed in,
     * unlike the four packs above.
     */
    public static final Item RANDOM_CARDS_PACK = ModItems.register("random_cards_pack", CardPackItem::new, new Item.Properties().stacksTo(16));

    /**
     * Returns the registered card so it can be stored in a field, after first recording it under
     * its rarity and in ALL_CARDS.
     */
    private static CardItem registerCard(String name, CardRarity rarity) {
        CardItem card = ModItems.register(name, props -> new CardItem(props, rarity), new Item.Properties());
        // The list always exists because the static block created one for every rarity before any
        // card field runs.
        CARDS_BY_RARITY.get(rarity).add(card);
        ALL_CARDS.add(card);
        return card;
    }

    /**
     * The same properties object is updated and then handed to the factory, so each call needs its
     * own new Item.Properties.
     */
    public static <T extends Item> T register(String name, Function<Item.Properties, T> itemFactory, Item.Properties settings) {
        // Builds the item's registry key from the mod's id helper and the given name, and the
        // registry uses that key to identify the item.
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, Femboycards.id(name));
        // The key is set on the properties before the factory runs, so the item is built with its
        // id already attached.
        T item = itemFactory.apply(settings.setId(itemKey));
        // Returns the value that Registry.register gives back, so the stored field refers to the
        // registered instance.
        return Registry.register(BuiltInRegistries.ITEM, itemKey, item);
    }
    
    /**
     * Has no body, but calling it forces this class to load, which runs every static registration
     * above.
     */
    public static void initialize() {
    }

    /**
     * The rarity must not be null, because EnumMap.get(null) returns null and the isEmpty call
     * would then throw.
     */
    public static CardItem getRandomCard(CardRarity rarity) {
        List<CardItem> cards = CARDS_BY_RARITY.get(rarity);

        // This case only happens for a rarity that has no cards declared, and callers then receive
        // null.
        if (cards.isEmpty()) {
            return null;
        }
        
        // Math.random is in [0, 1), so scaling by the size and truncating gives an index from 0 to
        // size - 1. For example, with 8 legendary cards, 0.99 * 8 = 7.92, which truncates to index
        // 7.
        return cards.get((int) (Math.random() * cards.size()));
    }

    /**
     * Draws uniformly over all cards, so a rarity's chance is proportional to how many cards it
     * has, not equal across rarities.
     */
    public static CardItem getRandomCard() {
        if (ALL_CARDS.isEmpty()) {
            return null;
        }

        // Uses the same truncation as above, so with 64 cards, 0.5 * 64 = 32 selects index 32.
        return ALL_CARDS.get((int) (Math.random() * ALL_CARDS.size()));
    }
}
