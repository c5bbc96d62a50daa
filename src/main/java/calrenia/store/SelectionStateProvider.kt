/*
 * Builds seat selection progress state: once the itinerary Single succeeds, every pickFlow state
 * is mapped to the current step, the step count, the active target's segment and the itinerary's
 * transport stations.
 */
package calrenia.store

import app.booking2.OrderSource
import app.journey.FlightSegment
import app.journey.SeatSelectionItinerary
import app.drarevan.picking.FlowStore
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.core.main.model.TransportStation

/**
 * Seat selection state provider.
 *
 * Listens to [FlowStore.state] and [OrderSource.itinerary]
 */
class SelectionStateProvider(
    private val pickFlow: FlowStore,
    ticketGateway: OrderSource,
) {

    /**
     * flatMapObservable waits for the single itinerary, then follows pickFlow.state for as long as
     * it is subscribed.
     */
    val stateFlow: Observable<State> = ticketGateway.itinerary.flatMapObservable(this::createState)

    private fun createState(itinerary: SeatSelectionItinerary): Observable<State> =
        pickFlow.state.map { state ->
            State(
                activeStep = state.countPassedTargets(),
                stepsCount = state.countAvailable(),
                segment = itinerary.getSegment(state.activeTarget.segmentId),
                transportStations = itinerary.transportStations,
            )
        }

    data class State(
        val activeStep: Int,
        val stepsCount: Int,
        val segment: FlightSegment,
        val transportStations: Map<String, TransportStation>,
    )
}
