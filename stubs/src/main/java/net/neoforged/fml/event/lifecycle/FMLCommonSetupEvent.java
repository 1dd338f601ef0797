// Stand-in for NeoForge (FML) 21.1's FMLCommonSetupEvent.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.*;

public class FMLCommonSetupEvent extends Event {
}
