package app.refund.navigation;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class RefundIcons {
  public static final int toolbarIcon = R.drawable.toolbar_icon;
}
