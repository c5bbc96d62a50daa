package app.mainflow;

/**
 * Raw resource id.
 */
public final class SingleResIds {
    /**
     * The constant initializer makes javac copy this value into every caller, so callers must be
     * recompiled after a change.
     */
    public static final int resId = 2131689476;
}
