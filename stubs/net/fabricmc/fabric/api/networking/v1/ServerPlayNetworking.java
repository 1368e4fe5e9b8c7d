// Stand-in for Fabric API's ServerPlayNetworking: the server's end of the one stand-in connection.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.loader.GameLauncher;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return PayloadTypeRegistry.serverboundPlay().receive(type, payload -> handler.receive((T) payload, new Context(GameLauncher.serverPlayer)));
    }

    /**
     * Ignores the player argument; Fabric sends only to that player's own connection.
     */
    public static void send(ServerPlayer player, CustomPacketPayload payload) { PayloadTypeRegistry.clientboundPlay().send(payload); }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(ServerPlayer player) {}
}
