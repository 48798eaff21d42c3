// Stand-in for the OUID SDK's provider (lib.ouid): creation fails and no id is stored.
package lib.ouid.internal.store.impl;

import android.content.Context;

public class OuidProvider {

    public static class Holder {
        public static final OuidProvider INSTANCE = new OuidProvider();
    }

    public boolean create(Context context) {
        return false;
    }

    public String read(Context context, String key) {
        return null;
    }
}
