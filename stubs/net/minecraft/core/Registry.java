// Stand-in for Minecraft's Registry: each id holds one value.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<Identifier, T> byId = new LinkedHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { return register(registry, key.identifier(), value); }

    /**
     * Unlike the game's registries, which freeze after startup, this one accepts registering at
     * any time.
     */
    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Already registered: " + id);
        }
        return value;
    }

    public T getValue(Identifier id) { return byId.get(id); }
    public boolean containsKey(Identifier id) { return byId.containsKey(id); }
    public Set<Identifier> keySet() { return byId.keySet(); }

    public Identifier getKey(T value) {
        return byId.keySet().stream().filter(id -> byId.get(id) == value).findFirst().orElse(null);
    }
}
