package app.navigation4;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class AuthDrawable {
  public static final int ic_social_fb = R.drawable.ic_social_fb;
  public static final int ic_social_google = R.drawable.ic_social_google;
  public static final int ic_social_vk = R.drawable.ic_social_vk;
}
