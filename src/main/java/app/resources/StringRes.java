package app.resources;

/**
 * The same inlining applies here: callers compiled against old values keep those values.
 */
public final class StringRes {
  public static final int titleText = 2131952367;

  public static final int messageText = 2131952481;
}
