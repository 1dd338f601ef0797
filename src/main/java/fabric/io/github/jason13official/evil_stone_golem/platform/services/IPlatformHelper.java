/*
 * Lets shared code query the running loader and create spawn eggs through one interface;
 * getEnvironmentName returns development or production depending on isDevelopmentEnvironment.
 */
package fabric.io.github.jason13official.evil_stone_golem.platform.services;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1826;

public interface IPlatformHelper {

    String getPlatformName();

    boolean isModLoaded(String modId);

    boolean isDevelopmentEnvironment();

    default String getEnvironmentName() {

        return isDevelopmentEnvironment() ? "development" : "production";
    }

    class_1826 createEgg(class_1299<? extends class_1308> entityType, int primaryColor, int secondaryColor);
}
