// Stand-in for Minecraft 1.21.1's SynchedEntityData: an entity's synced values. Every change calls the
// entity's onSyncedDataUpdated; packDirty and assignValues carry changes from a server entity to a client one.
package net.minecraft.network.syncher;

import java.util.*;

import net.minecraft.world.entity.*;

public class SynchedEntityData {
    private static int nextId;
    private final Entity entity;
    private final Map<EntityDataAccessor<?>, Object> values;
    private final List<EntityDataAccessor<?>> dirty = new ArrayList<>();

    private SynchedEntityData(Entity entity, Map<EntityDataAccessor<?>, Object> values) {
        this.entity = entity;
        this.values = values;
    }

    /**
     * Ignores owner and numbers ids from one global counter; Minecraft counts ids per entity
     * class, going on from its superclass's, and throws past 254.
     */
    public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown synced data " + key);
        return (T) values.get(key);
    }

    public <T> void set(EntityDataAccessor<T> key, T value) {
        if (!Objects.equals(get(key), value)) {
            values.put(key, value);
            if (!dirty.contains(key)) dirty.add(key);
            entity.onSyncedDataUpdated(key);
        }
    }

    /**
     * Returns an empty list when nothing changed, where Minecraft's packDirty returns null.
     */
    public List<DataValue> packDirty() {
        List<DataValue> packed = new ArrayList<>();
        for (EntityDataAccessor<?> key : dirty) packed.add(new DataValue(key, values.get(key)));
        dirty.clear();
        return packed;
    }

    public void assignValues(List<DataValue> packed) {
        for (DataValue value : packed) {
            values.put(value.key(), value.value());
            entity.onSyncedDataUpdated(value.key());
        }
    }

    public record DataValue(EntityDataAccessor<?> key, Object value) {}

    public static class Builder {
        private final Entity entity;
        private final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>();

        public Builder(Entity entity) { this.entity = entity; }

        public <T> Builder define(EntityDataAccessor<T> key, T value) {
            values.put(key, value);
            return this;
        }

        public SynchedEntityData build() { return new SynchedEntityData(entity, values); }
    }
}
