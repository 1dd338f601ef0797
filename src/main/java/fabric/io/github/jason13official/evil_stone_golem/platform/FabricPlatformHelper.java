/*
 * Implements IPlatformHelper. The loader queries go to FabricLoader's shared instance, and
 * createEgg builds a class_1826 directly from its arguments. The class keeps no state of its own,
 * so every call is answered fresh.
 */
package fabric.io.github.jason13official.evil_stone_golem.platform;

import fabric.io.github.jason13official.evil_stone_golem.platform.services.IPlatformHelper;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1826;

public class FabricPlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "Fabric";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return FabricLoader.getInstance().isDevelopmentEnvironment();
    }

    @Override
    public class_1826 createEgg(class_1299<? extends class_1308> entityType, int primaryColor, int secondaryColor) {
        // A new class_1793 is created on each call, so no settings object is shared between the
        // results.
        return new class_1826(entityType, primaryColor, secondaryColor, new class_1792.class_1793());
    }
}
