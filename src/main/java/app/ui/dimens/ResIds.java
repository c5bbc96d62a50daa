package app.ui.dimens;

import com.kupi.R;

/**
 * Resource ids (view id) under the names the callers use; the values come from the app's R.
 */
public final class ResIds {
  public static final int date_picker = R.id.date_picker;
  public static final int subtitle = R.id.subtitle;
}
