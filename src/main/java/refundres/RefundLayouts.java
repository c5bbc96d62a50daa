package refundres;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class RefundLayouts {
  public static final int screen = R.layout.refund_fragment;
}
