/*
 * Server-to-client payload of type femboycards:open_card_pack that asks the client to open the
 * pack screen for one rarity. The rarity travels as its enum ordinal, so both sides need the same
 * CardRarity order.
 */
package velmezo.cards.network;

import velmezo.cards.Femboycards;
import velmezo.cards.card.CardRarity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record OpenCardPackPacket(CardRarity rarity) implements CustomPacketPayload {
    public static final Type<OpenCardPackPacket> TYPE = new Type<>(Femboycards.id("open_card_pack"));
    public static final StreamCodec<FriendlyByteBuf, OpenCardPackPacket> CODEC = StreamCodec.of(
            (buf, packet) -> buf.writeEnum(packet.rarity()),
            buf -> new OpenCardPackPacket(buf.readEnum(CardRarity.class)));

    @Override
    public Type<OpenCardPackPacket> type() {
        return TYPE;
    }
}
