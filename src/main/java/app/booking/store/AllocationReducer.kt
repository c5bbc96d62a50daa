/*
 * Rebuilds the segment selections of a successful railway state for a ChangeAllocationType action,
 * producing a copied RailwayStateImpl. applyAction decides which segments to rebuild, and allocate
 * branches on the pending allocation type. The ByParams branch goes through buildSelection and
 * buildPassengerStates, which combine per-passenger tariff types, the carriage's bedding flag and
 * seat parameters from SeatAllocator. The object holds no state of its own.
 */
package app.booking.store

import app.carriage.CarriageId
import app.carriage.CarriageService
import app.passenger.railway.RailwayPassenger
import app.passenger.tariff.ParameterizedTariffSelections
import app.providers.TariffTypeResolver
import app.railway.epics.RailwayState
import app.railway.epics.RailwayStateImpl
import app.railway.epics.createInitialSelection
import app.seatmap.action.ChangeAllocationType
import app.segment.ParameterizedSegmentSelection
import app.segment.PassengerSegment
import app.segment.PendingAllocationType
import app.segment.SegmentSelection2
import bedding.product.BeddingByDemandProduct
import outcome.Outcome
import railway.booking.RailwaySelections
import ru.zenvinex.core.main.model.SegmentId

internal object AllocationReducer {

    fun Outcome.SuccessOutcome<RailwayStateImpl>.applyAction(
        action: ChangeAllocationType,
    ): Outcome<RailwayStateImpl> {
        return map { state ->
            val segmentId = action.segmentId
            val pendingAllocationType = action.pendingAllocationType
            // The lowest SegmentId in key order counts as the first segment;
            // toSortedMap().firstKey() throws NoSuchElementException when there are no segments.
            val firstSegmentId = state.segments.toSortedMap().firstKey()
            // The round-trip flag is read from the first segment only, and the cast fails if that
            // segment is not a PassengerSegment; on a round trip an action for any other segment
            // throws through error(), so only the first segment may change the allocation type.
            val isRoundTrip = (state.segments[firstSegmentId] as PassengerSegment).isRoundTrip()
            "Ошибка. В случае с RoundTrip выбор типа рассадки должен быть только у первого сегмента"
                .takeIf { isRoundTrip && action.segmentId != firstSegmentId }
                ?.let { error(it) }
            // On a round trip every existing selection key is rebuilt with the same allocation
            // type, so one action on the first segment switches all segments at once;
            // action.segmentId is not used in this branch.
            if (isRoundTrip) {
                state.copy(
                    selections = RailwaySelections(
                        state.selections.map { (key, _) ->
                            key to allocate(state, key, pendingAllocationType)
                        }.toMap()
                    )
                )
            } else {
                // Otherwise only the action's segment is rebuilt and swapped in through
                // withSelection, leaving the other selections as they were.
                state.copy(
                    selections = state.selections.withSelection(allocate(state, segmentId, pendingAllocationType))
                )
            }
        }
    }

    /**
     * Maps each passenger index to the tariff type resolved for this segment, allowing child
     * tariffs only when the carriage is soft; associate keeps the last entry if two passengers
     * share an index. The boolean passed alongside is true when the carriage lists BEDCLOTHES
     * among its utilities but bedding selection is not possible there.
     */
    private fun buildPassengerStates(
        segment: PassengerSegment,
        carriageId: CarriageId,
        passengers: List<RailwayPassenger>,
    ): ParameterizedTariffSelections {
        return passengers.associate { passenger ->
            passenger.index to TariffTypeResolver.resolveTariffType(
                passenger = passenger,
                segmentInfo = segment,
                isChildTariffTypeAllowed = segment.isCarriageSoft(carriageId),
            )
        }.let { ParameterizedTariffSelections(it, segment.getCarriage(carriageId).run { CarriageService.BEDCLOTHES in utilities && !isBeddingSelectionPossible }) }
    }

    /**
     * Turns a plain selection into a parameterized one for the same segment, carriage, storey and
     * carriage type, adding tariffs for all passengers, the given bedding products, a two-storey
     * flag (exactly two storeys) and allocation params that SeatAllocator computes for the chosen
     * storey. The segment cast throws ClassCastException if it is not a PassengerSegment.
     */
    private fun buildSelection(
        currentSelection: SegmentSelection2,
        railwayState: RailwayState,
        beddingSelections: Set<BeddingByDemandProduct>,
    ): ParameterizedSegmentSelection {
        val segment = railwayState.segments[currentSelection.id] as PassengerSegment
        return ParameterizedSegmentSelection(
            id = currentSelection.id,
            carriageId = currentSelection.carriageId,
            storey = currentSelection.storey,
            carriageType = currentSelection.carriageType,
            tariffSelections = buildPassengerStates(
                segment, currentSelection.carriageId, railwayState.passengers
            ),
            beddingSelections = beddingSelections,
            isTwoStoreys = segment.getCarriage(currentSelection.carriageId).storeys.size == 2,
            params = SeatAllocator().allocate(
                segmentInfo = segment,
                carriage = segment.getCarriage(currentSelection.carriageId),
                storey = currentSelection.storey,
                passengers = railwayState.passengers,
            ),
        )
    }

    /**
     * Builds the replacement selection for one segment; both branches cast the current selection
     * to SegmentSelection2, which fails if the segment has none of that type.
     */
    private fun allocate(
        state: RailwayStateImpl,
        segmentId: SegmentId,
        allocationType: PendingAllocationType,
    ): SegmentSelection2 {
        return when (allocationType) {
            is PendingAllocationType.OnMap -> {
                val currentSelection = state.selections[segmentId] as SegmentSelection2
                // OnMap resets the segment to an initial selection with the first passenger
                // active; first() throws on an empty passenger list.
                createInitialSelection(
                    currentSegmentSelection = currentSelection,
                    currentPassengerIndex = state.passengers.first().index.value,
                )
            }

            is PendingAllocationType.ByParams -> {
                val currentSelection = state.selections[segmentId] as SegmentSelection2
                // Only the first bedding product related to this segment and carriage is kept, so
                // the set holds one product or none.
                val beddingProduct = state.products
                    .findFirstRelated(segmentId, currentSelection.carriageId)
                val beddingProducts = beddingProduct?.let(::setOf)
                    ?: emptySet()

                buildSelection(
                    currentSelection = currentSelection,
                    railwayState = state,
                    beddingSelections = beddingProducts,
                )
            }
        }
    }
}
