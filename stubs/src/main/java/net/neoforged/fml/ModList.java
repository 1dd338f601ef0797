// Stand-in for NeoForge (FML) 21.1's ModList: the ids of the loaded mods.
package net.neoforged.fml;

import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> modIds = new HashSet<>(Set.of("minecraft", "neoforge"));

    public static ModList get() { return INSTANCE; }

    public void add(String modId) { modIds.add(modId); }

    public boolean isLoaded(String modId) { return modIds.contains(modId); }
}
