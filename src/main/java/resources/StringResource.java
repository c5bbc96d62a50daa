package resources;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class StringResource {
  public static final int additionalServicesTitle = R.string.additionalServicesTitle;
  public static final int baggageWeights = R.string.baggageWeights;
  public static final int discountTitle = R.string.discountTitle;
  public static final int mealFree = R.string.mealFree;
  public static final int mealPaid = R.string.mealPaid;
  public static final int noBaggage = R.string.noBaggage;
  public static final int seatTitle = R.string.seatTitle;
}
