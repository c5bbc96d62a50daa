/*
 * Holds one int set in a static block, so it is not a compile-time constant.
 */
package app.compat;

public final class ColorIds {
  public static final int color1;

  static {
    color1 = 2131166593;
  }
}
