/*
 * Provides a shared init hook that does no work when called.
 */
package fabric.io.github.jason13official.evil_stone_golem;

public class EvilStoneGolemMod {

    public static void init() {
    }
}
