package app.res;

public final class StyleRes {
    // Android resource id.
    public static final int styleId;

    static {
        // Fixed literal id, set once at class load, never looked up.
        styleId = 2132018573;
    }
}
