package app.requestsupport;

import com.kupi.R;

/**
 * Resource ids (dimension) under the names the callers use; the values come from the app's R.
 */
public final class Attrs {
  public static final int itemSpacing = R.dimen.itemSpacing;
}
