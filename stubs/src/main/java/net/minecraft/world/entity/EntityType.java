// Stand-in for Minecraft 1.21.1's EntityType: makes entities of one kind, with their category and size.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
    /**
     * Minecraft's player type has a factory that makes nothing, so its create gives null, and it
     * tracks players at range 32 and zombies and creepers at 8, where here all three keep the
     * default 5.
     */
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>of((type, level) -> new Player(level), MobCategory.MISC).sized(0.6F, 1.8F));
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Builder.of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<Creeper> CREEPER = register("creeper", Builder.of(Creeper::new, MobCategory.MONSTER).sized(0.6F, 1.7F));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final int clientTrackingRange;

    private EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, int clientTrackingRange) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
        this.clientTrackingRange = clientTrackingRange;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name), builder.build(name));
    }

    /**
     * Never null here; Minecraft's create gives null when the type's feature flags are disabled in
     * the level.
     */
    public T create(Level level) { return factory.create(this, level); }

    public MobCategory getCategory() { return category; }

    public EntityDimensions getDimensions() { return dimensions; }

    public float getWidth() { return dimensions.width(); }

    public float getHeight() { return dimensions.height(); }

    public int clientTrackingRange() { return clientTrackingRange; }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return id == null ? "unregistered entity type" : id.toString();
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);
        private int clientTrackingRange = 5;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> sized(float width, float height) {
            dimensions = EntityDimensions.scalable(width, height);
            return this;
        }

        public Builder<T> clientTrackingRange(int range) {
            clientTrackingRange = range;
            return this;
        }

        public EntityType<T> build(String id) {
            return new EntityType<>(factory, category, dimensions, clientTrackingRange);
        }
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
