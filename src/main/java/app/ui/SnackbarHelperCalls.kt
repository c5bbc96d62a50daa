package app.ui

import android.view.View
import app.common.text.asString
import com.google.android.material.snackbar.Snackbar
import text.UiText

/** The snackbar helpers by the names that the screens call them under. */
object SnackbarHelper {

    fun showSnackbar(parent: View, message: UiText) {
        Snackbar.make(parent, message.asString(parent.context), Snackbar.LENGTH_LONG).show()
    }

    /** Shows [text] on a snackbar tinted with the colour [colorId]. */
    fun makeSnackbarText(anchorView: View, text: String, colorId: Int? = null) {
        anchorView.showSnackbarText(text, backgroundColor = colorId)
    }

    fun makeSnackbarRes(
        anchorView: View,
        messageRes: Int,
        duration: Int,
        actionRes: Int,
        actionColor: Int,
        panelSide: PanelSide,
        actionBlock: () -> Unit,
    ): Snackbar? = anchorView.makeSnackbarRes(
        resourceId = messageRes,
        duration = duration,
        actionTitleResId = actionRes,
        actionColor = actionColor,
        actionGravity = panelSide,
        action = actionBlock,
    )
}
