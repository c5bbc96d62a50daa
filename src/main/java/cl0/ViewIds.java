/*
 * Each field copies the R.id entry of the same name, so code can refer to view ids through these
 * names; a renamed or removed id fails to compile here. Fields are sorted alphabetically by name,
 * which is why the ordinal suffixes run out of numeric order.
 */
package cl0;

import com.kupi.R;

/**
 * Resource ids (view id) under the names the callers use; the values come from the app's R.
 */
public final class ViewIds {
  public static final int bottomSheetHandle = R.id.bottomSheetHandle;
  /**
   * Discount area: one divider, three groups and eight ordinal text views.
   */
  public static final int discountDivider = R.id.discountDivider;
  public static final int discountGroupFirst = R.id.discountGroupFirst;
  public static final int discountGroupSecond = R.id.discountGroupSecond;
  public static final int discountGroupThird = R.id.discountGroupThird;
  public static final int discountTextEighth = R.id.discountTextEighth;
  public static final int discountTextFifth = R.id.discountTextFifth;
  public static final int discountTextFirst = R.id.discountTextFirst;
  public static final int discountTextFourth = R.id.discountTextFourth;
  public static final int discountTextNinth = R.id.discountTextNinth;
  public static final int discountTextSecond = R.id.discountTextSecond;
  public static final int discountTextSixth = R.id.discountTextSixth;
  public static final int discountTextThird = R.id.discountTextThird;
  /**
   * The list and title ids carry no area prefix and sit among the groups only by alphabetical
   * order.
   */
  public static final int recyclerView = R.id.recyclerView;
  /**
   * Segment area: the card, its container, two tag labels and fourteen ordinal text views, First
   * through Fourteenth.
   */
  public static final int segmentCard = R.id.segmentCard;
  public static final int segmentContainer = R.id.segmentContainer;
  public static final int segmentTagLabelFirst = R.id.segmentTagLabelFirst;
  public static final int segmentTagLabelSecond = R.id.segmentTagLabelSecond;
  public static final int segmentTextEighth = R.id.segmentTextEighth;
  public static final int segmentTextEleventh = R.id.segmentTextEleventh;
  public static final int segmentTextFifth = R.id.segmentTextFifth;
  public static final int segmentTextFirst = R.id.segmentTextFirst;
  public static final int segmentTextFourteenth = R.id.segmentTextFourteenth;
  public static final int segmentTextFourth = R.id.segmentTextFourth;
  public static final int segmentTextNinth = R.id.segmentTextNinth;
  public static final int segmentTextSecond = R.id.segmentTextSecond;
  public static final int segmentTextSeventh = R.id.segmentTextSeventh;
  public static final int segmentTextSixth = R.id.segmentTextSixth;
  public static final int segmentTextTenth = R.id.segmentTextTenth;
  public static final int segmentTextThird = R.id.segmentTextThird;
  public static final int segmentTextThirteenth = R.id.segmentTextThirteenth;
  public static final int segmentTextTwelfth = R.id.segmentTextTwelfth;
  public static final int titleText = R.id.titleText;
  /**
   * Total area: a divider, the price, a shimmer and two text views.
   */
  public static final int totalDivider = R.id.totalDivider;
  public static final int totalPrice = R.id.totalPrice;
  public static final int totalShimmer = R.id.totalShimmer;
  public static final int totalTextFirst = R.id.totalTextFirst;
  public static final int totalTextSecond = R.id.totalTextSecond;
}
