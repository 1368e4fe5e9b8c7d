/*
 * Client side of the mod: an OpenCardPackPacket from the server opens a CardPackScreen for its
 * rarity, and the two helpers send results back, a card as its registry id and a pack's rarity as
 * a PackOpenedPacket.
 */
package velmezo.cards.client;

import velmezo.cards.card.CardRarity;
import velmezo.cards.client.screen.CardPackScreen;
import velmezo.cards.network.CardResultPacket;
import velmezo.cards.network.OpenCardPackPacket;
import velmezo.cards.network.PackOpenedPacket;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public class FemboycardsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(OpenCardPackPacket.TYPE,
                (payload, context) -> context.client().setScreen(new CardPackScreen(payload.rarity())));
    }

    public static void sendCardResult(Item card) {
        // The server receiver in Femboycards turns this id back into an item and grants it only if
        // it is a card.
        ClientPlayNetworking.send(new CardResultPacket(BuiltInRegistries.ITEM.getKey(card)));
    }

    public static void sendPackOpened(CardRarity rarity) {
        ClientPlayNetworking.send(new PackOpenedPacket(rarity));
    }
}
