package app.dialog2

import android.app.Application
import app.ui.copyToClipboard

class OrderLinkLauncher(private val application: Application) {

    /**
     * Copies orderNumber to the clipboard and passes onSuccess to copyToClipboard.
     */
    fun openOrderDetails(orderNumber: String, onSuccess: () -> Unit) {
        application.copyToClipboard(orderNumber, showMessageIfNeed = onSuccess)
    }
}
