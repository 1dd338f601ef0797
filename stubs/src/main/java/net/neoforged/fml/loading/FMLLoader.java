// Stand-in for NeoForge (FML) 21.1's FMLLoader: finds and loads the mods, then plays the stand-in's scene.
package net.neoforged.fml.loading;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

import com.google.gson.*;

import net.minecraft.client.main.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.biome.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.registries.*;

public class FMLLoader {
    private static Dist dist = Dist.CLIENT;

    public static Dist getDist() { return dist; }

    /** This stand-in runs as an installed game, not from a mod development setup. */
    public static boolean isProduction() { return true; }

    public static void main(String[] args) throws Exception {
        load(Dist.CLIENT);
        GameScene.play(System.out);
    }

    /** Constructs the mods, then fires the loading events on their buses, in order, and adds their biome modifiers. */
    public static void load(Dist side) throws IOException, ReflectiveOperationException {
        List<IEventBus> buses = construct(side);
        List<Supplier<Event>> events = new ArrayList<>(List.of(() -> new RegisterEvent(BuiltInRegistries.ENTITY_TYPE),
                () -> new RegisterEvent(BuiltInRegistries.ITEM), EntityAttributeCreationEvent::new,
                RegisterSpawnPlacementsEvent::new, FMLCommonSetupEvent::new));
        if (side == Dist.CLIENT) {
            events.add(EntityRenderersEvent.RegisterRenderers::new);
            events.add(EntityRenderersEvent.RegisterLayerDefinitions::new);
        }
        for (Supplier<Event> event : events) { for (IEventBus bus : buses) bus.post(event.get()); }
        for (URL url : Collections.list(FMLLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            addBiomeModifiers(modRoot(url, 2));
        }
    }

    /**
     * For each META-INF/neoforge.mods.toml on the classpath, takes its modId and constructs the class of that
     * mod's jar (or folder) annotated @Mod with that id, handing it a new mod bus under the given side.
     */
    public static List<IEventBus> construct(Dist side) throws IOException, ReflectiveOperationException {
        dist = side;
        List<IEventBus> buses = new ArrayList<>();
        for (URL url : Collections.list(FMLLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            Path root = modRoot(url, 2);
            // Only the first line starting with modId counts here, and its quoted value is cut out
            // with a regex. NeoForge parses the TOML instead, and one file may declare several
            // mods.
            String modId = Files.readAllLines(root.resolve("META-INF/neoforge.mods.toml")).stream()
                    .filter(line -> line.trim().startsWith("modId")).findFirst().orElseThrow()
                    .replaceAll(".*=\\s*\"(.*)\".*", "$1");
            ModList.get().add(modId);
            for (Path file : classFiles(root)) {
                if (!new String(Files.readAllBytes(file), "ISO-8859-1").contains("Lnet/neoforged/fml/common/Mod;")) continue;
                String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, FMLLoader.class.getClassLoader());
                if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) {
                    IEventBus bus = BusBuilder.builder().build();
                    // The stub finds only a constructor that takes just the mod bus. NeoForge also
                    // accepts constructors with other parameters, such as the mod container or the
                    // side.
                    type.getConstructor(IEventBus.class).newInstance(bus);
                    buses.add(bus);
                }
            }
        }
        return buses;
    }

    /** The jar or folder that holds a classpath resource found depth folders deep. */
    private static Path modRoot(URL resource, int depth) throws IOException {
        URI uri = URI.create(resource.toString());
        if (uri.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException ignored) {}
        }
        Path path = Path.of(uri);
        for (int i = 0; i < depth; i++) path = path.getParent();
        return path;
    }

    private static List<Path> classFiles(Path root) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            return files.filter(file -> file.toString().endsWith(".class")).toList();
        }
    }

    /** neoforge:add_spawns modifiers under data/NAMESPACE/neoforge/biome_modifier: spawners for a biome id or #tag. */
    private static void addBiomeModifiers(Path root) throws IOException {
        if (!Files.isDirectory(root.resolve("data"))) return;
        try (Stream<Path> files = Files.walk(root.resolve("data"))) {
            // Only files directly inside the biome_modifier folder are read here, not files in its
            // subfolders.
            for (Path file : files.filter(f -> f.getParent().endsWith("neoforge/biome_modifier")).toList()) {
                JsonObject modifier = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                // Any other modifier type, such as neoforge:remove_spawns or
                // neoforge:add_features, is skipped here, though NeoForge applies those too.
                if (!modifier.get("type").getAsString().equals("neoforge:add_spawns")) continue;
                // The stub reads biomes only as a single id or a #tag string. NeoForge also
                // accepts a list of biome ids there, which getAsString would reject.
                String biomes = modifier.get("biomes").getAsString();
                JsonElement spawners = modifier.get("spawners");
                JsonArray list = spawners.isJsonArray() ? spawners.getAsJsonArray() : new JsonArray();
                if (!spawners.isJsonArray()) list.add(spawners);
                Biomes.ALL.forEach((id, biome) -> {
                    if (!biomes.startsWith("#") ? !biomes.equals(id.toString())
                            : biome.tags().stream().noneMatch(tag -> tag.location().toString().equals(biomes.substring(1)))) return;
                    for (JsonElement element : list) {
                        JsonObject spawner = element.getAsJsonObject();
                        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(spawner.get("type").getAsString()));
                        biome.getMobs(type.getCategory()).add(new Biome.SpawnerData(type, spawner.get("weight").getAsInt(),
                                spawner.get("minCount").getAsInt(), spawner.get("maxCount").getAsInt()));
                    }
                });
            }
        }
    }
}
