// Stand-in for Fabric Loader 0.16's FabricLoader: reads each fabric.mod.json on the classpath, runs the mods'
// entrypoints, then plays the stand-in's scene.
package net.fabricmc.loader.api;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;

import com.google.gson.*;

import net.fabricmc.api.*;
import net.minecraft.client.main.*;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Set<String> modIds = new HashSet<>(Set.of("minecraft", "fabricloader"));

    public static FabricLoader getInstance() { return INSTANCE; }

    public boolean isModLoaded(String id) { return modIds.contains(id); }

    /** Set, as in Fabric, by the fabric.development system property. */
    public boolean isDevelopmentEnvironment() { return Boolean.getBoolean("fabric.development"); }

    public static void main(String[] args) throws Exception {
        load(true);
        GameScene.play(System.out);
    }

    /** Runs the "main" entrypoints of every mod, then on the client their "client" ones. */
    public static void load(boolean client) throws IOException, ReflectiveOperationException {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                INSTANCE.modIds.add(mod.get("id").getAsString());
                mods.add(mod);
            }
        }
        for (String kind : client ? List.of("main", "client") : List.of("main")) {
            for (JsonObject mod : mods) {
                JsonArray entrypoints = mod.getAsJsonObject("entrypoints").getAsJsonArray(kind);
                for (JsonElement name : entrypoints == null ? new JsonArray() : entrypoints) {
                    Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                    if (kind.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                    else ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
    }
}
