/*
 * Holds three ints set in a static block, which are read at runtime rather than inlined.
 */
package app.ui.dimens;

public final class DimenIds {
  public static final int dimen1;

  public static final int dimen2;

  public static final int dimen3;

  static {
    dimen1 = 2131100477;
    dimen2 = 2131100505;
    dimen3 = 2131100560;
  }
}
