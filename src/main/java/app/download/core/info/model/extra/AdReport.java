package app.download.core.info.model.extra;

import java.util.HashMap;

import app.download.info.DownloadSettings;

/**
 * Per-file download settings, keyed by file name.
 */
public class AdReport extends HashMap<String, DownloadSettings> {

    public boolean contains(String filename) {
        return containsKey(filename);
    }
}
