package app.common.text;

import com.kupi.R;

/**
 * Resource ids (view id) under the names the callers use; the values come from the app's R. The
 * snackbars' text and action are the views that Material's SnackbarContentLayout finds (its
 * snackbar_text and snackbar_action), since SnackbarHelper gives the snackbar its own layouts and
 * then sets the action through Snackbar.setAction.
 */
public final class AppConfigurationRepository {
  public static final int snackbarActionButton = R.id.snackbar_action;
  public static final int snackbarContainer = R.id.snackbarContainer;
  public static final int snackbarProgress = R.id.snackbarProgress;
  public static final int snackbarText = R.id.snackbar_text;
}
