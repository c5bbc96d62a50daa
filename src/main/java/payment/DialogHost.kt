package payment

import errors.ErrorDialogInfo

/**
 * The screen host that shows the dialogs of the payment and order screens.
 */
interface DialogHost {

    fun showDialog(info: ErrorDialogInfo)
}
