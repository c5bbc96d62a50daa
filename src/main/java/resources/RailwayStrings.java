package resources;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class RailwayStrings {
  public static final int beddingIncluded = R.string.beddingIncluded;
  public static final int beddingPurchasable = R.string.beddingPurchasable;
  public static final int departureTitle = R.string.departureTitle;
  public static final int notRefundable = R.string.notRefundable;
  public static final int returnTitle = R.string.returnTitle;
}
