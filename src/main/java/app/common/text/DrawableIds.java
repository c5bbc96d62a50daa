package app.common.text;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class DrawableIds {
  public static final int seatReviewDialogImage = R.drawable.seat_review_dialog_image;
  public static final int seatSelectionDialogImage = R.drawable.seat_selection_dialog_image;
}
