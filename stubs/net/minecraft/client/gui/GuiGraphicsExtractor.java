// Stand-in for Minecraft's GuiGraphicsExtractor: no renderer; it keeps the text drawn.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    public final List<String> texts = new ArrayList<>();

    public void text(Font font, String text, int x, int y, int color, boolean dropShadow) { texts.add(text); }
    public void fill(int minX, int minY, int maxX, int maxY, int color) {}
    public void item(ItemStack stack, int x, int y) {}
}
