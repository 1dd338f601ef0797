package common.io.github.jason13official.evil_stone_golem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The logger is named after MOD_NAME, so log lines show the readable name.
 */
public class Constants {
    /**
     * Mod Id/Modid
     */
    public static final String MOD_ID = "evil_stone_golem";
    /**
     * Readable Mod Name
     */
    public static final String MOD_NAME = "Evil Stone Golem";

    /**
     * Logger with mod name
     */
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
