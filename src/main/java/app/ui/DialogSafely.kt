package app.ui

import android.app.Dialog

/** [showDialogSafely] for a dialog that may not have been built. */
fun showDialogSafely(dialog: Dialog?) {
    dialog?.showDialogSafely()
}
