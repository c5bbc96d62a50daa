package itinerary.resources;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class ItineraryResourceLayouts {
  public static final int divider = R.layout.divider;
  public static final int spacer = R.layout.spacer;
}
