package app.res;

import com.kupi.R;

/**
 * Resource ids (plural string) under the names the callers use; the values come from the app's R.
 */
public final class PluralIds {
  public static final int transit_cities = R.plurals.transit_cities;
}
