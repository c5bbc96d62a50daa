package res;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class AncillariesResourceLayouts {
  public static final int online_reg_info_view = R.layout.cyrovia_galve_ro_info_view;
}
