/*
 * Turns a CarriageBySegment request into a SeatMapContext. It loads the booking, then fetches
 * carriage info for each record of that booking in parallel along with the product list, and
 * dispatches the combined context to the root dispatcher. Every other action is passed on to the
 * next dispatcher through a serialized relay on a single-thread scheduler. Clearing the composite
 * disposable before each new request cancels a load still running, so only the latest request can
 * dispatch a result. Failures are dispatched as ThrowableError and then logged.
 */
package app.railway.epics

import app.booking.sources.BookingSource
import app.booking.sources.ProductSource
import app.booking.sources.SegmentPriceSource
import app.carriage.CarriageType
import app.locale2.BufferedItemSink
import app.locale2.ItemSink
import app.logging.AppLogger
import app.redux.Epic
import app.seatmap.action.CarriageBySegment
import app.seatmap.action.SeatMapContext
import app.seatmap.action.ThrowableError
import app.seatmap.action2.SeatAction
import outcome.Outcome
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.ItinerarySegmentIndex
import ru.zenvinex.core.main.model.SegmentId
import railway.booking.BookingData as RailwayBooking
import train.model.Train
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class CarriageInfoEpic(
    private val appLog: AppLogger,
    private val carriageInfoRepo: SegmentPriceSource,
    private val bookingRepo: BookingSource,
    private val productsRepo: ProductSource
) : Epic<Outcome<RailwayState>, SeatAction>(), ItemSink by BufferedItemSink() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Each entry pairs an action with the dispatcher it must reach, so the subscriber can deliver
     * it later on another thread.
     */
    private val actionRelay: PublishRelay<Pair<(SeatAction) -> Unit, SeatAction>> = PublishRelay.create()

    /**
     * Observing on Schedulers.single() delivers forwarded actions one at a time, in the order they
     * were accepted, and off the caller's thread.
     */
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
        if (action !is CarriageBySegment) {
            actionRelay.accept(nextDispatcher to action)
            return
        }
        // Drops any load still in flight, so an older booking context can never be dispatched
        // after a newer request.
        compositeDisposable.clear()
        // doOnSubscribe hands the original action to the next dispatcher as soon as the chain
        // starts, before any data has loaded.
        compositeDisposable.add(bookingRepo.loadBooking()
                .observeOn(Schedulers.computation())
                .flatMap {
                    // Carriage info depends on the loaded booking, so it can only start inside
                    // this flatMap.
                    zipBookingDetails(it, action.carriageBySegment)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { nextDispatcher(action) }
                .doOnError { rootDispatcher(ThrowableError(it)) }
                .subscribe(rootDispatcher, appLog::logException))
        compositeDisposable.add()
    }

    // Merges the per-record results of the zipped carriage info requests into one map
    private fun combineJobResults(vararg jobResults: Any?): Map<SegmentId, Train> {
        // Each zipped result is one map per record, and they are merged with plus. For example,
        // {A→t1} and {B→t2} become {A→t1, B→t2}; if two maps share a key, the later one wins.
        return jobResults.asList()
                .filterIsInstance<Map<SegmentId, Train>>()
                .reduce { acc, result -> acc + result }
    }

    // One carriage info request per distinct record of the booking
    private fun listCarriageLoads(booking: RailwayBooking): List<Single<Map<SegmentId, Train>>> {
        // Requests are made per record, not per segment. Segments with record indexes 0, 0 and 1
        // produce two requests, one for 0 and one for 1.
        return booking.segments.keys
                .map { it.recordIndex.value }
                .distinct()
                .map { carriageInfoRepo.loadSegmentPrices(booking, it) }
    }

    private fun loadCarriageInfo(booking: RailwayBooking): Single<Map<SegmentId, Train>> {
        // zipArray emits only after every per-record request succeeds, and it fails as soon as any
        // one of them fails.
        return Single.zipArray(
                this::combineJobResults,
                *listCarriageLoads(booking).toTypedArray()
        )
    }

    private fun zipBookingDetails(
        booking: RailwayBooking,
        carriageTypeBySegment: Map<ItinerarySegmentIndex, CarriageType>
    ): Single<SeatMapContext> {
        // The four sources are passed to the SeatMapContext constructor in order: booking, merged
        // trains, products, then the carriage types taken from the action.
        return Single.zip(
                Single.just(booking),
                loadCarriageInfo(booking),
                productsRepo.getProducts(),
                Single.just(carriageTypeBySegment),
                ::SeatMapContext
        )
    }
}
