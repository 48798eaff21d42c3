package app.download.manager;

import android.content.Context;

public class MiscConfigFetcher {
    public final Context context;

    public MiscConfigFetcher(Context context) {
        this.context = context;
    }
}
