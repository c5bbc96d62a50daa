package cyrovia.resources;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class DrawableRes {
  public static final int statusCompleted = R.drawable.status_completed;
  public static final int statusError = R.drawable.status_error;
  public static final int statusProgress = R.drawable.status_progress;
}
