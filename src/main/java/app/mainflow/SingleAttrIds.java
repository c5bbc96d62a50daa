package app.mainflow;

/**
 * Raw resource id.
 */
public final class SingleAttrIds {
    /**
     * This value is inlined into callers at compile time, so changing it requires recompiling
     * them.
     */
    public static final int attrId = 2130772008;
}
