/*
 * Names the four card rarities, each with the label shown to players and a chat colour from which
 * getColor and getTextColor derive the RGB value.
 */
package velmezo.cards.card;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.TextColor;

public enum CardRarity {
    /**
     * statId lowercases these names and the codecs send ordinals, so renaming or reordering
     * changes both statistic ids and wire values.
     */
    COMMON("Common", ChatFormatting.GRAY),
    RARE("Rare", ChatFormatting.BLUE),
    EPIC("Epic", ChatFormatting.DARK_PURPLE),
    LEGENDARY("Legendary", ChatFormatting.GOLD);

    private final String displayName;
    private final ChatFormatting chatFormatting;

    CardRarity(String displayName, ChatFormatting chatFormatting) {
        this.displayName = displayName;
        this.chatFormatting = chatFormatting;
    }

    public String getDisplayName() {
        return displayName;
    }

    public ChatFormatting getChatFormatting() {
        return chatFormatting;
    }

    public int getColor() {
        return chatFormatting.getColor();
    }

    public TextColor getTextColor() {
        return TextColor.fromRgb(getColor());
    }
}
