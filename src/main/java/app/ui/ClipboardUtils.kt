package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Copies text to the system clipboard.
 */
object ClipboardUtils {

    /** Puts [text] on the clipboard and then calls [onCopied]. */
    fun copyToClipboard(context: Context, text: String, onCopied: () -> Unit) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        onCopied()
    }
}
