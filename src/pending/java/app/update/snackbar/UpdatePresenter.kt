package app.update.snackbar

import android.view.View
import app.update.UpdateContract
import qg.j_2

typealias UpdatePresenterHandler = (UpdateContract.UpdateState) -> j_2<Boolean>

interface UpdatePresenter {
    // PresenterType is sealed, so the when in PresenterFactory.create needs no else branch.
    sealed interface PresenterType {
        class AnchorType(val anchor: View) : PresenterType
    }

    val stateHandler: UpdatePresenterHandler
}
