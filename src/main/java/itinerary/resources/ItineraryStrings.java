package itinerary.resources;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class ItineraryStrings {
  public static final int directionRoute = R.string.directionRoute;
  public static final int durationFormat = R.string.durationFormat;
  public static final int noTransfers = R.string.noTransfers;
}
