/*
 * Gathers title string resource ids, not strings, so whoever reads a field turns it into text with
 * its own context, and so in the current locale. The class holds no other state and nothing to
 * construct.
 */
package strings;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class TitleResources {
  /**
   * Each field takes its value from R once, when the class is first loaded.
   */
  public static final int baggageTitle = R.string.baggageTitle;
  public static final int guaranteeTitle = R.string.guaranteeTitle;
  public static final int insurancePacketBase = R.string.insurancePacketBase;
  public static final int insurancePacketDefault = R.string.insurancePacketDefault;
  public static final int insurancePacketExtended = R.string.insurancePacketExtended;
  public static final int insurancePacketsTitle = R.string.insurancePacketsTitle;
  public static final int insuranceTitle = R.string.insuranceTitle;
  public static final int mealTitle = R.string.mealTitle;
  public static final int onlineRegistrationTitle = R.string.onlineRegistrationTitle;
  public static final int refundTitle = R.string.refundTitle;
  public static final int rzdBeddingTitle = R.string.rzdBeddingTitle;
  public static final int seatSelectionTitle = R.string.seatSelectionTitle;
  public static final int vipTitle = R.string.vipTitle;
  public static final int zenreTroTitle = R.string.zenreTroTitle;
}
