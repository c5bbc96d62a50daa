/*
 * Gives twenty-nine view ids their R.id values, each read from the R.id field of the same name
 * when the class is loaded. A lookup through one of these ids finds a view only in a layout that
 * declares that id; otherwise View.findViewById returns null.
 */
package resources;

import com.kupi.R;

/**
 * Resource ids (view id) under the names the callers use; the values come from the app's R.
 */
public final class ViewIds {
  public static final int backButton = R.id.backButton;
  public static final int bottomLayout = R.id.bottomLayout;
  public static final int bottomSheet = R.id.bottomSheet;
  public static final int calreNiaWebView = R.id.calreNiaWebView;
  public static final int chooseLaterLayout = R.id.chooseLaterLayout;
  public static final int confirmButton = R.id.confirmButton;
  public static final int contentLayout = R.id.contentLayout;
  public static final int error = R.id.error;
  public static final int flightDate = R.id.flightDate;
  public static final int flightDirection = R.id.flightDirection;
  public static final int flightHeader = R.id.flightHeader;
  public static final int flightInformation = R.id.flightInformation;
  public static final int flightList = R.id.flightList;
  public static final int freeSeatsInformation = R.id.freeSeatsInformation;
  public static final int infoCard = R.id.infoCard;
  public static final int loader = R.id.loader;
  public static final int nextButton = R.id.nextButton;
  public static final int noSeatsView = R.id.noSeatsView;
  public static final int passengerTabs = R.id.passengerTabs;
  public static final int retryButton = R.id.retryButton;
  public static final int scrollView = R.id.scrollView;
  public static final int seatConfirmation = R.id.seatConfirmation;
  /**
   * seatMapLoading and loader are two separate ids, so a lookup of one never returns a view that
   * carries only the other.
   */
  public static final int seatMapLoading = R.id.seatMapLoading;
  public static final int seatsReserving = R.id.seatsReserving;
  public static final int subtitleText = R.id.subtitleText;
  public static final int titleText = R.id.titleText;
  public static final int toolbar = R.id.toolbar;
  public static final int unavailableLayout = R.id.unavailableLayout;
  public static final int warningCard = R.id.warningCard;
}
