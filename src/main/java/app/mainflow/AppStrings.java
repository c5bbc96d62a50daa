package app.mainflow;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class AppStrings {
  public static final int inputCardTitle = R.string.inputCardTitle;
}
