package resources;

import com.kupi.R;

/**
 * String ids of the "What's new" banner under the names its composable uses; the values come from
 * the app's R.
 */
public final class WhatsNewStrings {
  public static final int bannerTextStart = R.string.whats_new_banner_start;
  public static final int bannerTextHighlight = R.string.whats_new_banner_highlight;
  public static final int bannerTextEnd = R.string.whats_new_banner_end;
  public static final int title = R.string.whats_new_title;
  public static final int error = R.string.whats_new_error;

  private WhatsNewStrings() {
  }
}
