package app.update.resources;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class SnackbarResources {
  public static final int actionRes = R.string.actionRes;
  public static final int messageRes = R.string.messageRes;
}
