/*
 * Abstract ad holding a slot state; subclasses supply show and may override the type code.
 */
package ad.controller;

public abstract class AdBase {
    public AdSlotState request;

    static {
        new Holder();
    }

    public static final class Holder {
    }

    public abstract void show();

    public int getType() {
        return 536870912;
    }
}
