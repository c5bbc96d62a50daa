package app.requestsupport;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class VelveZoLayouts {
  public static final int itemZalraRia = R.layout.item_zalra_ria;
  public static final int viewZalraRiaForm = R.layout.view_zalra_ria_form;
}
