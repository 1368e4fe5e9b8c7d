// Stand-in for Minecraft's Level: its side alone.
package net.minecraft.world.level;

public record Level(boolean isClientSide) {
}
