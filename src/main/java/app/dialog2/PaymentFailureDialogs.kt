package app.dialog2

import android.app.Activity

import androidx.appcompat.app.AlertDialog

import app.common.text.R

import dialogs.CoreDialogBuilder

/**
 * The dialog shown when the booking's payment operation failed; its one button runs [onButtonClick].
 */
fun Activity.createOperationFailedDialog(
    onButtonClick: () -> Unit,
): AlertDialog =
    CoreDialogBuilder(this)
        .setMessage(
            message = getString(R.string.operation_failed_title)
        )
        .setPrimaryButtonRes(R.string.operation_failed_button) { onButtonClick() }
        .setImage(R.drawable.dialog_image)
        .create()

/**
 * The dialog shown when cancelling the booking's payment failed; its one button runs [onButtonClick].
 */
fun Activity.createCancelPaymentFailedDialog(
    onButtonClick: () -> Unit,
): AlertDialog =
    CoreDialogBuilder(this)
        .setMessage(
            message = getString(R.string.cancel_payment_failed_title)
        )
        .setPrimaryButtonRes(R.string.cancel_payment_failed_button) { onButtonClick() }
        .setImage(R.drawable.dialog_image)
        .create()
