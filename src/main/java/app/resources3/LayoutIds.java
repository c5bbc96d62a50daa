package app.resources3;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class LayoutIds {
  public static final int actionItem = R.layout.action_item;
  public static final int flightVariant = R.layout.flight_variant;
  public static final int itemPlaceholder = R.layout.item_placeholder;
  public static final int objectItem = R.layout.object_item;
  public static final int rootItem = R.layout.root_item;
  public static final int skeletonsShimmerContainer = R.layout.skeletons_shimmer_container;
  public static final int ticketQuickFilter = R.layout.ticket_quick_filter;
}
