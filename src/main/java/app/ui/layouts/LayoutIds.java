package app.ui.layouts;

/**
 * Static-block assignment keeps these from being inlined as compile-time constants.
 */
public final class LayoutIds {
  public static final int layout1;

  public static final int layout2;

  public static final int layout3;

  static {
    layout1 = 2131558516;
    layout2 = 2131558517;
    layout3 = 2131558518;
  }
}
