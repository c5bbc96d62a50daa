@file:JvmName("SeatDialogs")

package booking.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.common.text.DrawableIds
import app.common.text.StringIds
import dialogs.CoreDialogBuilder

/**
 * Creates a dialog offering to return to seat selection or to proceed without it.
 */
fun createSeatSelectionDialog(
    context: Context,
    onReturnToSeatSelection: () -> Unit,
    onProceedWithoutSeatSelection: () -> Unit,
): AlertDialog =
    CoreDialogBuilder(context)
        .setMessage(
            title = context.getString(StringIds.seatSelectionDialogTitle),
            message = context.getString(StringIds.seatSelectionDialogMessage),
        )
        .setPrimaryButtonRes(StringIds.returnButton, onReturnToSeatSelection)
        .setSecondaryButtonRes(StringIds.proceedButton, onProceedWithoutSeatSelection)
        .setImage(DrawableIds.seatSelectionDialogImage)
        .create()

/**
 * Creates a dialog with its own texts offering to return to seat selection or to proceed without it.
 */
fun createSeatReviewDialog(
    context: Context,
    onReturnToSeatSelection: () -> Unit,
    onProceedWithoutSeatSelection: () -> Unit,
): AlertDialog =
    CoreDialogBuilder(context)
        .setMessage(
            title = context.getString(StringIds.seatReviewDialogTitle),
            message = context.getString(StringIds.seatReviewDialogMessage),
        )
        .setPrimaryButtonRes(StringIds.returnButton, onReturnToSeatSelection)
        .setSecondaryButtonRes(StringIds.proceedButton, onProceedWithoutSeatSelection)
        .setImage(DrawableIds.seatReviewDialogImage)
        .create()

/**
 * Creates a dialog with its own texts and return button label, offering to return to seat
 * selection or to proceed without it.
 */
fun createSeatConfirmationDialog(
    context: Context,
    onReturnToSeatSelection: () -> Unit,
    onProceedWithoutSeatSelection: () -> Unit,
): AlertDialog =
    CoreDialogBuilder(context)
        .setMessage(
            title = context.getString(StringIds.seatConfirmationDialogTitle),
            message = context.getString(StringIds.seatConfirmationDialogMessage),
        )
        .setPrimaryButtonRes(StringIds.confirmationReturnButton, onReturnToSeatSelection)
        .setSecondaryButtonRes(StringIds.proceedButton, onProceedWithoutSeatSelection)
        .setImage(DrawableIds.seatReviewDialogImage)
        .create()
