/*
 * Maps a presenter type to its implementation; the sealed type lets when skip an else branch.
 */
package app.update.snackbar

import app.update.snackbar.UpdatePresenter.PresenterType

object PresenterFactory {
    fun create(type: UpdatePresenter.PresenterType): UpdatePresenter = when (type) {
        is PresenterType.AnchorType -> SnackbarUpdatePresenter(type.anchor)
    }
}
