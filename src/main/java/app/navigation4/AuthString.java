package app.navigation4;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class AuthString {
  public static final int attempts_ended_message = R.string.attempts_ended_message;
  public static final int attempts_ended_negative = R.string.attempts_ended_negative;
  public static final int attempts_ended_positive = R.string.attempts_ended_positive;
  public static final int attempts_ended_title = R.string.attempts_ended_title;
  public static final int expired_password_message = R.string.expired_password_message;
  public static final int expired_password_title = R.string.expired_password_title;
}
