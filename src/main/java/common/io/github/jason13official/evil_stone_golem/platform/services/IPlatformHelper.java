package common.io.github.jason13official.evil_stone_golem.platform.services;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.SpawnEggItem;

/**
 * Each loader supplies one implementation, reached through Services.PLATFORM.
 */
public interface IPlatformHelper {

    /**
     * @return The name of the current platform.
     */
    String getPlatformName();

    /**
     * @param modId is the unique Mod ID string assigned to a mod.
     * @return Boolean determining whether or not the given mod is loaded.
     */
    boolean isModLoaded(String modId);

    /**
     * This is used for checking if the game is normal or in a Development Environment
     * @return Boolean determining whether or not the current environment is a dev environment
     */
    boolean isDevelopmentEnvironment();

    /**
     * @return Returns "development" or "production"
     */
    default String getEnvironmentName() {
        // Only these two values are ever returned.
        return isDevelopmentEnvironment() ? "development" : "production";
    }

    /**
     * Builds the egg for an existing entity type but does not register it; the caller registers
     * the result.
     */
    SpawnEggItem createEgg(EntityType<? extends Mob> type, int bg, int hl);

}
