package itinerary.resources;

import com.kupi.R;

/**
 * Resource ids (colour) under the names the callers use; the values come from the app's R.
 */
public final class ItineraryColors {
  public static final int transferIconTint = R.color.transferIconTint;
}
