package p20;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class BankCardStrings {
  public static final int title = R.string.title;
}
