package auth;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class CredentialMessages {
  public static final int FORBIDDEN_CHARS = R.string.FORBIDDEN_CHARS;
  public static final int NO_DIGIT = R.string.NO_DIGIT;
  public static final int NO_LOWER_CASE = R.string.NO_LOWER_CASE;
  public static final int NO_UPPER_CASE = R.string.NO_UPPER_CASE;
  public static final int TOO_SHORT = R.string.TOO_SHORT;
  public static final int WEAK_PASSWORD = R.string.WEAK_PASSWORD;
}
