/*
 * Builds the update snackbar from fixed message, action and color resources. It is pinned to the
 * bottom panel and stays indefinitely, until code dismisses it.
 */
package app.update.snackbar

import android.view.View
import app.ui.PanelSide
import app.ui.SnackbarHelper
import app.update.resources.SnackbarColors
import app.update.resources.SnackbarResources
import com.google.android.material.snackbar.Snackbar

object SnackbarFactory {
    /**
     * Returns whatever the helper returns, which may be null. onConfirm is passed as the action
     * block.
     */
    fun createSnackbar(
        snackbarAnchor: View,
        onConfirm: () -> Unit,
    ): Snackbar? = SnackbarHelper.makeSnackbarRes(
        anchorView = snackbarAnchor,
        messageRes = SnackbarResources.messageRes,
        duration = Snackbar.LENGTH_INDEFINITE,
        actionRes = SnackbarResources.actionRes,
        actionColor = SnackbarColors.color,
        panelSide = PanelSide.BOTTOM,
        actionBlock = onConfirm,
    )
}
