// Stand-in for NeoForge (FML) 21.1's @Mod: marks a mod's main class, constructed by the loader.
package net.neoforged.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();
}
