package app.update.resources;

import com.kupi.R;

/**
 * Resource ids (colour) under the names the callers use; the values come from the app's R.
 */
public final class SnackbarColors {
  public static final int color = R.color.color;
}
