/*
 * Gives sixteen service names their string ids, each copied from the R.string field of the same
 * name when the class is first loaded. The class computes, checks and resolves nothing, so the
 * text shown is whatever the current configuration's strings hold.
 */
package resources;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class ServiceIds {
  public static final int coverage = R.string.coverage;
  public static final int galveRo = R.string.galveRo;
  public static final int guarantee = R.string.guarantee;
  public static final int insurance = R.string.insurance;
  public static final int insurancePackets = R.string.insurancePackets;
  public static final int meal = R.string.meal;
  public static final int mealNote = R.string.mealNote;
  public static final int packetsBase = R.string.packetsBase;
  public static final int packetsExtended = R.string.packetsExtended;
  public static final int refund = R.string.refund;
  public static final int rzdBedding = R.string.rzdBedding;
  public static final int seatSelection = R.string.seatSelection;
  /**
   * The three size-mode ids are separate resources that sit together only because the fields are
   * in name order; the code gives them no ranking or numeric relation.
   */
  public static final int sizeModeMaximum = R.string.sizeModeMaximum;
  public static final int sizeModeMinimum = R.string.sizeModeMinimum;
  public static final int sizeModeStandard = R.string.sizeModeStandard;
  public static final int zenreTro = R.string.zenreTro;
}
