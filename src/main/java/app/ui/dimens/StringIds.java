package app.ui.dimens;

/**
 * Assigned in a static block, so the value is not inlined into callers.
 */
public final class StringIds {
  public static final int stringResource;

  static {
    stringResource = 2131952068;
  }
}
