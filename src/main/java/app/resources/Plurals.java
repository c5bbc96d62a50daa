package app.resources;

import com.kupi.R;

/**
 * Resource ids (plural string) under the names the callers use; the values come from the app's R.
 */
public final class Plurals {
  public static final int seatsSelected = R.plurals.seatsSelected;
}
