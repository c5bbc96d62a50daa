package app.dialog2

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.common.text.R
import app.ui.showDialogSafely
import dialogs.CoreDialogBuilder

/*
 * The dialogs of this package in the form the screen-key dialog factory calls them: the activity
 * as the first argument and the button callbacks by their listener names.
 */

/** Error dialog for [error], as [showThrowableDialog]. */
fun Activity.showThrowable(error: Throwable) = showThrowableDialog(error)

fun Activity.showMessage(messageRes: Int) = showMessage(messageResId = messageRes)

fun showNoInternetDialog(activity: Activity) = activity.showNoInternetDialog()

fun showRequiredInternetDialog(activity: Activity) = activity.showRequiredInternetDialog()

/** The price map could not load: the error text with a retry button that runs [retry]. */
fun showPriceMapErrorDialog(activity: Activity, retry: () -> Unit) {
    CoreDialogBuilder(activity)
        .setMessage(activity.getString(R.string.errorRetryMessage))
        .setPrimaryButtonRes(R.string.retry, retry)
        .makeCancelable()
        .create()
        .showDialogSafely()
}

fun findNewTicketDialog(activity: Activity, onClickFindNewTicket: () -> Unit): AlertDialog =
    activity.findNewTicketDialog(onClickFindNewTicket)

fun findNewTicketAltDialog(activity: Activity, onClickFindNewTicket: () -> Unit): AlertDialog =
    activity.findNewTicketAltDialog(onClickFindNewTicket)

fun createConfirmDialog(activity: Activity, positiveCallback: () -> Unit): AlertDialog =
    activity.createConfirmDialog(positiveCallback)

fun createNewSearchDialog(activity: Activity, positiveCallback: () -> Unit): AlertDialog =
    activity.createNewSearchDialog(positiveCallback)

fun promoCodeDialog(
    activity: Activity,
    withoutPromoCodePriceText: String,
    positiveClickListener: () -> Unit,
    negativeClickListener: () -> Unit,
): AlertDialog = activity.promoCodeDialog(withoutPromoCodePriceText, positiveClickListener, negativeClickListener)

fun createPriceChangeDialog(
    activity: Activity,
    oldPriceText: String,
    newPriceText: String,
    positiveClickListener: () -> Unit,
): AlertDialog = activity.createPriceChangeDialog(oldPriceText, newPriceText, positiveClickListener)

fun createPriceChangeSearchDialog(
    activity: Activity,
    oldPriceText: String,
    newPriceText: String,
    positiveClickListener: () -> Unit,
    negativeClickListener: () -> Unit,
): AlertDialog = activity.createPriceChangeSearchDialog(oldPriceText, newPriceText, positiveClickListener, negativeClickListener)
