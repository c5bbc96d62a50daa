/*
 * Builds a live list of per-segment seat states for the current order. The itinerary, the
 * passengers and the cart's seats grouped by target are zipped once and cached. Each emission of
 * the cart's selected seats is then mapped to one SegmentSeatsState per itinerary segment. Every
 * state combines its segment's stations, the passengers, the selected seats filtered to that
 * segment and the products available for it.
 */
package app.di.network

import app.booking2.OrderSource
import app.cart2.CartStore
import app.journey.FlightSegment
import app.journey.PickingTarget
import app.journey.Product2
import app.drarevan.picking.SeatSelectionStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import seat.model.SegmentPickInfoSources
import seat.model.SegmentSeatsState

class SegmentsInquiry(
    private val store: CartStore,
    private val targetsStore: SeatSelectionStore,
    private val ticket: OrderSource,
) {

    /**
     * Built once, at construction time, from the store's selectedSeats stream. Every subscriber
     * shares the same cached one-time lookups.
     */
    val segmentPickInfos = buildPickInfos(
        selectedSeatSource = store.selectedSeats
    )

    /**
     * cache() makes the three one-time sources run at most once however many times the result is
     * subscribed. Only the selected-seat stream then drives repeated emissions.
     */
    private fun buildPickInfos(
        selectedSeatSource: Observable<out Map<PickingTarget, Product2>>
    ): Observable<List<SegmentSeatsState>> =
        Single
            .zip(
                ticket.itinerary,
                targetsStore.passengers,
                store.getSeatsGroupedByTarget()
                    .map(::keyBySegmentNumber)
            ) { segment, passengers, map ->
                SegmentPickInfoSources(segment, passengers, map)
            }
            .cache()
            .flatMapObservable { sources ->
                buildSegmentPicks(
                    selectedSeatSource = selectedSeatSource,
                    sources = sources
                )
            }

    private fun buildSegmentPicks(
        selectedSeatSource: Observable<out Map<PickingTarget, Product2>>,
        sources: SegmentPickInfoSources
    ): Observable<List<SegmentSeatsState>> {
        val (itinerary, passengers, availableProductsBySegments) = sources

        return selectedSeatSource
            .map { selectedSeats ->
                itinerary.map {
                    // A segment with no entry in the grouped products gets an empty product list
                    // rather than a failure.
                    SegmentSeatsState(
                        segment = it,
                        transportStations = itinerary.transportStations,
                        passengers = passengers,
                        selectedSeats = selectedSeats.filterSeatsBySegment(it),
                        availableProducts = availableProductsBySegments[it.id] ?: emptyList(),
                        isFreeSeatsIncludedInTariff = it.isFreeSeatsIncluded
                    )
                }
            }
    }

    /**
     * Re-keys the grouped products by segment id. If several targets share a segment id, associate
     * keeps only the last target's product list.
     */
    private fun keyBySegmentNumber(seats: Map<PickingTarget, List<Product2>>) =
        seats.entries.associate { (target, products) ->
            target.segmentId to products
        }

    /**
     * Keeps only the seat choices whose target belongs to the given segment, so each segment state
     * sees just its own seats.
     */
    private fun Map<PickingTarget, Product2>.filterSeatsBySegment(
        segment: FlightSegment
    ): Map<PickingTarget, Product2> =
        filterKeys { it.segmentId == segment.id }
}
