/*
 * Two Activity extensions build dialogs with CoreDialogBuilder and pass them to showDialogSafely;
 * in each, the caller's callback is attached only to the primary button.
 */
package account.passwordupdate

import android.app.Activity
import app.navigation4.AuthString
import app.ui.showDialogSafely
import dialogs.CoreDialogBuilder

/**
 * Asks the user to confirm after sign-in attempts ran out; the secondary button is given no
 * callback, so only the primary one reaches onPositive.
 */
fun Activity.showConfirmDialog(onPositive: () -> Unit) {
    showDialogSafely(
        CoreDialogBuilder(this)
            .setMessage(
                getString(AuthString.attempts_ended_title),
                getString(AuthString.attempts_ended_message)
            )
            .setPrimaryButtonRes(AuthString.attempts_ended_positive, onPositive)
            .setSecondaryButtonRes(AuthString.attempts_ended_negative)
            .create(),
    )
}

/**
 * Informs about an expired password with a single platform OK button wired to onPositive.
 */
fun Activity.showInfoDialog(onPositive: () -> Unit) {
    showDialogSafely(
        CoreDialogBuilder(this)
            .setMessage(getString(AuthString.expired_password_title), getString(AuthString.expired_password_message))
            .setPrimaryButtonRes(android.R.string.ok, onPositive)
            .create(),
    )
}
