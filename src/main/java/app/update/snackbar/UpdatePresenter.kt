/*
 * Defines an update presenter as a handler that turns an update state into a Maybe of Boolean. A
 * sealed presenter type selects the implementation.
 */
package app.update.snackbar

import android.view.View
import app.update.UpdateContract
import io.reactivex.rxjava3.core.Maybe

typealias UpdatePresenterHandler = (UpdateContract.UpdateState) -> Maybe<Boolean>

interface UpdatePresenter {
    sealed interface PresenterType {
        class AnchorType(val anchor: View) : PresenterType
    }

    val stateHandler: UpdatePresenterHandler
}
