package resources;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class OnboardingResources {
  public static final int notNow = R.string.notNow;
  public static final int step1Subtitle = R.string.step1Subtitle;
  public static final int step1Title = R.string.step1Title;
  public static final int step2Subtitle = R.string.step2Subtitle;
  public static final int step2Title = R.string.step2Title;
  public static final int step3Subtitle = R.string.step3Subtitle;
  public static final int step3Title = R.string.step3Title;
}
