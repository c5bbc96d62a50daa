package app.navigation4;

import com.kupi.R;

/**
 * Resource ids (view id) under the names the callers use; the values come from the app's R.
 */
public final class AuthId {
  public static final int social_network_icon = R.id.social_network_icon;
}
