/*
 * Exposes the app's colour resource ids as plain int constants in this package, so code here can
 * refer to them without naming R.
 */
package app.railway.genderpicker;

import com.kupi.R;

/**
 * Resource ids (colour) under the names the callers use; the values come from the app's R.
 */
public final class ColorRes {
  /**
   * Each field holds the same id as the R.color entry of the same name, so a value read here
   * equals the one read from R.color. Several come as default/selected and enabled/disabled pairs.
   */
  public static final int b = R.color.b;
  public static final int card_stroke_default = R.color.card_stroke_default;
  public static final int card_stroke_selected = R.color.card_stroke_selected;
  public static final int defaultGroupColor = R.color.defaultGroupColor;
  public static final int group = R.color.group;
  public static final int icon_tint = R.color.icon_tint;
  public static final int link = R.color.link;
  public static final int notPlaced = R.color.notPlaced;
  public static final int select_disabled_tint = R.color.select_disabled_tint;
  public static final int select_enabled_tint = R.color.select_enabled_tint;
  public static final int singlePlace = R.color.singlePlace;
  public static final int strokeDefault = R.color.strokeDefault;
  public static final int strokeSelected = R.color.strokeSelected;
  public static final int tintDisabled = R.color.tintDisabled;
  public static final int tintEnabled = R.color.tintEnabled;
}
