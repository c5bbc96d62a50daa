package additionstrings;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class AdditionTypeStrings {
  public static final int aviaServices = R.string.aviaServices;
  public static final int generalServices = R.string.generalServices;
  public static final int railwayServices = R.string.railwayServices;
}
