/*
 * Holds three integer layout resource identifiers as compile-time constants.
 */
package app.resources;

public final class LayoutRes {
  public static final int layoutMain = 2131558626;

  public static final int layoutDetail = 2131558627;

  public static final int layoutFooter = 2131558628;
}
