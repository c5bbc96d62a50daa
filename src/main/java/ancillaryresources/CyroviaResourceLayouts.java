package ancillaryresources;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class CyroviaResourceLayouts {
  public static final int cyrovia_selectable_view = R.layout.cyrovia_selectable_view;
}
