/*
 * Builds the confirmation item for one railway segment from the current state. The seat count
 * returned by the segment's selection becomes a summary text and an optional label, and both are
 * worded differently when the selection is parameterized. The item is emitted through a Maybe that
 * is built on each subscription from the state passed in. Missing or mistyped state makes the
 * Maybe fail instead of emit.
 */
package railway.segment

import currency.CurrencyTool
import app.railway.epics.RailwayState
import app.resources.StringRes
import app.segment.ParameterizedSegmentSelection
import app.segment.SegmentSelection2
import text.StringResource
import text.UiText
import io.reactivex.rxjava3.core.Maybe
import app.railway.seats2.ConfirmationRailwaySeatsItem
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.SegmentId

class ConfirmationMapper(private val currencyTool: CurrencyTool) {

    private fun passengersLabel(
        hasParameterizedSegmentSelection: Boolean,
        placedPassengersCount: Int,
    ): UiText? {
        // Null when nobody is placed, so no label is shown; otherwise the parameterized or plain
        // confirmation text is used.
        return when {
            placedPassengersCount == 0 -> null
            hasParameterizedSegmentSelection -> UiText.fromResource(StringRes.seatsConfirmationParameterized)
            else -> UiText.fromResource(StringRes.seatsConfirmation)
        }
    }

    private fun buildSeatsSummary(
        hasParameterizedSegmentSelection: Boolean,
        placedPassengersCount: Int,
        requiredSeatsCount: Int,
        totalPrice: Price,
    ): UiText {
        // With none placed, only the required count is shown, as a hint. The parameterized branch
        // fills both count slots with the required count, while the plain branch uses placed, then
        // required. For 2 placed out of 3 passengers, the plain text gets 2, 3 and the price, and
        // the parameterized text gets 3, 3 and the price.
        return when {
            placedPassengersCount == 0 -> UiText.fromResource(
                StringRes.seatsRequiredHint,
                StringResource.fromInt(requiredSeatsCount)
            )
            hasParameterizedSegmentSelection -> UiText.fromResource(
                StringRes.seatsSelectedSummary,
                StringResource.fromInt(requiredSeatsCount),
                StringResource.fromInt(requiredSeatsCount),
                StringResource.fromString(currencyTool.formatPrice(totalPrice))
            )
            else -> UiText.fromResource(
                StringRes.seatsSelectedSummary,
                StringResource.fromInt(placedPassengersCount),
                StringResource.fromInt(requiredSeatsCount),
                StringResource.fromString(currencyTool.formatPrice(totalPrice))
            )
        }
    }

    public fun observeConfirmation(
        segmentId: SegmentId,
        state: RailwayState
    ): Maybe<ConfirmationRailwaySeatsItem> {
        return Maybe.create<ConfirmationRailwaySeatsItem> {
            // A missing segment or selection, or a selection that is not SegmentSelection2, throws
            // here; Maybe.create turns that into an error signal.
            val segmentSelection = (
                    state.selections[segmentId]!!
                        as SegmentSelection2
                    )
                .availableSeats(state.passengers.size, state.segments[segmentId]!!)
            val hasParameterizedSegmentSelection = state.selections[segmentId] is ParameterizedSegmentSelection

            val totalPrice = state.getSegmentPrice(segmentId)

            it.onSuccess(
                ConfirmationRailwaySeatsItem(
                    segmentId,
                    buildSeatsSummary(
                        hasParameterizedSegmentSelection,
                        segmentSelection,
                        state.passengers.size,
                        totalPrice
                    ),
                    passengersLabel(hasParameterizedSegmentSelection, segmentSelection),
                    state.isSegmentOverbooked(segmentId)
                )
            )
        }
    }
}
