package app.update.snackbar

import android.view.View
import ph.d_2
import qg.j_2
import sg.a_2

/*
* Закрываем снекбар по своему событию, игнорируя событие закрытия от снекбара.
* */
class SnackbarUpdatePresenter(snackbarAnchor: View) : UpdatePresenter {
    /**
     * Snackbar may be null, so every use below goes through a safe call.
     */
    private val dismissSubject = d_2.L1<Boolean>()
    private val snackbar = SnackbarFactory.createSnackbar(
        snackbarAnchor = snackbarAnchor,
        onConfirm = ::completeUpdate,
    )

    override val stateHandler: UpdatePresenterHandler = { updateState ->
        j_2.y(updateState).C(a_2.a())
            .n { snackbar?.show() }
            .q { dismissSubject.i0() }
            .k { snackbar?.dismiss() }
    }

    /**
     * Dismisses the snackbar and then emits true on dismissSubject, the presenter's own close
     * signal.
     */
    private fun completeUpdate() {
        snackbar?.dismiss()
        dismissSubject.g(true)
    }
}
