// Stand-in for Minecraft 1.21.1's EntityDataSerializers.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Boolean> BOOLEAN = new EntityDataSerializer<>(Boolean.class);
    public static final EntityDataSerializer<String> STRING = new EntityDataSerializer<>(String.class);
}
