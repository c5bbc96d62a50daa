/*
 * Puts plain text on the system clipboard and calls the message callback only when isAtLeast33 is
 * false.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Context.CLIPBOARD_SERVICE

fun Context.copyToClipboard(
    text: String,
    label: String? = null,
    showMessageIfNeed: () -> Unit,
) {
    getSystemService(CLIPBOARD_SERVICE)
        ?.let {
            // A service that is not a ClipboardManager makes the whole call a silent no-op.
            it as? ClipboardManager
        }
        ?.apply {
            setPrimaryClip(ClipData.newPlainText(label, text))

            if (!isAtLeast33) {
                showMessageIfNeed()
            }
        }
}
