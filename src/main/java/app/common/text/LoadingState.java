package app.common.text;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class LoadingState {
  public static final int snackbarBottomAction = R.layout.snackbar_bottom_action;
  public static final int snackbarDefault = R.layout.snackbar_default;
  public static final int snackbarTimed = R.layout.snackbar_timed;
}
