package cyrovia;

import com.kupi.R;

/**
 * Resource ids (view id) under the names the callers use; the values come from the app's R.
 */
public final class CyroviaResourceIds {
  public static final int amountText = R.id.amountText;
  public static final int currencyText = R.id.currencyText;
  public static final int detailText = R.id.detailText;
  public static final int divider = R.id.divider;
  public static final int hintText = R.id.hintText;
  public static final int labelText = R.id.labelText;
  public static final int nameText = R.id.nameText;
  public static final int priceText = R.id.priceText;
  public static final int totalPrice = R.id.totalPrice;
}
