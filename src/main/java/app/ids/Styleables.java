package app.ids;

import com.kupi.R;

/**
 * Resource ids (styleable) under the names the callers use; the values come from the app's R.
 */
public final class Styleables {
  public static final int[] buttonProfile = R.styleable.buttonProfile;
  public static final int buttonProfileCountColor = R.styleable.buttonProfile_buttonProfileCountColor;
  public static final int buttonProfileIcon = R.styleable.buttonProfile_buttonProfileIcon;
  public static final int buttonProfileTitle = R.styleable.buttonProfile_buttonProfileTitle;
}
