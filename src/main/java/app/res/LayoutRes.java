/*
 * Holds one layout resource id as a constant set in a static initializer.
 */
package app.res;

public final class LayoutRes {
    // Android resource id.
    public static final int layoutId;

    static {
        layoutId = 2130968988;
    }
}
