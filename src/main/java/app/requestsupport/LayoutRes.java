package app.requestsupport;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class LayoutRes {
  public static final int formLayout = R.layout.form_layout;
  public static final int itemLayout = R.layout.item_layout;
}
