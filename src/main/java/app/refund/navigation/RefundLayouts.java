package app.refund.navigation;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class RefundLayouts {
  public static final int refundResultFragment = R.layout.refund_result_fragment;
}
