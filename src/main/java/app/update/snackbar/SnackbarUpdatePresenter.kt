/*
 * Shows an update snackbar for each handled state. The returned Maybe completes with true only
 * once the snackbar action confirms.
 */
package app.update.snackbar

import android.view.View
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/*
* Закрываем снекбар по своему событию, игнорируя событие закрытия от снекбара.
* */
class SnackbarUpdatePresenter(snackbarAnchor: View) : UpdatePresenter {
    private val dismissSubject = PublishSubject.create<Boolean>()
    private val snackbar = SnackbarFactory.createSnackbar(
        snackbarAnchor = snackbarAnchor,
        onConfirm = ::completeUpdate,
    )

    /**
     * Shows the snackbar on the main thread, then waits on the subject. A PublishSubject does not
     * replay, so only confirmations made while waiting count. doFinally hides the snackbar on
     * success or disposal.
     */
    override val stateHandler: UpdatePresenterHandler = { updateState ->
        Maybe.just(updateState).observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { snackbar?.show() }
            .flatMap { dismissSubject.firstElement() }
            .doFinally { snackbar?.dismiss() }
    }

    private fun completeUpdate() {
        snackbar?.dismiss()
        // Emitting true completes every pending stateHandler Maybe through firstElement.
        dismissSubject.onNext(true)
    }
}
