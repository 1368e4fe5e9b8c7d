/*
 * Client-to-server payload of type femboycards:pack_opened that reports one opened pack of a
 * rarity, sent as its enum ordinal. The server receiver adds one to that rarity's statistic for
 * the sender.
 */
package velmezo.cards.network;

import velmezo.cards.Femboycards;
import velmezo.cards.card.CardRarity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record PackOpenedPacket(CardRarity rarity) implements CustomPacketPayload {
    public static final Type<PackOpenedPacket> TYPE = new Type<>(Femboycards.id("pack_opened"));
    public static final StreamCodec<FriendlyByteBuf, PackOpenedPacket> CODEC = StreamCodec.of(
            (buf, packet) -> buf.writeEnum(packet.rarity()),
            buf -> new PackOpenedPacket(buf.readEnum(CardRarity.class)));

    @Override
    public Type<PackOpenedPacket> type() {
        return TYPE;
    }
}
