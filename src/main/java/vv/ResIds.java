package vv;

import com.kupi.R;

/**
 * Resource ids (plural string) under the names the callers use; the values come from the app's R.
 */
public final class ResIds {
  public static final int BAGGAGE_PIECES = R.plurals.BAGGAGE_PIECES;
  public static final int TRANSFERS = R.plurals.TRANSFERS;
}
