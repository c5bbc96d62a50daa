package app.navigation4;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class AuthLayout {
  public static final int fragment_account_signin = R.layout.fragment_account_signin;
  public static final int item_social_network = R.layout.item_social_network;
}
