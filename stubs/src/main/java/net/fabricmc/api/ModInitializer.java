// Stand-in for Fabric Loader 0.16's ModInitializer: a mod's "main" entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
