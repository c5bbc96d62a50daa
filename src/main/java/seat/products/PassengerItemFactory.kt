/*
 * Builds the per-passenger rows of the seat-parameters list for one segment, with the segment and
 * selection fixed at construction. Ordinary passengers get a full row, and a guest passenger gets
 * a row without a place that names its host. Both kinds use the passenger index as indexInGroup of
 * the adapter id, and the caller sorts rows by that id.
 */
package seat.products

import app.passenger.railway.RailwayPassenger
import app.segment.ParameterizedSegmentSelection
import app.segment.PassengerSegment
import passenger.params.PassengerParamsSelectionAdapterItem
import passenger.params.PassengerParamsSelectionWithoutPlaceAdapterItem
import ru.zenvinex.core.main.utils.toCapitalized
import ui.adapter.delegate.AdapterItem

class PassengerItemFactory(
    private val segment: PassengerSegment,
    private val selection: ParameterizedSegmentSelection,
) {
    /**
     * The guest's index must be a key in the selection's tariff map, or the !! throws. The host
     * row's display name is shown, and isAttachingToHostAvailable is passed on as
     * isHostSelectorEditable.
     */
    fun createGuestPassengerItem(
        guestPassenger: RailwayPassenger,
        hostPassenger: RailwayPassenger,
        isAttachingToHostAvailable: Boolean,
    ): PassengerParamsSelectionWithoutPlaceAdapterItem =
        PassengerParamsSelectionWithoutPlaceAdapterItem(
            id = AdapterItem.AdapterItemIndex(indexInGroup = guestPassenger.index.value),
            segmentId = selection.id,
            passengerIndex = guestPassenger.index,
            nameAndLastName = guestPassenger.fullName,
            middleName = guestPassenger.middleName?.toCapitalized(),
            tariff = selection.tariffSelections.seats[guestPassenger.index]!!,
            hostPassengerName = hostPassenger.displayName,
            isHostSelectorEditable = isAttachingToHostAvailable,
        )

    /**
     * This follows the same tariff lookup rule as the guest row. isFreeChildTariffAllowed comes
     * from the segment's isUnderFive check on the passenger's birthdate.
     */
    fun createPassengerItem(
        passenger: RailwayPassenger,
        isAttachingToHostAvailable: Boolean,
    ): PassengerParamsSelectionAdapterItem =
        PassengerParamsSelectionAdapterItem(
            id = AdapterItem.AdapterItemIndex(indexInGroup = passenger.index.value),
            segmentId = selection.id,
            passengerIndex = passenger.index,
            nameAndLastName = passenger.fullName,
            middleName = passenger.middleName?.toCapitalized(),
            tariff = selection.tariffSelections.seats[passenger.index]!!,
            isFreeChildTariffAllowed = segment.isUnderFive(passenger.birthdate),
            isAttachingToHostAvailable = isAttachingToHostAvailable,
        )

}
