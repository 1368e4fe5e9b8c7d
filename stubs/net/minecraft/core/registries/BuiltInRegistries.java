// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    /**
     * An unknown id gives null here, unlike the game's defaulted item registry, which gives air.
     */
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<Identifier> CUSTOM_STAT = new Registry<>();
}
