/*
 * Implements the booking state over booking data, segments and selections, deriving the readiness
 * and single-descriptor flags once at construction and computing prices on each call. Prices use
 * the booking's currency, and missing tariffs, bedding or products count as zero. Seat-count
 * checks pass the passenger count and the segment cast to Train to each selection's hasEnoughSeats
 * or availableSeats, while price lookups cast segments to PassengerSegment, so those casts must
 * hold for the ids queried.
 */
package app.railway.epics

import app.carriage.CarriageId
import app.locale.codes.CurrencyCode
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.core.main.model.sumOrZero
import ru.zenvinex.core.main.model.zero
import app.passenger.railway.RailwayPassenger
import app.seatselection2.KupekSelection as SeatSelection
import app.seatselection2.SingleSelection
import app.seats2.SelectedSeatInformation
import app.segment.ParameterizedSegmentSelection
import app.segment.PassengerSegment
import app.segment.SegmentSelection
import railway.booking.BookingData
import railway.booking.CarriageSelector
import railway.booking.RailwaySegments
import railway.booking.RailwaySelections
import train.model.Train

data class RailwayStateImpl(
    val booking: BookingData,
    override val products: CarriageSelector,
    override val segments: RailwaySegments,
    override val selections: RailwaySelections,
    override val passengers: List<RailwayPassenger>,
    override val isReserved: Boolean,
    override val selectedSeatInformation: SelectedSeatInformation?
) : RailwayState {

    // True when the carriages of all segments share exactly one distinct descriptor value.
    override val isSinglePassenger: Boolean = segments.values
        .map {
            // With no carriages in any segment the distinct count is zero, so the flag is false.
            it.carriagesByType.values
                .map { list ->
                    list.map { carriage -> carriage.carCarrier.name }
                }.flatten()
        }.flatten()
        .distinct()
        .size == 1

    /**
     * Covers both selection kinds; with no selections at all the result is true.
     */
    override val isReadyToBook: Boolean =
        (selections.segmentSelections + selections.parameterizedSelections).all {
            it.hasEnoughSeats(
                passengers.size,
                segments[it.id] as Train
            )
        }

    override fun isPartiallySelected(segmentId: SegmentId): Boolean {
        val selectedSeatsCount = selections[segmentId].availableSeats(
            passengers.size,
            segments[segmentId] as Train
        )
        // True when the count is neither zero nor the passenger count; with 3 passengers, 2 gives
        // true while 0 or 3 give false.
        return selectedSeatsCount != passengers.size && selectedSeatsCount != 0
    }

    override fun getPassengerPrice(segmentId: SegmentId, passengerIndex: Int): Price {
        val currency = CurrencyCode(booking.currency)
        // Any selection that is not a SegmentSelection yields zero.
        val selection =
            selections[segmentId] as? SegmentSelection ?: return Price.zero(currency)

        val tariff = selection.tariffSelections.places[PassengerIndex(passengerIndex)]
        val tariffMaxPrice = tariff?.place?.maxPrice ?: Price.zero(currency)
        val bedding = selection.beddingSelections.find {
            it.passengerIndex == PassengerIndex(passengerIndex)
        }
        val beddingMaxPrice = bedding?.price ?: Price.zero(currency)
        val selectedTariffPrice = tariff?.priceFor(PassengerIndex(passengerIndex)) ?: Price.zero(currency)
        // With a max tariff of 1000, bedding of 200 and a selected tariff price of 300 the result
        // is 900.
        return tariffMaxPrice + beddingMaxPrice - selectedTariffPrice
    }

    override fun getSeatPrice(
        segmentId: SegmentId,
        passengerIndex: Int,
        carriageId: CarriageId,
        seatNumber: String,
    ): Price {
        val currency = CurrencyCode(booking.currency)
        val segment = segments[segmentId] as PassengerSegment
        val carriage = segment.getCarriage(carriageId)
        // Takes the first place of the carriage that holds the seat; an unmatched seat adds zero.
        val tariffMaxPrice = carriage.places
            .find { it.hasSeat(seatNumber) }
            ?.maxPrice ?: Price.zero(currency)

        // A missing product for this passenger and carriage adds zero.
        val additionalSeatPrice = products.findPassengerProduct(
            segmentId = segmentId,
            carriageId = carriageId,
            passengerIndex = PassengerIndex(passengerIndex)
        )?.price ?: Price.zero(currency)

        return tariffMaxPrice + additionalSeatPrice
    }

    override fun isSegmentOverbooked(segmentId: SegmentId): Boolean {
        // Returns the same per-segment hasEnoughSeats result that isReadyToBook combines over all
        // selections.
        return selections[segmentId].hasEnoughSeats(
            passengers.size,
            segments[segmentId] as Train
        )
    }

    override fun getSegmentPrice(segmentId: SegmentId): Price {
        val currency = CurrencyCode(booking.currency)
        return when (val selection = selections[segmentId]) {
            is SegmentSelection -> {
                // distinct() counts a place shared by several passengers once; the two seat
                // selection types contribute their max selection price, other places their place's
                // max price.
                val tariff = selection.tariffSelections.places.values.distinct().map { place ->
                    if (place is SeatSelection) {
                        place.maxSelectionPrice
                    } else if (place is SingleSelection) {
                        place.maxSelectionPrice
                    } else {
                        place.place.maxPrice
                    }
                }.sumOrZero(currency)
                val bedding =
                    selection.beddingSelections.map { it.price }.sumOrZero(currency)
                // Per-passenger prices are subtracted; passengers whose priceFor is null subtract
                // nothing.
                val additional = selection.tariffSelections.places.mapNotNull { (id, place) ->
                    place.priceFor(id)
                }.sumOrZero(currency)
                tariff + bedding - additional
            }

            is ParameterizedSegmentSelection -> {
                val segment = segments[segmentId] as PassengerSegment
                // Cheapest place max price in the chosen carriage times the passenger count, so
                // places at 1500 and 1200 with 2 passengers give 2400; a carriage with no places
                // makes minOf throw.
                val tariff = segment.getCarriage(selection.carriageId).places.minOf { it.maxPrice } *
                        selection.tariffSelections.passengerCount
                val bedding =
                    selection.beddingSelections.firstOrNull()?.price ?: Price.zero(currency)
                tariff + bedding
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Prints each listed field on its own line; products and isReserved are left out.
     */
    override fun toString(): String = buildString {
        appendLine()
        appendLine("RailwayStateImpl(")
        append("booking=")
        appendLine(booking)
        append(", segments=")
        appendLine(segments)
        append(", selections=")
        appendLine(selections)
        append(", passengers=")
        appendLine(passengers)
        append(", selectedSeatInformation=")
        appendLine(selectedSeatInformation)
        appendLine(")")
    }

}
