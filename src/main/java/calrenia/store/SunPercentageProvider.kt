/*
 * Streams the sun percentage for the active target's flight segment: after the itinerary loads,
 * each pickFlow state looks up that segment and requests a percentage from its departure and
 * arrival.
 */
package calrenia.store

import app.booking2.OrderSource
import app.journey.SeatSelectionItinerary
import app.drarevan.picking.FlowStore
import app.sun.SunPercentageResult
import solvaria.api.CheckoutApiService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class SunPercentageProvider(
    private val sunPositionGateway: CheckoutApiService,
    private val pickFlow: FlowStore,
    ticketGateway: OrderSource,
) {

    /**
     * Sun percentage for the segment of the active target,
     * recalculated on every state change of [pickFlow].
     */
    val sunPercentageFlow: Observable<SunPercentageResult> =
        ticketGateway.itinerary.flatMapObservable(this::createSunPercentage)

    private fun createSunPercentage(itinerary: SeatSelectionItinerary): Observable<SunPercentageResult> =
        pickFlow.state.switchMapSingle {
            val segment = itinerary.getSegment(it.activeTarget.segmentId)
            // Requests run on the io scheduler, and switchMapSingle discards a pending result once
            // a newer state arrives.
            sunPositionGateway.getSunPercentage(
                segment.departure,
                segment.arrival
            ).subscribeOn(Schedulers.io())
        }
}
