package resources;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class ItineraryStrings {
  public static final int baggageLabel = R.string.baggageLabel;
  public static final int headerTitle = R.string.headerTitle;
  public static final int priceFormat = R.string.itinerary_price_format;
  public static final int upsalePriceDiffFormat = R.string.upsalePriceDiffFormat;
  public static final int weightFormat = R.string.weightFormat;
}
