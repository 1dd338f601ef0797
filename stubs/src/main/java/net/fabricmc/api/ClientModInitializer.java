// Stand-in for Fabric Loader 0.16's ClientModInitializer: a mod's "client" entrypoint.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
