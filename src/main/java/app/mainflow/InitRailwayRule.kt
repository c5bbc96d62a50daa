/*
 * Waits for the first FaresFound event. If the config flag is on and the itinerary includes RZD
 * transport, it dispatches a carriage map built from the scheduler's params to the railway store.
 * Errors are logged and the wait restarts. Once an event is handled, the rule completes.
 */
package app.mainflow

import app.config5.AppConfigRepo
import app.booking.state.FaresFound
import app.scheduler.Scheduler
import app.carriage3.toCarriageMap
import booking.app.BookingEventStore
import itinerary2.TransportType
import app.logging.ExceptionLogger
import app.railway.epics.RailwayStateStore
import app.seatmap.action.CarriageBySegment
import app.checkout.BaggageHolder
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.disposables.Disposable

class InitRailwayRule(
    bookingEventReceiver: BookingEventStore,
    private val errorLogger: ExceptionLogger,
    private val railwayStore: RailwayStateStore,
    private val itineraryRepository: BaggageHolder,
    private val appConfigRepo: AppConfigRepo,
    private val carriageParams: Scheduler,
) {
    /**
     * Returns without dispatching when the flag is off or no RZD transport is present, so non-rail
     * searches change nothing.
     */
    private fun handleSearchStarted(faresFound: FaresFound) {
        val appConfig = appConfigRepo.getCurrentConfig()
        val isFeatureEnabled = appConfig.enabled
        if (!isFeatureEnabled) {
            return
        }
        // The holder must have data when fares are found; a null throws, and the rule logs it and
        // waits again.
        val itinerary = itineraryRepository.getBaggage()!!
        val transportTypes = itinerary.transportTypes
        if (!transportTypes.contains(TransportType.RZD)) {
            return
        }
        val params = carriageParams.get()
        val map = toCarriageMap(params)
        railwayStore.dispatch(CarriageBySegment(map))
    }

    // waits for the first FaresFound event only
    private val rule = rxSingle {
        // Exceptions thrown in handleSearchStarted also reach the error log and retry, which
        // resubscribes and waits for a FaresFound on the new subscription.
        bookingEventReceiver
            .flow
            .filterIsInstance<FaresFound>()
            .first()
    }
        .doOnSuccess { handleSearchStarted(faresFound = it) }
        .doOnError(errorLogger::logException)
        .retry()
        .ignoreElement()
        .toObservable<Unit>()
        .share()

    fun start(): Disposable = rule.subscribe()
}
