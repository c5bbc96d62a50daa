/*
 * Copies the string ids for the seat dialogs' titles, messages and buttons from R.string into
 * constants of the same names. Resolving them through a context or stringResource gives the text.
 */
package app.common.text;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class StringIds {
  /**
   * These are ids only: wording and translations live in the string resources, so changing a text
   * needs no change here.
   */
  public static final int confirmationReturnButton = R.string.confirmationReturnButton;
  public static final int proceedButton = R.string.proceedButton;
  public static final int returnButton = R.string.returnButton;
  public static final int seatConfirmationDialogMessage = R.string.seatConfirmationDialogMessage;
  public static final int seatConfirmationDialogTitle = R.string.seatConfirmationDialogTitle;
  public static final int seatReviewDialogMessage = R.string.seatReviewDialogMessage;
  public static final int seatReviewDialogTitle = R.string.seatReviewDialogTitle;
  public static final int seatSelectionDialogMessage = R.string.seatSelectionDialogMessage;
  public static final int seatSelectionDialogTitle = R.string.seatSelectionDialogTitle;
}
