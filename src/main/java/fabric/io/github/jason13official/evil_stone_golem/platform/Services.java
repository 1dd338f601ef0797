/*
 * Resolves a service interface to the first provider that ServiceLoader finds through this class's
 * loader; PLATFORM is resolved once, when the class initializes.
 */
package fabric.io.github.jason13official.evil_stone_golem.platform;

import java.util.ServiceLoader;

import fabric.io.github.jason13official.evil_stone_golem.Constants;
import fabric.io.github.jason13official.evil_stone_golem.platform.services.IPlatformHelper;

/**
 * Finds each loader's implementation of a service through its META-INF/services file.
 */
public class Services {

    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);

    public static <T> T load(Class<T> clazz) {
        // When no provider exists, this throws a NullPointerException naming the interface, so
        // PLATFORM's initialization fails too.
        final T loadedService = ServiceLoader.load(clazz, Services.class.getClassLoader()).findFirst()
                .orElseThrow(() -> new NullPointerException("Failed to load service for " + clazz.getName()));
        Constants.LOG.debug("Loaded {} for service {}", loadedService, clazz);
        return loadedService;
    }
}
