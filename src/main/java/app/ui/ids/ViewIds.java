/*
 * Holds one int set in a static block, so it is not a compile-time constant.
 */
package app.ui.ids;

public final class ViewIds {
  public static final int viewId;

  static {
    viewId = 2131363961;
  }
}
