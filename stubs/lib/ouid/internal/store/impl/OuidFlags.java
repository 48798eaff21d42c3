// Stand-in for the OUID SDK's internal state (lib.ouid).
package lib.ouid.internal.store.impl;

public class OuidFlags {
    public static boolean ready;
    public static boolean initialized;
}
