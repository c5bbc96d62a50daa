package itinerary.resources;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class ItineraryDrawables {
  public static final int transferIcon = R.drawable.transfer_icon;
}
