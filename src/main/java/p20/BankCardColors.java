package p20;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class BankCardColors {
  public static final int iconTint = R.drawable.icon_tint;
}
