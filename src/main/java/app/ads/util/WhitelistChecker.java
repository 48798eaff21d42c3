/*
 * Returns true only when the app's channel equals an entry of Constants.strings.
 */
package app.ads.util;

import java.util.Arrays;
import java.util.List;

import app.startup.AppInitializer;

public class WhitelistChecker {

    public static boolean isWhitelistedChannel() {
        List<String> whitelistChannels = Arrays.asList(Constants.strings);
        return whitelistChannels.contains(AppInitializer.getInstance().channel);
    }
}
