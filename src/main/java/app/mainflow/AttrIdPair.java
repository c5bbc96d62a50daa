/*
 * Holds two fixed integer resource ids as constants inlined into callers.
 */
package app.mainflow;

/**
 * Raw resource ids.
 */
public final class AttrIdPair {
    public static final int attrIdFirst = 2130903046;
    public static final int attrIdSecond = 2130903047;
}
