package pdf.utils

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * The PDF reader's message dialogs: an optional title, the message and an OK button.
 */
object AlertDialogs {

    fun show(activity: Activity, title: String?, @StringRes messageRes: Int) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(messageRes)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
