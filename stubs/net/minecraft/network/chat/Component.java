// Stand-in for Minecraft's Component and MutableComponent: text, or a key resolved through the mod's en_us names.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;

public class Component {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text, key;
    private Style style = Style.EMPTY;

    private Component(String text, String key) { this.text = text; this.key = key; }
    public static Component literal(String text) { return new Component(text, null); }
    public static Component translatable(String key) { return new Component(null, key); }
    /**
     * Names come only from the en_us map filled at start, where the game uses the selected
     * language.
     */
    public String getString() { return text != null ? text : LANGUAGE.getOrDefault(key, key); }
    public Style getStyle() { return style; }
    public Component copy() { return new Component(text, key).withStyle(s -> style); }
    public Component withStyle(ChatFormatting format) { return withStyle(s -> s.withColor(TextColor.fromRgb(format.getColor()))); }

    public Component withStyle(UnaryOperator<Style> styler) {
        style = styler.apply(style);
        return this;
    }
}
