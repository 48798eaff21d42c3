package app.device.util2;

/** Another name of {@link PreferenceUtil} (MMKV key-value store). */
public class KvStorage extends PreferenceUtil {
}
