package notifications;

import com.kupi.R;

/**
 * Resource ids (colour) under the names the callers use; the values come from the app's R.
 */
public final class NotificationResources {
  public static final int notificationColorRes = R.color.notificationColorRes;
}
