package app.core.lib.common.ads.tracker;

/** Whether the floating window was last switched off from the home page. */
public final class FloatMarker {
    private static final FloatMarker INSTANCE = new FloatMarker();
    private boolean marked;

    public static FloatMarker getInstance() {
        return INSTANCE;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public boolean isMarked() {
        return marked;
    }
}
