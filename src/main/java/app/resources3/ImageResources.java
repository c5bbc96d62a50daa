package app.resources3;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class ImageResources {
  public static final int errorIcon = R.drawable.error_icon;
}
