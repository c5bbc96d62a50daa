package app.ui

import android.view.View
import app.common.text.asString
import text.UiText

/**
 * Shows [uiText] on a snackbar in this coordinator layout, as a screen's short confirmations do.
 */
fun View.showCoordinatorMessage(uiText: UiText) {
    showSnackbarText(uiText.asString(context))
}
