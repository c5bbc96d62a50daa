package itinerary.resources;

import com.kupi.R;

/**
 * Resource ids (plural string) under the names the callers use; the values come from the app's R.
 */
public final class ItineraryPlurals {
  public static final int transfers = R.plurals.transfers;
}
