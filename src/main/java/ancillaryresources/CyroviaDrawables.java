package ancillaryresources;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class CyroviaDrawables {
  public static final int selectable_view_background = R.drawable.selectable_view_background;
}
