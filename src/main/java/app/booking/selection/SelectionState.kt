/*
 * Closed set of selection states, each holding the data for one choice: a carriage type with
 * prices, compartment or allocation types, passenger tariffs, host passenger linking, a multi-seat
 * mode, utilities, or a wrapped compartment selection.
 */
package app.booking.selection

import allocation.CompartmentType
import allocation.PlaceAllocationType
import app.carriage.CarriageType
import app.compartment.MultiSeatMode
import app.passenger.railway.RailwayPassenger
import app.passenger.tariff.PassengerTariff
import app.seatselection5.CompartmentSelection
import app.seatselection5.TooltipIcon
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.SegmentId

internal sealed class SelectionState {
    /**
     * selected is kept apart from items, which pair each carriage type with its price.
     */
    class PriceSelection(
        val segmentId: SegmentId,
        val selected: CarriageType,
        val items: List<Pair<CarriageType, Price>>,
    ) : SelectionState()

    class ServicesSelection(
        val segmentId: SegmentId,
        val items: List<CompartmentType>,
    ) : SelectionState()

    class StateWrapper(val state: CompartmentSelection) : SelectionState()

    /**
     * guestPassengerIndex is an index, but selectedHostIndex holds a passenger and may be null.
     */
    class PassengerLink(
        val segmentId: SegmentId,
        val guestPassengerIndex: Int,
        val selectedHostIndex: RailwayPassenger?,
        val hostPassengersList: List<RailwayPassenger>,
    ) : SelectionState()

    class NegotiationSelection(val negotiationType: MultiSeatMode) : SelectionState()

    data object NonRefundableDescription : SelectionState()

    class ExtrasSelection(
        val segmentId: SegmentId,
        val items: List<PlaceAllocationType>,
    ) : SelectionState()

    class PassengerChoice(
        val segmentId: SegmentId,
        val passengerIndex: Int,
        val items: List<PassengerTariff>,
        val selected: PassengerTariff,
    ) : SelectionState()

    /**
     * utilities is a MutableList, so holders of this state can change its contents.
     */
    class UtilitiesSelection(val utilities: MutableList<TooltipIcon>) : SelectionState()
}
