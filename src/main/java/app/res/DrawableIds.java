package app.res;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class DrawableIds {
  public static final int ic_bullet_small = R.drawable.ic_bullet_small;
}
