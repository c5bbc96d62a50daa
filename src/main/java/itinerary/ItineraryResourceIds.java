/*
 * Gives the itinerary screens' view ids as int constants, each taken from the app's R.id field of
 * the same name. Callers reach the ids through this class rather than through R.
 */
package itinerary;

import com.kupi.R;

/**
 * Resource ids (view id) under the names the callers use; the values come from the app's R.
 */
public final class ItineraryResourceIds {
  /**
   * Each constant holds its R field's value, so renaming an id in a layout needs only the R name
   * on the right changed here.
   */
  public static final int actionButton = R.id.actionButton;
  public static final int arrowIcon = R.id.arrowIcon;
  public static final int baggageChoosing = R.id.baggageChoosing;
  public static final int baggageDescriptionText = R.id.baggageDescriptionText;
  public static final int baggageTitleText = R.id.baggageTitleText;
  public static final int baggageToggle = R.id.baggageToggle;
  public static final int content = R.id.content;
  public static final int dateText = R.id.dateText;
  /**
   * The icon ids run from firstIcon to fifthIcon, while the text ids stop at thirdText.
   */
  public static final int fifthIcon = R.id.fifthIcon;
  public static final int firstIcon = R.id.firstIcon;
  public static final int firstText = R.id.firstText;
  public static final int fourthIcon = R.id.fourthIcon;
  public static final int handle = R.id.handle;
  public static final int headerText = R.id.headerText;
  /**
   * These are ids, not views: callers still find the view in an inflated layout.
   */
  public static final int recyclerView = R.id.recyclerView;
  public static final int routeText = R.id.routeText;
  public static final int secondIcon = R.id.secondIcon;
  public static final int secondText = R.id.secondText;
  public static final int tagLabel = R.id.tagLabel;
  public static final int thirdIcon = R.id.thirdIcon;
  public static final int thirdText = R.id.thirdText;
}
