/*
 * Chooses which settings items a segment selection shows, based on the concrete AllocationParams
 * type, and merges the chosen sub-mappers' Flowables into one stream. Every path includes mapBase,
 * which gives a warning item carrying the allowed flag plus the passengers list. When
 * isSelectionAllowed holds, each params type adds its own extras. Common params add price and
 * range, compartments add those plus compartment and upper/lower items, reserved seats add price,
 * range, seat products and upper/lower items, and sedentary adds range plus sedentary steppers.
 * When the check fails, only the base items are emitted.
 */
package seat.products

import allocation.AllocationParams
import allocation.CommonAllocationParams
import allocation.CompartmentAllocationParams
import allocation.ReservedSeatAllocationParams
import allocation.SedentaryAllocationParams
import allocation.InvalidAllocationParams
import app.railway.epics.RailwayState
import app.segment.ParameterizedSegmentSelection
import app.segment.PassengerSegment
import io.reactivex.rxjava3.core.Flowable
import garvivia.GarviViaItem
import railway.seats.items.ParameterizedWarningRailwaySeatsAdapterItem
import ru.zenvinex.core.main.model.SegmentId

class SegmentSelectionMapper(
    private val paramsRangeMapper: ParamsRangeMapper,
    private val compartmentTypeMapper: CompartmentMapper,
    private val reservedSeatItemsMapper: SegmentSeatProductsProvider,
    private val sedentaryMapper: SedentaryMapper,
    private val beddingMapper: PriceMapper,
    private val passengersMapper: PassengersMapper,
    private val upperAndLowerSeatsMapper: UpperAndLowerSeatsMapper,
) {

    private fun mapWithBedding(
        state: RailwayState,
        params: CommonAllocationParams,
        segment: PassengerSegment,
        segmentSelection: ParameterizedSegmentSelection,
    ): Flowable<GarviViaItem> = if (isSelectionAllowed(params, segmentSelection)) {
        // mergeWith combines the sources into one stream. The price source may add nothing when no
        // tariff options are built.
        mapBase(true, state, segment, segmentSelection)
            .mergeWith(beddingMapper.mapPrices(segment, segmentSelection, state.products))
            .mergeWith(paramsRangeMapper.mapParamsRange(segmentSelection))
    } else {
        mapBase(false, state, segment, segmentSelection)
    }

    private fun mapCompartmentSelection(
        state: RailwayState,
        params: CompartmentAllocationParams,
        segment: PassengerSegment,
        segmentSelection: ParameterizedSegmentSelection,
    ): Flowable<GarviViaItem> = if (isSelectionAllowed(params, segmentSelection)) {
        // The compartment items receive state.passengers.size as their passenger count, while the
        // allowed check uses tariffSelections.passengersCount; the two counts come from different
        // sources.
        mapBase(true, state, segment, segmentSelection)
            .mergeWith(beddingMapper.mapPrices(segment, segmentSelection, state.products))
            .mergeWith(paramsRangeMapper.mapParamsRange(segmentSelection))
            .mergeWith(
                compartmentTypeMapper.mapCompartments(
                    segmentSelection.id,
                    params,
                    state.passengers.size,
                ),
            )
            .mergeWith(
                upperAndLowerSeatsMapper.mapUpperAndLower(
                    segmentSelection,
                    params.availableUpperSeats,
                    params.availableLowerSeats,
                ),
            )
    } else {
        mapBase(false, state, segment, segmentSelection)
    }

    /**
     * isAllowed only sets the flag on the warning item. The passengers list is emitted the same
     * way whether or not selection is allowed.
     */
    private fun mapBase(
        isAllowed: Boolean,
        state: RailwayState,
        segment: PassengerSegment,
        segmentSelection: ParameterizedSegmentSelection,
    ): Flowable<GarviViaItem> =
        justAllowed(segmentSelection.id, isAllowed)
            .mergeWith(passengersMapper.observePassengers(state, segment, segmentSelection))

    /**
     * Reserved seats take the same extras as compartments, except that the compartment items are
     * replaced by the provider's seat products.
     */
    private fun mapReservedSeats(
        state: RailwayState,
        params: ReservedSeatAllocationParams,
        segment: PassengerSegment,
        segmentSelection: ParameterizedSegmentSelection,
    ): Flowable<GarviViaItem> = if (isSelectionAllowed(params, segmentSelection)) {
        mapBase(true, state, segment, segmentSelection)
            .mergeWith(beddingMapper.mapPrices(segment, segmentSelection, state.products))
            .mergeWith(paramsRangeMapper.mapParamsRange(segmentSelection))
            .mergeWith(reservedSeatItemsMapper.seatProducts(segmentSelection.id, params, state.passengers.size))
            .mergeWith(
                upperAndLowerSeatsMapper.mapUpperAndLower(
                    segmentSelection,
                    params.availableUpperSeats,
                    params.availableLowerSeats,
                ),
            )
    } else {
        mapBase(false, state, segment, segmentSelection)
    }

    private fun mapSedentarySelection(
        state: RailwayState,
        params: SedentaryAllocationParams,
        segment: PassengerSegment,
        segmentSelection: ParameterizedSegmentSelection,
    ): Flowable<GarviViaItem> = if (isSelectionAllowed(params, segmentSelection)) {
        mapBase(true, state, segment, segmentSelection)
            .mergeWith(paramsRangeMapper.mapParamsRange(segmentSelection))
            .mergeWith(sedentaryMapper.mapSedentary(segmentSelection.id, params, state.passengers.size))
    } else {
        mapBase(false, state, segment, segmentSelection)
    }

    private fun justAllowed(segmentId: SegmentId, isAllowed: Boolean): Flowable<GarviViaItem> =
        Flowable.just(
            ParameterizedWarningRailwaySeatsAdapterItem(
                segmentId,
                isAllowed,
            ),
        )

    /**
     * Selection is allowed while the selected passenger count fits the seats. 3 passengers with 4
     * available seats is allowed, 3 with 2 is not, and equal counts pass.
     */
    private fun isSelectionAllowed(
        params: AllocationParams,
        segmentSelection: ParameterizedSegmentSelection,
    ) = segmentSelection.tariffSelections.passengersCount <= params.availableSeatsCount

    /**
     * The when is an expression without else, so it must cover every AllocationParams subtype, and
     * a new subtype needs its own branch here. InvalidAllocationParams skips the seat check and
     * always maps with isAllowed false.
     */
    fun map(
        state: RailwayState,
        segment: PassengerSegment,
        segmentSelection: ParameterizedSegmentSelection,
    ): Flowable<GarviViaItem> =
        when (val params = segmentSelection.params) {
            is InvalidAllocationParams -> mapBase(false, state, segment, segmentSelection)
            is CommonAllocationParams -> mapWithBedding(state, params, segment, segmentSelection)
            is CompartmentAllocationParams -> mapCompartmentSelection(
                state,
                params,
                segment,
                segmentSelection,
            )

            is ReservedSeatAllocationParams -> mapReservedSeats(
                state,
                params,
                segment,
                segmentSelection,
            )

            is SedentaryAllocationParams -> mapSedentarySelection(
                state,
                params,
                segment,
                segmentSelection,
            )
        }

}
