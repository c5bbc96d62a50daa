/*
 * Seat selection router that answers SelectionController checks by raising warning dialogs: each
 * observe method issues a WarningCommand for one warning screen and returns a Maybe that succeeds
 * with the Boolean the dialog reports. Opening the seat map or details replaces the root screen,
 * while selecting a target pushes the seat map with that target's seat data.
 */
package app.seats3

import aircraft.mapper.toSeatMap
import analytics.Analytics
import app.callback.ResultCallback
import app.navigation.core.NavigationRouter
import app.selection.SelectedTarget
import app.selection.SelectionController
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import calrenia.CalreNiaScreenData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SeatSelectionRouter(
    analytics: Analytics
) : NavigationRouter(analytics), SelectionController {

    /**
     * Deferred: nothing is registered until subscription, and the work runs on the Android main
     * thread.
     */
    private fun checkSeats(screen: String): Maybe<Boolean> =
        Maybe.create<Boolean> { emitSeatsCheck(screen, it) }
            .subscribeOn(AndroidSchedulers.mainThread())

    private fun emitSeatsCheck(screen: String, emitter: MaybeEmitter<Boolean>) {
        // The id is the screen name's hash, so every check for the same screen uses the same id.
        val requestId = screen.hashCode()
        setResultListener(requestId, ResultEmitterCallback(emitter))
        // Disposing the Maybe before an answer removes the listener.
        emitter.setCancellable { cancelRequest(requestId) }
        executeCommand(WarningCommand(requestId, screen))
    }

    private fun cancelRequest(requestId: Int) {
        removeResultListener(requestId)
    }

    override fun observeEnabled(): Maybe<Boolean> =
        checkSeats(SEATS_NOT_BOOKED)

    override fun observeLoading(): Maybe<Boolean> =
        checkSeats(NO_SEATS_SELECTED)

    override fun observeVisible(): Maybe<Boolean> =
        checkSeats(NOT_ALL_SEATS_SELECTED)

    fun openSeatsMap(openWithFreeSeats: Boolean) {
        newRootScreenWithData(SEATS_MAP, CalreNiaScreenData(null, openWithFreeSeats))
    }

    fun openSelectionDetails() {
        newRootScreen(SELECTION_DETAILS)
    }

    override fun selectTarget(selectedTarget: SelectedTarget) {
        navigateToWithData(SEATS_MAP, CalreNiaScreenData(selectedTarget.toSeatMap(), false))
    }

    private class ResultEmitterCallback(
        private val emitter: MaybeEmitter<Boolean>
    ) : ResultCallback {
        override fun onResult(resultData: Any?) {
            // A non-Boolean or null result makes the cast throw.
            emitter.onSuccess(resultData as Boolean)
        }
    }

    companion object {
        const val SEATS_MAP = "SEATS_MAP"
        const val SELECTION_DETAILS = "SELECTION_DETAILS"
        const val SEATS_NOT_BOOKED = "SEATS_NOT_BOOKED"
        const val NO_SEATS_SELECTED = "NO_SEATS_SELECTED"
        const val NOT_ALL_SEATS_SELECTED = "NOT_ALL_SEATS_SELECTED"
    }
}
