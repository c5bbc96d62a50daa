/*
 * Extension functions on Activity and Context that build AlertDialogs through CoreDialogBuilder.
 * Each one sets a message and title (or only a message), an optional image and buttons whose
 * actions forward to caller callbacks, then calls create(). The create* and *Dialog functions
 * return the dialog unshown, so the caller chooses when to show it. The show* functions pair one
 * of them with showDialogSafely, showDialogIfActive or plain show(). Error dialogs first map the
 * throwable through getErrorDialogInfo, and the price-change dialogs colour the new price at the
 * end of their message.
 */
package app.dialog2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.appcompat.app.AlertDialog

import app.common.text.R
import app.ui.getErrorDialogInfo
import app.ui.setForegroundColor
import app.ui.showDialogIfActive
import app.ui.showDialogSafely
import app.ui.toSpannable

import errors.ErrorDialogInfo

import dialogs.CoreDialogBuilder

/**
 * The message is two lines: the promo text, then the price without the promo code. trimIndent
 * strips the shared indentation and drops the blank first and last lines of the raw string.
 * Continue and change-code each forward to their own callback.
 */
fun Activity.promoCodeDialog(
    withoutPromoCodePriceText: String,
    onContinue: () -> Unit,
    onChangePromoCode: () -> Unit,
): AlertDialog =
    CoreDialogBuilder(this)
        .setMessage(
            message = """
                    ${getString(R.string.promo_code_message)}
                    ${
                    getString(
                        R.string.price_without_promo_code, withoutPromoCodePriceText
                    )
                }
                """.trimIndent(),
            title = getString(R.string.promo_code_title)
        )
        .setPrimaryButtonRes(R.string.promo_code_continue) { onContinue() }
        .setSecondaryButtonRes(R.string.promo_code_change) { onChangePromoCode() }
        .create()

/**
 * Returned unshown with a single primary button that runs the callback. It pairs
 * find_new_ticket_image with the find_new_ticket texts.
 */
fun Activity.findNewTicketDialog(
    onClickFindNewTicket: () -> Unit,
): AlertDialog =
    CoreDialogBuilder(this)
        .setMessage(
            message = getString(R.string.find_new_ticket_message),
            title = getString(R.string.find_new_ticket_title)
        )
        .setPrimaryButtonRes(R.string.find_new_ticket_button) { onClickFindNewTicket() }
        .setImage(R.drawable.find_new_ticket_image)
        .create()

/**
 * Same layout and button text as findNewTicketDialog, but with the alternate title and message
 * texts and the shared dialog_image.
 */
fun Activity.findNewTicketAltDialog(
    onClickFindNewTicket: () -> Unit,
): AlertDialog =
    CoreDialogBuilder(this)
        .setMessage(
            message = getString(R.string.find_new_ticket_alt_message),
            title = getString(R.string.find_new_ticket_alt_title)
        )
        .setPrimaryButtonRes(R.string.find_new_ticket_button) { onClickFindNewTicket() }
        .setImage(R.drawable.dialog_image)
        .create()

/** Shows a message dialog; a default message is used when [messageResId] is null */
fun Activity.showMessage(
    primaryAction: (() -> Unit)? = null,
    messageResId: Int?
) {
    // Builds the dialog through createMessageDialog, so a null messageResId falls back to
    // default_message there.
    createMessageDialog(primaryAction, messageResId).showDialogSafely()
}

/** Error dialog */
fun Context.showThrowableDialog(
    error: Throwable?,
    primaryAction: (() -> Unit)? = null,
    secondaryAction: (() -> Unit)? = null
) {
    // When the throwable maps to no dialog info, the function returns and nothing is shown.
    val errorInfo = getErrorDialogInfo(this, error) ?: return
    createErrorDialog(primaryAction, secondaryAction, errorInfo)
        .showDialogSafely()
}

/** Screen requires Internet */
fun Activity.showRequiredInternetDialog() {
    // Passes the activity to showDialogIfActive, so showing depends on that activity's state.
    createInternetDialog(InternetMessage.TEXT_REQUIRED_INTERNET)
        .showDialogIfActive(this)
}

/** No Internet */
fun Activity.showNoInternetDialog() {
    // Same dialog as above apart from the no-internet message text.
    createInternetDialog(InternetMessage.TEXT_NO_INTERNET)
        .showDialogIfActive(this)
}

/** Return to main */
fun Activity.showReturnToMainDialog(action: () -> Unit) {
    // Shows the dialog at once with plain show(), not through showDialogSafely or
    // showDialogIfActive. The button label is a literal rather than a resource.
    CoreDialogBuilder(this)
        .setImage(R.drawable.dialog_image)
        .setMessage(
            message = getString(R.string.find_new_ticket_alt_message),
            title = getString(R.string.find_new_ticket_alt_title)
        )
        .setPrimaryButton(
            buttonName = "Вернуться на Главный",
            action = { action() }
        )
        .create()
        .show()
}

/**
 * Image, title, message and button text all come from the one InfoDialogType entry. New dialog
 * kinds therefore need only a new entry.
 */
fun Activity.createInfoDialog(
    type: InfoDialogType,
    action: () -> Unit,
): AlertDialog = CoreDialogBuilder(this)
    .setImage(type.imageRes)
    .setMessage(
        message = getString(type.messageRes),
        title = getString(type.titleRes),
    )
    .setPrimaryButton(
        buttonName = getString(type.buttonTextRes),
        action = { action() }
    )
    .create()

/**
 * Uses setFormattedMessage and hands the callbacks to the buttons directly rather than wrapping
 * them in lambdas.
 */
fun Activity.createChatDialog(
    openChat: () -> Unit,
    close: () -> Unit,
) = CoreDialogBuilder(this)
    .setImage(R.drawable.dialog_image)
    .setFormattedMessage(
        message = getString(R.string.chat_message),
        title = getString(R.string.chat_title),
    )
    .setPrimaryButton(
        buttonName = getString(R.string.open_chat),
        action = openChat
    )
    .setSecondaryButton(
        buttonName = getString(R.string.chat_close),
        action = close
    )
    .create()

fun Activity.createNewSearchDialog(
    onNewSearch: () -> Unit
) = CoreDialogBuilder(this)
    .setMessage(
        message = getString(R.string.new_search_message),
        title = getString(R.string.new_search_title)
    )
    .setPrimaryButtonRes(R.string.find_new_ticket_button) { onNewSearch() }
    .setImage(R.drawable.dialog_image)
    .create()

/**
 * primaryAction may be null and goes unchanged to the OK button.
 */
fun Activity.createMessageDialog(
    primaryAction: (() -> Unit)? = null,
    messageResId: Int?
): AlertDialog {
    return CoreDialogBuilder(this)
        .setMessageOnly(message = getString(messageResId ?: R.string.default_message))
        .setPrimaryButtonRes(android.R.string.ok, primaryAction)
        .create()
}

fun Context.createErrorDialog(
    primaryAction: (() -> Unit)?,
    secondaryAction: (() -> Unit)?,
    error: ErrorDialogInfo
): AlertDialog {
    return CoreDialogBuilder(this)
        .setMessage(
            message = error.message,
            title = error.title
        )
        .apply {
            // Picks the buttons from which texts the error info supplies.
            when {
                // No button texts at all gives one OK button, which has no caller action attached.
                error.primaryButtonText == null && error.secondaryButtonText == null ->
                    setOkButton(getString(android.R.string.ok))

                // Only a secondary text: it is shown on the primary button and runs
                // secondaryAction.
                error.primaryButtonText == null && error.secondaryButtonText != null ->
                    setPrimaryButton(error.secondaryButtonText, secondaryAction)

                else ->
                    setPrimaryButton(error.primaryButtonText, primaryAction)
                        .setSecondaryButton(error.secondaryButtonText, secondaryAction)
            }
        }
        .create()
}

/**
 * The primary button opens the system Settings screen, the OK button is added next to it, and the
 * dialog is made cancelable.
 */
fun Activity.createInternetDialog(
    type: InternetMessage
): AlertDialog {
    return CoreDialogBuilder(this)
        .setMessage(
            message = getString(
                when (type) {
                    // The when is used as an expression over the enum, so it must stay exhaustive.
                    // A new InternetMessage entry will not compile until it gets a string here.
                    InternetMessage.TEXT_NO_INTERNET -> R.string.no_internet_message
                    InternetMessage.TEXT_REQUIRED_INTERNET -> R.string.internet_required_message
                }
            ),
            title = getString(R.string.internet_title)
        )
        .setPrimaryButtonRes(R.string.open_settings) { startActivity(Intent(Settings.ACTION_SETTINGS)) }
        .setOkButtonRes(android.R.string.ok)
        .makeCancelable()
        .create()
}

/**
 * Only a secondary button is set, with no primary button.
 */
fun Activity.createConfirmDialog(
    onClick: () -> Unit
) = CoreDialogBuilder(this)
    .setMessage(
        message = getString(R.string.confirm_message),
        title = getString(R.string.confirm_title)
    )
    .setSecondaryButtonRes(R.string.confirm_button) { onClick() }
    .create()

/**
 * Same shape as createConfirmDialog, using the option texts.
 */
fun Activity.createOptionDialog(
    onClick: () -> Unit
) = CoreDialogBuilder(this)
    .setMessage(
        message = getString(R.string.option_message),
        title = getString(R.string.option_title)
    )
    .setSecondaryButtonRes(R.string.option_button) { onClick() }
    .create()

/** Price change */
fun Activity.createPriceChangeDialog(
    oldPriceText: String,
    newPriceText: String,
    continueAction: (() -> Unit)?,
) = CoreDialogBuilder(this)
    .setMessageAndTitle(
        priceChange = getString(R.string.price_change_old_price, oldPriceText),
        message = getString(R.string.price_change_new_price, newPriceText).toSpannable()
            .also {
                // Colours from startIndex on, which is the last newPriceText.length characters.
                // For example, with "New price: 1200" (length 15) and "1200", startIndex is 15 - 4
                // = 11. This hits the price only when the formatted string ends with it.
                it.setForegroundColor(
                    context = applicationContext,
                    colorRes = R.color.price_change_highlight,
                    startIndex = it.length - newPriceText.length
                )
            }
    )
    .setPrimaryButtonRes(R.string.price_change_continue, continueAction)
    .create()

/** Price change with new search option */
fun Activity.createPriceChangeSearchDialog(
    oldPriceText: String,
    newPriceText: String,
    continueAction: (() -> Unit)?,
    newSearchAction: () -> Unit
) = CoreDialogBuilder(this)
    .setMessageAndTitle(
        priceChange = getString(R.string.price_change_search_old_price, oldPriceText),
        message = getString(R.string.price_change_search_new_price, newPriceText).toSpannable()
            .also {
                // Same tail colouring with the search highlight colour. The secondary button
                // starts a new search.
                it.setForegroundColor(
                    context = applicationContext,
                    colorRes = R.color.price_change_search_highlight,
                    startIndex = it.length - newPriceText.length
                )
            }
    )
    .setPrimaryButtonRes(R.string.price_change_continue, continueAction)
    .setSecondaryButtonRes(R.string.find_new_ticket_button, newSearchAction)
    .create()
