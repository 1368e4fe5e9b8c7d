// Stand-in for Fabric Loader and the game's start (see README).
package net.fabricmc.loader;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import java.io.InputStreamReader;
import net.fabricmc.api.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.Level;

public final class GameLauncher {
    public static final ServerPlayer serverPlayer = new ServerPlayer(new Inventory());
    public static final Level serverLevel = new Level(false);

    public static void start() throws ReflectiveOperationException {
        Minecraft.getInstance().level = new Level(true);
        // The client player is given the server player's own Inventory object, unlike the game,
        // where client and server each keep their own.
        Minecraft.getInstance().player = new Player(serverPlayer.getInventory()) {};
        JsonObject mod = read("fabric.mod.json");
        read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").asMap().forEach((key, name) -> Component.LANGUAGE.put(key, name.getAsString()));
        for (String side : new String[] {"main", "client"}) {
            for (var name : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
                Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                if (entrypoint instanceof ModInitializer main) main.onInitialize(); else ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
    }

    private static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(GameLauncher.class.getResourceAsStream("/" + resource), UTF_8)).getAsJsonObject();
    }
}
