package dialogcontent;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class DialogText {
  public static final int messageRes = R.string.messageRes;
  public static final int primaryButtonRes = R.string.primaryButtonRes;
  public static final int titleRes = R.string.titleRes;
}
