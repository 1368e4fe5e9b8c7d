// Stand-in for Fabric API's ClientPlayNetworking: the client's end of the one stand-in connection.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return PayloadTypeRegistry.clientboundPlay().receive(type, payload -> handler.receive((T) payload, new Context(Minecraft.getInstance())));
    }

    /**
     * Runs the server receiver within this call, where Fabric sends the payload over the network
     * connection.
     */
    public static void send(CustomPacketPayload payload) { PayloadTypeRegistry.serverboundPlay().send(payload); }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(Minecraft client) {}
}
