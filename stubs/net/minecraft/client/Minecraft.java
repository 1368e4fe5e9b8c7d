// Stand-in for Minecraft's client: no window; each tick also draws the open screen's frame.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final SoundManager soundManager = new SoundManager();
    public final Font font = new Font();
    public Player player;
    public Level level;
    public Screen screen;
    public GuiGraphicsExtractor frame = new GuiGraphicsExtractor();

    public static Minecraft getInstance() { return INSTANCE; }
    public SoundManager getSoundManager() { return soundManager; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            // Every screen gets a fixed 427 by 240 size, where the game uses the window's scaled
            // size.
            screen.init(427, 240);
        }
    }

    public void tick() {
        if (screen != null) {
            screen.tick();
        }
        if (screen != null) {
            frame = new GuiGraphicsExtractor();
            screen.extractRenderState(frame, 0, 0, 0);
        }
    }
}
