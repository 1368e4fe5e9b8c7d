// Stand-in for Minecraft's SoundManager: no audio; it keeps the ids of the sounds played.
package net.minecraft.client.sounds;

import java.util.*;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.Identifier;

public class SoundManager {
    public final List<Identifier> played = new ArrayList<>();

    public void play(SimpleSoundInstance sound) { played.add(sound.getIdentifier()); }
}
