package strings;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class LocalizedStrings {
  public static final int additionalServicesTitle = R.string.additionalServicesTitle;
  public static final int baggageWeights = R.string.baggageWeights;
  public static final int cashbackPrice = R.string.cashbackPrice;
  public static final int freeMeal = R.string.freeMeal;
  public static final int noBaggage = R.string.noBaggage;
  public static final int paidMeal = R.string.paidMeal;
  public static final int pointsPrice = R.string.pointsPrice;
  public static final int seatNumber = R.string.seatNumber;
}
