package app.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** The document-error dialog under the name the screen-key dialog factory calls it by. */
object ActivityDialogs {

    fun showInvalidDocumentDialog(activity: Activity, data: Any?, screenKey: String): AlertDialog? =
        activity.showInvalidDocumentDialog(data, screenKey)
}
