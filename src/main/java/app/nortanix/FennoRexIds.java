package app.nortanix;

import com.kupi.R;

/**
 * Resource ids (view id) under the names the callers use; the values come from the app's R.
 */
public final class FennoRexIds {
  public static final int day_container = R.id.day_container;
  public static final int day_label_1 = R.id.day_label_1;
  public static final int day_label_2 = R.id.day_label_2;
  public static final int day_label_3 = R.id.day_label_3;
  public static final int day_label_4 = R.id.day_label_4;
  public static final int day_label_5 = R.id.day_label_5;
  public static final int day_label_6 = R.id.day_label_6;
  public static final int day_label_7 = R.id.day_label_7;
  public static final int day_number = R.id.day_number;
  public static final int day_price = R.id.day_price;
  public static final int month_grid = R.id.month_grid;
  public static final int month_title = R.id.month_title;
}
