package accountlinkviews;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class AccountLinkLayouts {
  public static final int viewAccountSettingBlock = R.layout.view_account_setting_block;
}
