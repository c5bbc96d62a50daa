package pdf.reader

import android.app.Activity
import app.ui.showToastMessage
import pdf.utils.AlertDialogs
import ru.zenvinex.pdf.ui.R

fun Activity.showPdfDownloadErrorDialog(throwable: Throwable?) {
    // Only an IllegalStateException with a non-numeric message becomes a toast. Everything else
    // shows the generic error.
    if (throwable is IllegalStateException) {
        val message = throwable.message
        // Messages that are plain numbers are not shown to the user.
        if (message != null && message.toIntOrNull() == null) {
            showToastMessage(message)
            return
        }
    }
    AlertDialogs.show(this, null, R.string.error_unknown)
}
