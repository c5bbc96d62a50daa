/*
 * Builds the initial RailwayStateImpl from a SeatMapState in three steps: segment infos with
 * per-carriage-type minimal prices, then one default selection per booked segment, then the
 * assembled state. The constructor copies the needed parts of the action into fields that build()
 * reads. build() changes none of them and recomputes everything on each call.
 */
package app.booking.store

import app.carriage.CarriageType
import app.carriage.StoreyLevel
import app.passenger.railway.RailwayPassenger
import app.passenger.tariff.ManualTariffSelections
import app.railway.epics.RailwayStateImpl
import app.seatmap.action.SeatMapState
import app.segment.PassengerSegment
import app.segment.SegmentSelection
import railway.booking.BookingData
import railway.booking.CarriageSelector
import railway.booking.MinimalPriceInfo
import railway.booking.RailwaySegmentInfoImpl
import railway.booking.RailwaySegments
import railway.booking.RailwaySelections
import ru.zenvinex.core.main.model.ItinerarySegmentIndex
import ru.zenvinex.core.main.model.SegmentId
import java.util.TreeMap

class BookingStateBuilder(
    action: SeatMapState,
) {
    private val booking = action.booking
    private val passengers = action.passengers
    private val segmentDetails = action.trainsInfo
    private val services = action.products
    private val selectedCarriageTypes = action.selectedCarriageTypeBySegment

    /**
     * Every booked segment must have train details under the same SegmentId, otherwise error()
     * throws. For each carriage type the price is the smallest minPrice plus service across all
     * places of all its carriages; places at 100+10 and 90+30 give 110. minOf throws if a type has
     * no places.
     */
    private fun buildSegments(): Map<SegmentId, RailwaySegmentInfoImpl> {
        return booking.segments.map { (segmentId, segmentInfo) ->
            val details = segmentDetails[segmentId]
                ?: error("Не найдена информация о сегменте с индексом $segmentId")
            // The type and price pairs are sorted ascending by price; sortedWith is stable, so
            // equal prices keep the map's order.
            segmentId to RailwaySegmentInfoImpl(
                segmentInfo = segmentInfo,
                train = details,
                segmentPriceInfo = MinimalPriceInfo(
                    carTypeMinimalPrice = details.carriagesByType
                        .mapValues { entry ->
                            entry.value.flatMap { it.places }.minOf { it.minPrice + it.service }
                        }
                        .toList()
                        .sortedWith(PriceComparator()) // отсортировано по возрастанию стоимости
                )
            )
        }.toMap()
    }

    private fun buildAllocations(
        segments: RailwaySegments,
        passengers: List<RailwayPassenger>,
        booking: BookingData,
        selectedCarriageTypeBySegment: Map<ItinerarySegmentIndex, CarriageType>,
    ): RailwaySelections {
        // The carriage-type override is looked up by the segment's position in booking order,
        // found with indexOf on the value, while the result stays keyed by SegmentId; without an
        // override the segment's own carriage type is used.
        return booking.segments.mapValues { entry ->
            val ordinalIndex = ItinerarySegmentIndex(booking.segments.values.indexOf(entry.value))
            val segment: PassengerSegment = segments[entry.key] as PassengerSegment
            val carriageType = selectedCarriageTypeBySegment[ordinalIndex] ?: segment.getCarriageType()
            // The first carriage of that type is chosen, and !! throws if the segment has none.
            val carriage = segment.findCarriage { it.type == carriageType }!!

            // Default selection: first storey, empty manual tariffs, no bedding and the first
            // passenger active, which needs at least one passenger.
            SegmentSelection(
                id = entry.key,
                carriageId = carriage.id,
                storey = StoreyLevel.FIRST,
                carriageType = carriage.type,
                tariffSelections = ManualTariffSelections(),
                beddingSelections = emptySet(),
                passengerIndex = passengers.first().index,
            )
        }.let(::RailwaySelections)
    }

    fun build(): RailwayStateImpl {
        val segments = buildSegments()
        // Segments are wrapped in a TreeMap so they are ordered by SegmentId before the selections
        // are derived from them.
        val railwaySegments = RailwaySegments(TreeMap(segments))
        val selections = buildAllocations(railwaySegments, passengers, booking, selectedCarriageTypes)

        // A freshly built state is not reserved and has no selected seat information yet.
        return RailwayStateImpl(
            booking = booking,
            products = CarriageSelector(services),
            segments = railwaySegments,
            selections = selections,
            passengers = passengers,
            isReserved = false,
            selectedSeatInformation = null,
        )
    }
}
