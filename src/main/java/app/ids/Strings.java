package app.ids;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class Strings {
  public static final int cancelDate = R.string.cancelDate;
  public static final int changeText = R.string.changeText;
  public static final int changeTitle = R.string.changeTitle;
  public static final int contactSupportText = R.string.contactSupportText;
  public static final int refundSubtitle = R.string.refundSubtitle;
  public static final int refundTitle = R.string.refundTitle;
  public static final int replaceText = R.string.replaceText;
  public static final int replaceTitle = R.string.replaceTitle;
  public static final int statusTitle = R.string.statusTitle;
}
