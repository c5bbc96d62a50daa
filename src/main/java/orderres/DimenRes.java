package orderres;

import com.kupi.R;

/**
 * Resource ids (dimension) under the names the callers use; the values come from the app's R.
 */
public final class DimenRes {
  public static final int cardCornerRadius = R.dimen.cardCornerRadius;
  public static final int orderInfoCollapsedTopMargin = R.dimen.orderInfoCollapsedTopMargin;
  public static final int orderInfoExpandedTopMargin = R.dimen.orderInfoExpandedTopMargin;
}
