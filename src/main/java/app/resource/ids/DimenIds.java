/*
 * Re-exports the main dimension resource id as a static constant.
 */
package app.resource.ids;

public final class DimenIds {
    public static final int mainDimen = R.dimen.mainDimen;
}
