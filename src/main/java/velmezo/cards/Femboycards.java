/*
 * Initialises the server side of the mod. It registers the items, the codecs of the three payloads
 * by direction, one custom statistic per rarity, and receivers for the two payloads the client
 * sends. A CardResultPacket gives the sender one copy of the named item only if that item is a
 * CardItem, and drops it when the inventory has no room. A PackOpenedPacket adds one to the
 * sender's statistic for its rarity.
 */
package velmezo.cards;

import velmezo.cards.card.CardRarity;
import velmezo.cards.item.CardItem;
import velmezo.cards.item.ModItems;
import velmezo.cards.network.CardResultPacket;
import velmezo.cards.network.OpenCardPackPacket;
import velmezo.cards.network.PackOpenedPacket;

import java.util.Locale;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class Femboycards implements ModInitializer {
    public static final String MOD_ID = "femboycards";

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    public static Identifier statId(CardRarity rarity) {
        // Locale.ROOT keeps the id independent of the default locale, so EPIC gives
        // femboycards:epic_packs_opened.
        return id(rarity.name().toLowerCase(Locale.ROOT) + "_packs_opened");
    }

    @Override
    public void onInitialize() {
        ModItems.initialize();

        // Each payload needs its codec registered for its direction before anything sends it.
        PayloadTypeRegistry.clientboundPlay().register(OpenCardPackPacket.TYPE, OpenCardPackPacket.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(CardResultPacket.TYPE, CardResultPacket.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(PackOpenedPacket.TYPE, PackOpenedPacket.CODEC);

        for (CardRarity rarity : CardRarity.values()) {
            Identifier stat = statId(rarity);
            // The id is both key and value; registering the same id twice fails, so this
            // initialisation must run only once.
            Registry.register(BuiltInRegistries.CUSTOM_STAT, stat, stat);
        }

        ServerPlayNetworking.registerGlobalReceiver(CardResultPacket.TYPE, (payload, context) -> {
            if (BuiltInRegistries.ITEM.getValue(payload.cardId()) instanceof CardItem card) {
                ServerPlayer player = context.player();
                ItemStack stack = new ItemStack(card);
                if (!player.getInventory().add(stack)) {
                    player.drop(stack, false);
                }
            }
        });
        ServerPlayNetworking.registerGlobalReceiver(PackOpenedPacket.TYPE,
                (payload, context) -> context.player().awardStat(statId(payload.rarity())));
    }
}
