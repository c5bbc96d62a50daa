package paymentdetails;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class StringResource {
  public static final int agreementDeclined = R.string.agreementDeclined;
  public static final int agreementMandatory = R.string.agreementMandatory;
  public static final int agreementNotAvailable = R.string.agreementNotAvailable;
  public static final int agreementOptional = R.string.agreementOptional;
  public static final int agreementUnknown = R.string.agreementUnknown;
  public static final int bonusAmount = R.string.bonusAmount;
  public static final int bonusDiscount = R.string.bonusDiscount;
  public static final int discountPrice = R.string.discountPrice;
  public static final int exchangeRate = R.string.exchangeRate;
}
