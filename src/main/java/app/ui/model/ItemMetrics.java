package app.ui.model;

/** Size of one item of a horizontally scrolled row: its width and the gap after it, in pixels. */
public class ItemMetrics {
    private final float width;
    private final float spacing;

    public ItemMetrics(float width, float spacing) {
        this.width = width;
        this.spacing = spacing;
    }

    public float getWidth() {
        return width;
    }

    public float getSpacing() {
        return spacing;
    }
}
