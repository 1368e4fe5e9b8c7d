// Stand-in for Fabric API's PayloadTypeRegistry; it also carries each payload, encoded and decoded, to its receiver.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry CLIENTBOUND = new PayloadTypeRegistry(), SERVERBOUND = new PayloadTypeRegistry();
    private final Map<Object, StreamCodec<? super FriendlyByteBuf, ?>> codecs = new HashMap<>();
    private final Map<Object, Consumer<Object>> receivers = new HashMap<>();

    public static PayloadTypeRegistry clientboundPlay() { return CLIENTBOUND; }
    public static PayloadTypeRegistry serverboundPlay() { return SERVERBOUND; }

    /**
     * A second codec for a type replaces the first here; Fabric throws on a duplicate
     * registration.
     */
    public void register(CustomPacketPayload.Type<?> type, StreamCodec<? super FriendlyByteBuf, ?> codec) { codecs.put(type, codec); }
    public boolean receive(CustomPacketPayload.Type<?> type, Consumer<Object> receiver) { return receivers.putIfAbsent(type, receiver) == null; }

    public void send(CustomPacketPayload payload) {
        var codec = (StreamCodec<FriendlyByteBuf, Object>) codecs.get(payload.type());
        if (codec == null) {
            throw new IllegalArgumentException("Payload type not registered: " + payload.type().id());
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        codec.encode(buffer, payload);
        receivers.getOrDefault(payload.type(), received -> {}).accept(codec.decode(buffer));
    }
}
