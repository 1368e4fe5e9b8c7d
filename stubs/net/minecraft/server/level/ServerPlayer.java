// Stand-in for Minecraft's ServerPlayer: the server's player, who counts only registered custom statistics.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    /**
     * Counts stay only in memory here; the game saves player statistics.
     */
    private final Map<Identifier, Integer> stats = new HashMap<>();

    public ServerPlayer(Inventory inventory) { super(inventory); }
    public Map<Identifier, Integer> getStats() { return stats; }

    @Override
    public void awardStat(Identifier stat) {
        if (BuiltInRegistries.CUSTOM_STAT.containsKey(stat)) {
            stats.merge(stat, 1, Integer::sum);
        }
    }
}
