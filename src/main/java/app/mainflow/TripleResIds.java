/*
 * Holds three fixed integer resource ids as compile-time constants that javac inlines into
 * callers.
 */
package app.mainflow;

/**
 * Raw resource ids.
 */
public final class TripleResIds {
    public static final int resIdFirst = 2131820545;
    public static final int resIdSecond = 2131820554;
    public static final int resIdThird = 2131820579;
}
