/*
 * Holds the shared init entry point, whose body is empty.
 */
package common.io.github.jason13official.evil_stone_golem;

public class EvilStoneGolemMod {
    public static void init() {
    }
}
