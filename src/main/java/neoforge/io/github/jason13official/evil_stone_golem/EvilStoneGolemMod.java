package neoforge.io.github.jason13official.evil_stone_golem;

public class EvilStoneGolemMod {

    /**
     * Called from the common setup listener; it does nothing yet.
     */
    public static void init() {
        // Write common init code here.
    }
}
