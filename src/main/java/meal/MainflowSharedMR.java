package meal;

import com.kupi.R;

/**
 * Resource ids (image) under the names the callers use; the values come from the app's R. The meal
 * screen's info icon is the app's info icon.
 */
public final class MainflowSharedMR {
  private MainflowSharedMR() {
  }

  public static final class images {
    public static final int baggage_info_icon_24 = R.drawable.info_icon;

    private images() {
    }
  }
}
