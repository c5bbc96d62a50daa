package app.pooling;

/**
 * Compile-time constants are inlined into callers, so callers need recompiling after a value
 * change.
 */
public final class ResIds {
    public static final int secondId = 2131363224;
    public static final int firstId = 2131362811;
}
