/*
 * Client-to-server payload of type femboycards:card_result that names a rolled card by registry
 * id. The codec writes the id with FriendlyByteBuf and reads it back, and the server receiver
 * grants the item only if it is a CardItem.
 */
package velmezo.cards.network;

import velmezo.cards.Femboycards;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record CardResultPacket(Identifier cardId) implements CustomPacketPayload {
    public static final Type<CardResultPacket> TYPE = new Type<>(Femboycards.id("card_result"));
    public static final StreamCodec<FriendlyByteBuf, CardResultPacket> CODEC = StreamCodec.of(
            (buf, packet) -> buf.writeIdentifier(packet.cardId()),
            buf -> new CardResultPacket(buf.readIdentifier()));

    @Override
    public Type<CardResultPacket> type() {
        return TYPE;
    }
}
