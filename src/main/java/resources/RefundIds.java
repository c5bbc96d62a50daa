package resources;

import com.kupi.R;

/**
 * Resource ids (view id) under the names the callers use; the values come from the app's R.
 */
public final class RefundIds {
  public static final int cancelSeatsOption = R.id.cancelSeatsOption;
}
