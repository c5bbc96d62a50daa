package app.res.ids;

/**
 * Compile-time constants are inlined into callers, so changing a value needs those callers
 * rebuilt.
 */
public final class ResourceIds {
    public static final int stylePrimary = 2132017573;
    public static final int styleSecondary = 2132017616;
}
