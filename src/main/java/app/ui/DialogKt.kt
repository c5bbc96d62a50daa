/*
 * Shows a dialog only while its activity is neither finishing nor destroyed, silently swallowing
 * any exception.
 */
package app.ui

import android.app.Activity
import android.app.Dialog

fun Activity.isActive(): Boolean = !(this.isFinishing || this.isDestroyed)

/**
 * Безопасно покажет окно, если его Activity активна
 */
fun <T: Dialog> T.showDialogSafely() {
    showDialogIfActive(dialogActivity())
}

fun <T : Dialog> T.showDialogIfActive(activity: Activity?) {
    try {
        // A null activity counts as inactive, so nothing is shown.
        if (activity?.isActive() == true) {
            this.show()
        }
    } catch (e: Exception) {
    }
}
