/*
 * Builds the Activity's error and confirmation AlertDialogs with the shared dialog builder.
 */
package app.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import dialogs.CoreDialogBuilder
import app.resources.StringRes

/**
 * Returns null, and no dialog is built, unless data is a Map whose name keys both hold Strings, so
 * callers must handle a null result.
 */
fun Activity.showInvalidDocumentDialog(data: Any?, screenKey: String): AlertDialog? {
    return if (data is Map<*, *>) {
        val firstName = data["PARAM_FIRST_NAME"] as? String
        val lastName = data["PARAM_LAST_NAME"] as? String

        if (firstName != null && lastName != null) {
            // The screen key picks the message, and any unknown key falls back to the generic
            // invalid-document text.
            val messageRes = when (screenKey) {
                "DIALOG_INVALID_INTERNATIONAL_PASSPORT_NUMBER" -> StringRes.invalid_international_passport_number
                "DIALOG_INVALID_RU_PASSPORT_NUMBER" -> StringRes.invalid_ru_passport_number
                "DIALOG_INVALID_BIRTH_CERTIFICATE" -> StringRes.invalid_birth_certificate
                "DIALOG_DOCUMENT_EXPIRATION_DATE_ERROR" -> StringRes.document_expiration_date_error
                else -> StringRes.invalid_document
            }
            CoreDialogBuilder(this)
                .setMessage(
                    getString(messageRes).format("$firstName $lastName"),
                    getString(StringRes.document_error_title),
                )
                .withButton(android.R.string.ok)
                .makeCancelable()
                .create()
        } else {
            null
        }
    } else {
        null
    }
}

/**
 * Only the primary button runs the callback; the cancel button and dismissing by cancel do not
 * call it.
 */
fun Activity.showConfirmDialog(onPositiveButtonTap: () -> Unit): AlertDialog {
    return CoreDialogBuilder(this)
        .setMessage(
            getString(StringRes.confirm_message),
            getString(StringRes.confirm_title),
        )
        .withPrimaryButton(StringRes.confirm_positive) { onPositiveButtonTap() }
        .withNegativeButton(StringRes.cancel)
        .makeCancelable()
        .create()
}
