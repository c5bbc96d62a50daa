/*
 * Adds the passenger list to a SeatMapContext. When such an action arrives, the epic hands it to
 * the next dispatcher once the load is subscribed, fetches the passengers, and dispatches a
 * SeatMapState that copies the context's fields and adds the passengers. Every other action goes
 * through a serialized relay to its next dispatcher on a single-thread scheduler. A failed load is
 * dispatched as ThrowableError and then logged.
 */
package app.railway.epics

import app.booking.sources.PassengerSource
import app.locale2.BufferedItemSink
import app.locale2.ItemSink
import app.logging.AppLogger
import app.passenger.railway.RailwayPassenger as Passenger
import app.redux.Epic
import app.seatmap.action.SeatMapContext
import app.seatmap.action.SeatMapState
import app.seatmap.action.ThrowableError
import com.jakewharton.rxrelay3.PublishRelay
import app.seatmap.action2.SeatAction
import outcome.Outcome
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The cast holds only because handle calls this after checking for SeatMapContext. Any other
 * action would throw ClassCastException here.
 */
private fun toPassengersLoaded(action: SeatAction, passengers: List<Passenger>): SeatAction =
        with(action as SeatMapContext) {
            SeatMapState(
                passengers = passengers,
                booking = booking,
                trainsInfo = trainsInfo,
                products = products,
                selectedCarriageTypeBySegment = carriageTypeBySegment
            )
        }

class PassengersEpic(
    private val appLog: AppLogger,
    private val passengersRepo: PassengerSource
) : Epic<Outcome<RailwayState>, SeatAction>(), ItemSink by BufferedItemSink() {

    private val actionRelay: PublishRelay<Pair<(SeatAction) -> Unit, SeatAction>> = PublishRelay.create()

    init {
        // Actions this epic does not handle are handed to their next dispatcher
        actionRelay.toSerialized().observeOn(Schedulers.single())
                .subscribe { it.first(it.second) }
                .add()
    }

    override fun handle(
        getState: () -> Outcome<RailwayState>,
        rootDispatcher: (SeatAction) -> Unit,
        nextDispatcher: (SeatAction) -> Unit,
        action: SeatAction
    ) {
        if (action !is SeatMapContext) {
            actionRelay.accept(nextDispatcher to action)
            return
        }
        // Each SeatMapContext starts its own load, and earlier loads are not cancelled, so
        // overlapping requests can each dispatch a SeatMapState.
        passengersRepo.getPassengers()
                .map { toPassengersLoaded(action, it) }
                .doOnSubscribe { nextDispatcher(action) }
                .doOnError { rootDispatcher(ThrowableError(it)) }
                .subscribe(rootDispatcher, appLog::logException)
                .add()
    }
}
