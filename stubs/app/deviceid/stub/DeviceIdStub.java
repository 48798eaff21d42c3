// Stand-in for the device-id SDK's service stub (app.deviceid, an unserved security SDK): calls do nothing.
package app.deviceid.stub;

import java.util.List;

public class DeviceIdStub {

    public static DeviceIdStub create(List<String> packages) {
        return new DeviceIdStub();
    }

    public void apply(String key, String value) {
    }
}
