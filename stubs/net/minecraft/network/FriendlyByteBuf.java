// Stand-in for Minecraft's FriendlyByteBuf: wraps a Netty buffer, as the game's does.
package net.minecraft.network;

import static java.nio.charset.StandardCharsets.UTF_8;

import io.netty.buffer.ByteBuf;
import net.minecraft.resources.Identifier;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }
    /**
     * The ordinal goes out as a fixed four-byte int, where the game writes a VarInt.
     */
    public void writeEnum(Enum<?> value) { source.writeInt(value.ordinal()); }
    public <T extends Enum<T>> T readEnum(Class<T> enumClass) { return enumClass.getEnumConstants()[source.readInt()]; }

    public void writeIdentifier(Identifier id) {
        byte[] bytes = id.toString().getBytes(UTF_8);
        source.writeInt(bytes.length).writeBytes(bytes);
    }

    public Identifier readIdentifier() {
        String[] id = source.readCharSequence(source.readInt(), UTF_8).toString().split(":");
        return Identifier.fromNamespaceAndPath(id[0], id[1]);
    }
}
