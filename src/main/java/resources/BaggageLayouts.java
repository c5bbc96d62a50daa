package resources;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class BaggageLayouts {
  public static final int passengerBaggage = R.layout.item_selectable_baggage;
}
