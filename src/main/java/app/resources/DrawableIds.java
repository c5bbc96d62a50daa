package app.resources;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class DrawableIds {
  public static final int arrow = R.drawable.arrow;
  public static final int noInfo = R.drawable.no_info;
}
