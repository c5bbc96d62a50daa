package app.common.text;

import com.kupi.R;

/**
 * Resource ids (view id) under the names the callers use; the values come from the app's R.
 */
public final class AppConfigurationRepository {
  public static final int snackbarActionButton = R.id.snackbarActionButton;
  public static final int snackbarContainer = R.id.snackbarContainer;
  public static final int snackbarProgress = R.id.snackbarProgress;
  public static final int snackbarText = R.id.snackbarText;
}
