/*
 * Produces the single passengers-list item for a segment selection. observePassengers defers the
 * work into a Maybe. On subscription, buildPassengerItems walks the selection's tariff map and
 * makes a guest row for each FreeChild tariff and an ordinary row otherwise, asking the
 * SeatPairingResolver about each passenger. emitPassengers then sorts the rows and wraps them with
 * the segment id. The Maybe succeeds with exactly one item, even when the tariff map is empty and
 * the list has no rows.
 */
package seat.products

import app.passenger.tariff.FreeChild
import app.railway.epics.RailwayState
import app.segment.ParameterizedSegmentSelection
import app.segment.PassengerSegment
import railway.seats.items.PassengersParamsListAdapterItem
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import garvivia.GarviViaItem
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId
import ui.adapter.delegate.AdapterItem
import sorting.ComparisonUtils
import app.providers.SeatPairingResolver

class PassengersMapper(
    private val defineReadyForHostingPassengersUseCase: SeatPairingResolver,
) {

    private fun emitPassengers(
        segmentSelection: ParameterizedSegmentSelection,
        state: RailwayState,
        segment: PassengerSegment,
        emitter: MaybeEmitter<GarviViaItem>,
    ) {
        val id: SegmentId = segmentSelection.id
        val list: List<AdapterItem> = buildPassengerItems(state, segment, segmentSelection)
        // Rows are ordered by their adapter id, groupIndex first and indexInGroup second, so
        // within a group the order follows passenger index rather than the tariff map's iteration
        // order.
        val items: List<AdapterItem> = list.sortedWith(
            comparator = ComparisonUtils.compareByKeys(
                primarySelector = {
                    it.primarySortKey()
                },
                secondarySelector = {
                    it.secondarySortKey()
                },
            ),
        )
        val emittable: PassengersParamsListAdapterItem = PassengersParamsListAdapterItem(id, items)
        emitter.onSuccess(emittable)
    }

    private fun AdapterItem.primarySortKey(): Comparable<*> = id.groupIndex

    private fun AdapterItem.secondarySortKey(): Comparable<*> = id.indexInGroup

    /**
     * Returns true when the second component of the resolver's result for this passenger is
     * non-empty. The first component is ignored.
     */
    private fun isReadyForHosting(
        state: RailwayState,
        passengerIndex: Int,
        segmentId: SegmentId,
    ): Boolean = defineReadyForHostingPassengersUseCase(
        state,
        segmentId,
        PassengerIndex(passengerIndex),
    ).second.isNotEmpty()


    private fun buildPassengerItems(
        state: RailwayState,
        segment: PassengerSegment,
        segmentSelection: ParameterizedSegmentSelection,
    ): List<AdapterItem> {
        val passengerItemFactory = PassengerItemFactory(
            segment = segment,
            selection = segmentSelection,
        )
        // Rows are driven by the tariff map, not by state.passengers, so a passenger without a
        // tariff gets no row. Each key's value must be a valid index into state.passengers, or the
        // list lookup throws.
        val passengerTariffs = segmentSelection.tariffSelections.seats
        val arrayList = ArrayList<AdapterItem>(passengerTariffs.size)
        for ((key, value) in passengerTariffs) {
            val index = key.value
            val tariff = value
            // For a FreeChild tariff the host is found through the tariff's hostIndex. For
            // example, a tariff for passenger 2 with hostIndex 0 yields a guest row for passenger
            // 2 naming passenger 0.
            if (tariff is FreeChild) {
                arrayList.add(
                    passengerItemFactory.createGuestPassengerItem(
                        guestPassenger = state.passengers[index],
                        hostPassenger = state.passengers[(tariff).hostIndex.value],
                        isAttachingToHostAvailable = isReadyForHosting(
                            state,
                            index,
                            segmentSelection.id,
                        ),
                    ),
                )
            } else {
                arrayList.add(
                    passengerItemFactory.createPassengerItem(
                        passenger = state.passengers[index],
                        isAttachingToHostAvailable = isReadyForHosting(
                            state,
                            index,
                            segmentSelection.id,
                        ),
                    ),
                )
            }
        }
        return arrayList
    }

    fun observePassengers(
        state: RailwayState,
        segment: PassengerSegment,
        segmentSelection: ParameterizedSegmentSelection,
    ): Maybe<GarviViaItem> = Maybe.create { emitter: MaybeEmitter<GarviViaItem> ->
        emitPassengers(
            segmentSelection = segmentSelection,
            state = state,
            segment = segment,
            emitter = emitter,
        )
    }

}
