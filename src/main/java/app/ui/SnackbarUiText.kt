package app.ui

import android.view.View
import app.common.text.asString
import text.UiText

/**
 * [showSnackbarText] with a text that is resolved in this view's context.
 */
fun View?.showSnackbarUiText(text: UiText) {
    this ?: return
    showSnackbarText(text.asString(context))
}
