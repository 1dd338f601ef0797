/*
 * Holds the shared mod id, the display name, and a logger named after the display name rather than
 * the id.
 */
package neoforge.io.github.jason13official.evil_stone_golem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "evil_stone_golem";
    public static final String MOD_NAME = "Evil Stone Golem";
    public static final Logger LOG = LoggerFactory.getLogger(Constants.MOD_NAME);
}
