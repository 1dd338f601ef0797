/*
 * Answers the platform questions of IPlatformHelper for NeoForge. The platform name is fixed, mod
 * presence comes from FML's mod list, development mode is the negation of FMLLoader's production
 * flag, and spawn eggs are built directly with default item properties.
 */
package neoforge.io.github.jason13official.evil_stone_golem.platform;

import neoforge.io.github.jason13official.evil_stone_golem.platform.services.IPlatformHelper;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLLoader;

public class NeoForgePlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "NeoForge";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        // Development is defined as anything FML does not report as production, so the two flags
        // can never agree.
        return !FMLLoader.isProduction();
    }

    @Override
    public SpawnEggItem createEgg(EntityType<? extends Mob> type, int primary, int secondary) {
        // Both ints go unchanged to the SpawnEggItem constructor as its two colours, and each egg
        // gets its own fresh default Item.Properties.
        return new SpawnEggItem(type, primary, secondary, new Item.Properties());
    }
}
