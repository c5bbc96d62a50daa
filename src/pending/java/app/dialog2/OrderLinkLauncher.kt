package app.dialog2

import android.app.Application
import app.ui.copyToClipboard

class OrderLinkLauncher(private val application: Application) {

    /**
     * Copies orderNumber to the clipboard and passes block to copyToClipboard.
     */
    fun openOrderDetails(orderNumber: String, block: () -> Unit) {
        application.copyToClipboard(orderNumber, block = block)
    }
}
