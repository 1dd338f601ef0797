// Stand-in for Minecraft 1.21.1's CompoundTag, holding the values that entities save.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }

    public void putString(String key, String value) { values.put(key, value); }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    public void putFloat(String key, float value) { values.put(key, value); }

    public float getFloat(String key) { return values.get(key) instanceof Float f ? f : 0; }
}
