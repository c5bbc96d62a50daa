package resources;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class WhatsNewStrings {
  public static final int bannerTextEnd = R.string.bannerTextEnd;
  public static final int bannerTextHighlight = R.string.bannerTextHighlight;
  public static final int bannerTextStart = R.string.bannerTextStart;
}
