/*
 * Each field copies one id from the app's R.color under the same name. The fields hold resource
 * ids, not colour values; resolving one in a context's theme, for example with resolveColor, gives
 * the colour int.
 */
package app.common.text;

import com.kupi.R;

/**
 * Resource ids (colour) under the names the callers use; the values come from the app's R.
 */
public final class ColorRes {
  /**
   * Upper-case names are kept exactly as the resources spell them; in this class every field name
   * matches its resource name.
   */
  public static final int BACKGROUND = R.color.BACKGROUND;
  public static final int BACKGROUND_COLOR = R.color.BACKGROUND_COLOR;
  public static final int SELECTED_BACKGROUND = R.color.SELECTED_BACKGROUND;
  public static final int TEXT_COLOR = R.color.TEXT_COLOR;
  public static final int defaultBackground = R.color.defaultBackground;
  public static final int disabled = R.color.disabled;
  public static final int error = R.color.error;
  public static final int helperTextDisabled = R.color.helperTextDisabled;
  public static final int helperTextError = R.color.helperTextError;
  public static final int helperTextNormal = R.color.helperTextNormal;
  public static final int iconTint = R.color.iconTint;
  public static final int loaderColor = R.color.loaderColor;
  public static final int pressedBackground = R.color.pressedBackground;
  public static final int refreshBackground = R.color.refreshBackground;
  public static final int refreshIndicator = R.color.refreshIndicator;
  /**
   * The snackbar colours sit beside the snackbar layouts in LoadingState and the snackbar view ids
   * in AppConfigurationRepository, all of the same package.
   */
  public static final int snackbarActionText = R.color.snackbarActionText;
  public static final int snackbarBackground = R.color.snackbarBackground;
  public static final int subHeaderBackground = R.color.subHeaderBackground;
  public static final int tagAccentBackground = R.color.tagAccentBackground;
  public static final int tagAccentContent = R.color.tagAccentContent;
  public static final int tagDefaultBackground = R.color.tagDefaultBackground;
  public static final int tagDefaultText = R.color.tagDefaultText;
  public static final int tagIconDefault = R.color.tagIconDefault;
  /**
   * This is the app's own transparent resource from com.kupi.R, not android.R.color.transparent.
   */
  public static final int transparent = R.color.transparent;
}
