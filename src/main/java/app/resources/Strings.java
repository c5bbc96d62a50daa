package app.resources;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class Strings {
  public static final int includedInTariff = R.string.includedInTariff;
}
