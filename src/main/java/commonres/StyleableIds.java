package commonres;

import com.kupi.R;

/**
 * Resource ids (styleable) under the names the callers use; the values come from the app's R.
 */
public final class StyleableIds {
  public static final int[] PaymentDetailsPriceInfoSmallView = R.styleable.PaymentDetailsPriceInfoSmallView;
  public static final int PaymentDetailsPriceInfoSmallView_info = R.styleable.PaymentDetailsPriceInfoSmallView_info;
  public static final int PaymentDetailsPriceInfoSmallView_title = R.styleable.PaymentDetailsPriceInfoSmallView_title;
}
