// Stand-in for Minecraft's SoundEvents: the sounds the mod plays, typed as in the game.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public class SoundEvents {
    public static final SoundEvent CHEST_OPEN = register("block.chest.open");
    public static final Holder<SoundEvent> UI_BUTTON_CLICK = () -> register("ui.button.click");
    public static final SoundEvent UI_TOAST_CHALLENGE_COMPLETE = register("ui.toast.challenge_complete");
    public static final SoundEvent FIREWORK_ROCKET_LARGE_BLAST = register("entity.firework_rocket.large_blast");
    public static final SoundEvent PLAYER_LEVELUP = register("entity.player.levelup");
    public static final SoundEvent FIREWORK_ROCKET_BLAST = register("entity.firework_rocket.blast");
    public static final Holder<SoundEvent> NOTE_BLOCK_CHIME = () -> register("block.note_block.chime");
    public static final SoundEvent EXPERIENCE_ORB_PICKUP = register("entity.experience_orb.pickup");

    /**
     * Builds a bare SoundEvent in the default namespace without registering it, unlike Minecraft,
     * which registers each sound.
     */
    private static SoundEvent register(String name) { return new SoundEvent(Identifier.withDefaultNamespace(name)); }
}
