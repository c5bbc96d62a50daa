package app.resources;

import com.kupi.R;

/**
 * Resource ids (plural string) under the names the callers use; the values come from the app's R.
 */
public final class CarriagePlurals {
  public static final int COUNT = R.plurals.COUNT;
}
