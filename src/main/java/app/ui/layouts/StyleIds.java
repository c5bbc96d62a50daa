package app.ui.layouts;

/**
 * Holds one int set in a static block, which is read at runtime rather than inlined.
 */
public final class StyleIds {
  public static final int style1;

  static {
    style1 = 2131820581;
  }
}
