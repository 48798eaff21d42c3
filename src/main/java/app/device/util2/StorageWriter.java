package app.device.util2;

import app.device.util.DebugLog;

/** Records a diagnostic line (to the debug log). */
public final class StorageWriter {
    private StorageWriter() {
    }

    public static void saveValue(String message) {
        DebugLog.debugLong(message);
    }
}
