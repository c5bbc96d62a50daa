/*
 * Chooses a hosted free-child tariff for a guest passenger who travels on a host passenger's place
 * in a segment. The age comes from the guest's birthdate and the place from the host's selection.
 * An under-five guest gets FreeChild. A school-age guest gets AdditionalFreeChild only when the
 * host's negotiated place is two-places-at-once in a soft carriage.
 */
package app.providers

import app.carriage.CarriageType
import app.compartment.MultiSeatMode
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId
import app.passenger.tariff.AdditionalFreeChild
import app.passenger.tariff.FreeChild
import app.passenger.tariff.HostedTariff
import app.railway.epics.RailwayState
import app.segment.SegmentSelection
import app.seatselection2.NegotiationSelection
import train.model.Train

class PlaceRuleEvaluator : (RailwayState, SegmentId, PassengerIndex, PassengerIndex) -> HostedTariff? {

    private fun isSoftPlaceOnTwoAtOnce(train: Train, placeSelection: NegotiationSelection) =
        when (placeSelection.place.negotiationType) {
            MultiSeatMode.FOUR_PLACES_AT_ONCE -> false
            MultiSeatMode.TWO_PLACES_AT_ONCE -> {
                when (train.carriageOf(placeSelection.place.carriageId).type) {
                    CarriageType.SOFT -> true
                    else -> false
                }
            }
        }

    fun evaluatePlace(railwayState: RailwayState, segmentId: SegmentId, guestPassengerIndex: Int, hostPassengerIndex: Int): HostedTariff? {
        // Throws if the segment is absent from the state, so callers must pass a segment id the
        // state already holds.
        val segmentInfo = railwayState.segments[segmentId]!!
        val age = railwayState.passengers[guestPassengerIndex].birthdate

        val maybeFreeChild = segmentInfo.isUnderFive(age).takeIf { it }?.let { FreeChild(PassengerIndex(hostPassengerIndex)) }
        return when (val selection = railwayState.selections[segmentId]) {
            is SegmentSelection -> {
                // A segment selection that has no place for the host yields null, even for an
                // under-five guest.
                when (val seatSelection = selection.tariffSelections.places[PassengerIndex(hostPassengerIndex)]) {
                    is NegotiationSelection -> {
                        val maybeAdditionalFreeChild = segmentInfo.isSchoolAge(age).takeIf { it }?.let { AdditionalFreeChild(PassengerIndex(hostPassengerIndex)) }
                        // FreeChild takes priority; the soft two-at-once check decides only when
                        // FreeChild is absent.
                        maybeFreeChild ?: if (isSoftPlaceOnTwoAtOnce(segmentInfo, seatSelection)) {
                            maybeAdditionalFreeChild
                        } else {
                            null
                        }
                    }
                    null -> null
                    else -> maybeFreeChild
                }
            }
            else -> maybeFreeChild
        }
    }

    /**
     * Unwraps both indices: p3 is the guest, whose birthdate is read, and p4 is the host, whose
     * place is read.
     */
    override fun invoke(p1: RailwayState, p2: SegmentId, p3: PassengerIndex, p4: PassengerIndex) = evaluatePlace(p1, p2, p3.value, p4.value)
}
