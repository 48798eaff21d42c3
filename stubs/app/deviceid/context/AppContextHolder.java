// Stand-in for the device-id SDK's context holder (app.deviceid, an unserved security SDK): no blocked apps.
package app.deviceid.context;

import java.util.ArrayList;
import java.util.List;

public class AppContextHolder {

    public static final AppContextHolder INSTANCE = new AppContextHolder();

    public static AppContextHolder blockedApps() {
        return INSTANCE;
    }

    public List<String> getPackageList() {
        return new ArrayList<>();
    }
}
