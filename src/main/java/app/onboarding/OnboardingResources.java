package app.onboarding;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class OnboardingResources {
  public static final int notNow = R.string.notNow;
  public static final int notificationBannerSubtitle = R.string.notificationBannerSubtitle;
  public static final int notificationBannerTitle = R.string.notificationBannerTitle;
  public static final int notificationDescription = R.string.notificationDescription;
  public static final int notificationTitle = R.string.notificationTitle;
  public static final int turnOnNotifications = R.string.turnOnNotifications;
}
