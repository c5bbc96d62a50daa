/*
 * Re-exports the primary color resource id as a static constant.
 */
package app.resource.ids;

public final class ColorIds {
    public static final int primaryColor = R.color.primaryColor;
}
