package app.resources;

import com.kupi.R;

/**
 * Resource ids (plural string) under the names the callers use; the values come from the app's R.
 */
public final class PluralResources {
  public static final int bonusWaiting = R.plurals.bonusWaiting;
}
