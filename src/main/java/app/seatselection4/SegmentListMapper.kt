/*
 * Turns per-segment seat states into display items, then appends one add-on item when its product
 * is available. mapSegments calls createSegment for each state, which chooses the unavailable,
 * default or selected form. Each form is filled through buildSegment, so the id, date and city
 * names are derived the same way for every form. Prices are formatted with currencyTool, and the
 * locale supplier is queried for the currency each time a selected segment's seat prices are
 * summed.
 */
package app.seatselection4

import currency.CurrencyTool
import app.format.formatDate
import app.journey.FlightSegment
import app.journey.Passenger2 as Passenger
import app.locale.LocaleSettingSupplier
import productstate.ProductState
import app.resources.Plurals
import app.resources.Strings
import app.selection.SelectedTarget
import text.PluralQuantity
import text.UiText
import ru.zenvinex.api.booking.model.PassengersCountJson
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex
import ru.zenvinex.core.main.model.TransportStation
import ru.zenvinex.core.main.model.sumOrZero
import seat.model.SegmentSeatsState

internal class SegmentListMapper(
    private val currencyTool: CurrencyTool,
    private val getLocalizationStateUseCase: LocaleSettingSupplier
) {

    // Segment item id in the form "<record>.<segment>"
    private fun FlightSegment.Id.formatStationKey(): String {
        // Example: record 1 and segment 0 give "1.0", which becomes the item id.
        return "$record.$segment"
    }

    /**
     * Computes the fields common to every segment form once and hands them, with the state, to
     * block, which builds the concrete item. A station missing from transportStations or lacking a
     * city name gives an empty direction text rather than failing.
     */
    private fun <T : SegmentItem> SegmentSeatsState.buildSegment(
        block: (SegmentSeatsState, String, UiText, UiText, UiText) -> T
    ): T {
        val id = segment.id.formatStationKey()
        val date = UiText.fromString(formatDate(segment.departure.date))
        val directionFrom = UiText.fromString(transportStations[segment.departure.locationIata]?.cityName.orEmpty())
        val directionTo = UiText.fromString(transportStations[segment.arrival.locationIata]?.cityName.orEmpty())
        return block(this, id, date, directionFrom, directionTo)
    }

    private fun Boolean.toInt() = if (this) 1 else 0
    /**
     * Counts passengers by type in one pass, starting from PassengersCountJson() and adding 1 to
     * each count whose type the passenger has; two adults and a child give adults 2 and children
     * 1.
     */
    private fun Iterable<Passenger>.countPassengers(): PassengersCountJson {
        return fold(PassengersCountJson()) { acc, passenger ->
            acc.copy(
                adults = acc.adults + passenger.hasType(Passenger.PassengerType.ADULT).toInt(),
                children = acc.children + passenger.hasType(Passenger.PassengerType.CHILD).toInt(),
                infants = acc.infants + passenger.hasType(Passenger.PassengerType.INFANT).toInt()
            )
        }
    }

    /**
     * Used when products exist but no seat is selected, so emphasis here reduces to a free-seat
     * tariff with at least one passenger.
     */
    private fun SegmentSeatsState.createDefaultSegment(): SegmentItem.Default {
        return buildSegment { state, id, date, directionFrom, directionTo ->
            SegmentItem.Default(
                formattedDate = date,
                directionFrom = directionFrom,
                directionTo = directionTo,
                isEmphasized = state.isFreeSeatsIncludedInTariff &&
                        state.selectedSeats.size < state.passengers.size,
                passengersCount = state.passengers.countPassengers(),
                target = state.segment.id.toSegmentTarget(),
                isFreeSeats = state.isFreeSeatsIncludedInTariff,
                id = id
            )
        }
    }

    /**
     * Used once at least one seat is selected. Emphasis follows the default rule: a free-seat
     * tariff with 3 passengers and 1 selected seat stays emphasized.
     */
    private fun SegmentSeatsState.createSelectedSegment(): SegmentItem.Selected {
        return buildSegment { state, id, date, directionFrom, directionTo ->
            SegmentItem.Selected(
                formattedDate = date,
                directionFrom = directionFrom,
                directionTo = directionTo,
                formattedPrice = when {
                    // Under a free-seat tariff the price text is a fixed label, whatever the seat
                    // prices are.
                    state.isFreeSeatsIncludedInTariff -> UiText.fromResource(Strings.includedInTariff)

                    else -> {
                        // Skips entries with no seat or no price before summing, passing the
                        // locale's current currency to sumOrZero. The seats text below uses the
                        // map size, so entries whose value is null are still counted.
                        state
                            .selectedSeats
                            .values
                            .mapNotNull { it?.price }
                            .sumOrZero(getLocalizationStateUseCase().currency)
                            .let { currencyTool.format(it) }
                            .let { UiText.fromString(it) }
                    }
                },
                isEmphasized = state.isFreeSeatsIncludedInTariff &&
                        state.selectedSeats.size < state.passengers.size,
                passengersCount = state.passengers.countPassengers(),
                seats = UiText.fromPlural(
                    Plurals.seatsSelected,
                    state.selectedSeats.size,
                    PluralQuantity.fromCount(state.selectedSeats.size)
                ),
                target = state.segment.id.toSegmentTarget(),
                isFreeSeats = state.isFreeSeatsIncludedInTariff,
                id = id
            )
        }
    }

    /**
     * isRzdSegment is true if either the departure or the arrival station has type RZD; a station
     * missing from transportStations compares as null and counts as not RZD.
     */
    private fun SegmentSeatsState.createUnavailableSegment():
            SegmentItem.Unavailable {
        return buildSegment { state, id, date, directionFrom, directionTo ->
            SegmentItem.Unavailable(
                formattedDate = date,
                directionFrom = directionFrom,
                directionTo = directionTo,
                isRzdSegment = state.transportStations[state.segment.departure.locationIata]?.type ==
                        TransportStation.Type.RZD
                        || state.transportStations[state.segment.arrival.locationIata]?.type ==
                        TransportStation.Type.RZD,
                id = id
            )
        }
    }

    /**
     * Order matters: no available products wins even when seats are selected, then an empty
     * selection gives the default form.
     */
    private fun SegmentSeatsState.createSegment(): SegmentItem {
        return when {
            availableProducts.isEmpty() -> createUnavailableSegment()
            selectedSeats.isEmpty() -> createDefaultSegment()
            else -> createSelectedSegment()
        }
    }

    /**
     * Copies the id's record and segment indices into a SelectedTarget.
     */
    private fun FlightSegment.Id.toSegmentTarget() =
        SelectedTarget(
            segmentIndex = segment,
            recordIndex = record
        )

    /**
     * Only an available product becomes an add-on, carrying its formatted price and flags; every
     * other ProductState gives null, so mapSegments adds nothing for it.
     */
    private fun ProductState.createGalveRoAddon(): AddonGalveRo? {
        return when (this) {
            is ProductState.Available -> AddonGalveRo(
                formattedPrice = currencyTool.format(this@createGalveRoAddon.product.price),
                isSelected = this@createGalveRoAddon.isSelected,
                hasChanged = this@createGalveRoAddon.hasChanged,
                isRequirementsMet = this@createGalveRoAddon.isRequirementsMet
            )

            else -> null
        }
    }

    /**
     * Keeps the input order of segments and puts the add-on, if any, last; no segments and no
     * available product give an empty list.
     */
    fun mapSegments(
        segmentsInfos: List<SegmentSeatsState>,
        galveRoData: ProductState
    ): List<SeatAddon> {
        val segments = segmentsInfos
            .map { segmentsInfo ->
                segmentsInfo.createSegment()
            }

        // This shadows the parameter of the same name, so from here on galveRoData is the nullable
        // add-on, not the ProductState.
        val galveRoData = galveRoData.createGalveRoAddon()

        return buildList {
            addAll(segments)

            // Added only when non-null, after all segments.
            galveRoData?.let { addAll(listOf(it)) }
        }
    }
}
