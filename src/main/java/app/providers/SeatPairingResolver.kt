/*
 * For one guest passenger in one segment, finds the host the guest is attached to now and the
 * passengers who could host them. invoke first builds a map from each host to the tariffs of the
 * guests placed with that host. It notes the host whose list holds the guest. Then it filters
 * candidate hosts by the kind of tariff selection. Places in two-places-at-once negotiation mode
 * go through canPlaceGuest, which limits guests per reserved place and branches by carriage type
 * to canHostGuest or canJoinSegment. Other candidates need an adult host with no guests and a
 * guest under five.
 */
package app.providers

import app.carriage.CarriageType
import app.compartment.MultiSeatMode
import functions.Function3
import app.passenger.railway.RailwayPassenger
import app.railway.epics.RailwayState
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.core.main.utils.uncheckedCast
import app.segment.PassengerSegment
import app.segment.SegmentSelection2
import app.seatselection2.NegotiationSelection
import app.passenger.tariff.AdditionalFreeChild
import app.passenger.tariff.FreeChild
import app.passenger.tariff.HostedTariff
import app.passenger.tariff.ManualTariffSelections
import app.passenger.tariff.ParameterizedTariffSelections
import train.model.CarriageCarrier
import train.model.Train

/**
 * Возвращает индекс пассажира, к которому уже привязан гость (последний найденный),
 * и набор пассажиров, к которым гостя можно привязать в сегменте
 */
class SeatPairingResolver :
    Function3<RailwayState, SegmentId, PassengerIndex, Pair<PassengerIndex?, Set<PassengerIndex>>> {

    override operator fun invoke(
        state: RailwayState,
        segmentId: SegmentId,
        guestPassengerIndex: PassengerIndex
    ): Pair<PassengerIndex?, Set<PassengerIndex>> {

        val guestBirthdate = state.passengers[guestPassengerIndex.value].birthdate

        // Both casts require a segment and a selection of these types to exist for segmentId;
        // otherwise the call ends in an exception instead of returning a result.
        val segment = state.segments[segmentId] as PassengerSegment
        val selection = state.selections[segmentId] as SegmentSelection2

        // seats maps each passenger index to that passenger's chosen tariff, and seatsByPassenger
        // maps a host to the indices of the passengers hosted with them; the loop below joins the
        // two.
        val selectedTariffs = selection.tariffSelections.seats
        val tariffsByPassenger = selection.tariffSelections.seatsByPassenger
        // Filled once here and only read by the helpers: host index to the tariffs of that host's
        // guests; an empty list means the host is known but hosts no one.
        val alreadyHostingPassengers = mutableMapOf<PassengerIndex, List<HostedTariff>>()

        // Reassigned for every host whose list contains the guest, so with several such hosts the
        // last one in iteration order wins; null when none does.
        var sourcePassengerIndex: PassengerIndex? = null

        tariffsByPassenger.forEach { (hostPassenger, discounts) ->
            if (guestPassengerIndex in discounts) {
                sourcePassengerIndex = hostPassenger
            }
            // Each guest index becomes that guest's selected tariff; uncheckedCast then treats the
            // list as HostedTariff elements without checking them.
            val optionIds = discounts.map { selectedTariffs[it] }
            alreadyHostingPassengers[hostPassenger] = optionIds.uncheckedCast()
        }
        // Manual selections are filtered per chosen place, so the place's negotiation mode can be
        // consulted; parameterized ones are filtered by the tariffs in seats.
        val possiblePairs = when (val tariffSelection = selection.tariffSelections) {
            is ManualTariffSelections -> {
                tariffSelection.places.mapNotNull { (index, indexSelection) ->
                    val passenger = state.passengers[index.value]
                    val hostBirthdate = passenger.birthdate

                    // Example: a place in TWO_PLACES_AT_ONCE mode defers to canPlaceGuest; any
                    // other place passes only if its passenger hosts no one, is an adult in this
                    // segment, and the guest is under five.
                    val meetsNegotiationRule = when {
                        indexSelection is NegotiationSelection &&
                                indexSelection.place.negotiationType == MultiSeatMode.TWO_PLACES_AT_ONCE ->
                            canPlaceGuest(
                                hostPassenger = state.passengers[index.value],
                                guestPassenger = state.passengers[guestPassengerIndex.value],
                                segment = segment,
                                placeSelection = indexSelection,
                                alreadyHostingPassengers = alreadyHostingPassengers
                            )

                        else -> alreadyHostingPassengers[index].isNullOrEmpty() &&
                                segment.isAdult(hostBirthdate) &&
                                segment.isUnderFive(guestBirthdate)
                    }

                    if (meetsNegotiationRule) index else null
                }.toSet()
            }

            is ParameterizedTariffSelections -> {
                // Passengers whose own tariff is a HostedTariff are dropped before the same three
                // checks used for manual places outside negotiation mode.
                selectedTariffs.filterValues { it !is HostedTariff }.filter {
                    alreadyHostingPassengers[it.key].isNullOrEmpty() &&
                            segment.isAdult(state.passengers[it.key.value].birthdate) &&
                            segment.isUnderFive(guestBirthdate)
                }.keys
            }
        }

        // The current host fails the no-guests check in the plain branches, but can still appear
        // in the set through canPlaceGuest, which allows a host that already has a guest.
        return sourcePassengerIndex to possiblePairs
    }

    /**
     * Гость может быть размещен к хосту, если:
     * • у пассажиров выбранных мест размещено меньше двух гостей
     * • хост взрослый
     */
    private fun canPlaceGuest(
        hostPassenger: RailwayPassenger,
        guestPassenger: RailwayPassenger,
        segment: PassengerSegment,
        placeSelection: NegotiationSelection,
        alreadyHostingPassengers: Map<PassengerIndex, List<HostedTariff>>
    ): Boolean {
        // Тарифы гостей, уже размещённых у пассажиров выбранных мест
        val reservedSeatsTariffs = placeSelection.reservedSeats.flatMap { (index, _) ->
            alreadyHostingPassengers[index] ?: emptyList()
        }

        return when {

            // Example: if the reserved places' passengers already host a FreeChild and an
            // AdditionalFreeChild, the count is 2 and the guest is refused before any carriage
            // lookup.
            reservedSeatsTariffs.size >= 2 -> false

            else -> {
                // Both carriage checks look up the carriage by the place's carriageId on the
                // segment, which is passed here where a Train is expected.
                val isLuxuryOrSoft = isLuxuryOrSoft(segment, placeSelection)

                // A SOFT carriage takes the canHostGuest path only while no reserved passenger
                // hosts an AdditionalFreeChild; otherwise the place falls through to
                // canJoinSegment.
                val isSoftSeat = isSoftSeat(segment, placeSelection)
                        && hasNoLonePassengers(placeSelection, alreadyHostingPassengers)

                when {
                    // A host who is not an adult in this segment never takes a guest.
                    segment.isAdult(hostPassenger.birthdate) -> when {
                        // в люксе или мягком вагоне второго гостя не добавить
                        reservedSeatsTariffs.isNotEmpty() && isLuxuryOrSoft -> false
                        else -> {
                            when {
                                // Example: a Grand SOFT carriage with one guest already reserved
                                // is refused above; with none reserved and no AdditionalFreeChild,
                                // canHostGuest decides by the host's own guests.
                                isSoftSeat -> canHostGuest(
                                    hostPassenger,
                                    guestPassenger,
                                    segment,
                                    alreadyHostingPassengers
                                )

                                else -> canJoinSegment(
                                    hostPassenger,
                                    guestPassenger,
                                    segment,
                                    alreadyHostingPassengers
                                )
                            }
                        }
                    }

                    else -> false
                }
            }
        }
    }

    private fun isLuxuryOrSoft(
        train: Train,
        placeSelection: NegotiationSelection
    ): Boolean {
        val carriage = train.getCarriage(placeSelection.place.carriageId)
        val carriageType = carriage.type

        // Both conditions must hold: a LUXURY or SOFT carriage with a carrier other than Grand
        // does not match.
        return carriage.carCarrier is CarriageCarrier.Grand
                && (carriageType == CarriageType.LUXURY || carriageType == CarriageType.SOFT)
    }

    /**
     * Вагон выбранного места относится к типу SOFT
     */
    private fun isSoftSeat(
        train: Train,
        placeSelection: NegotiationSelection
    ): Boolean {
        val carriageType =
            train.getCarriage(placeSelection.place.carriageId).type

        return carriageType == CarriageType.SOFT
    }

    /**
     * У пассажиров выбранных мест не размещено
     * ни одного дополнительного бесплатного ребёнка
     */
    private fun hasNoLonePassengers(
        placeSelection: NegotiationSelection,
        alreadyHostingPassengers: Map<PassengerIndex, List<HostedTariff>>
    ): Boolean {
        val filteredTariffs = alreadyHostingPassengers.filter {
            it.key in placeSelection.reservedSeats.keys
        }

        // The fold concatenates all hosted tariffs of the reserved passengers into one mutable
        // list before the type filter.
        return filteredTariffs.values.fold(
            initial = mutableListOf<HostedTariff>(),
            operation = { acc, passengerTariffs ->
                acc += passengerTariffs; acc
            }
        ).filterIsInstance<AdditionalFreeChild>().isEmpty()
    }

    /**
     * Ребенок может стать участником поездки принимающего взрослого, если:
     * • ребенок младше 5 лет
     * • место принимающего свободно (см. isHostOpen)
     */
    private fun canJoinSegment(
        hostPassenger: RailwayPassenger,
        guestPassenger: RailwayPassenger,
        segment: PassengerSegment,
        alreadyHostingPassengers: Map<PassengerIndex, List<HostedTariff>>
    ): Boolean {

        return when {
            // A host absent from the map fails here, because isHostOpen returns false for a
            // missing entry.
            segment.isUnderFive(guestPassenger.birthdate) && isHostOpen(
                hostPassenger,
                alreadyHostingPassengers
            ) -> true

            else -> false
        }
    }

    private fun canHostGuest(
        hostPassenger: RailwayPassenger,
        guestPassenger: RailwayPassenger,
        segment: PassengerSegment,
        alreadyHostingPassengers: Map<PassengerIndex, List<HostedTariff>>
    ): Boolean {
        val indexPassengerTariffs = alreadyHostingPassengers[hostPassenger.index]

        // A host missing from the map gives a null size and takes the else branch, as do two or
        // more guests. Example: a host with one FreeChild accepts only a school-age guest, and a
        // host with one AdditionalFreeChild accepts only a guest under five.
        return when (indexPassengerTariffs?.size) {
            // место пустое
            0 -> segment.isUnderFive(guestPassenger.birthdate)
                    || segment.isSchoolAge(guestPassenger.birthdate)

            // у принимающего уже размещён один ребёнок
            1 -> when (indexPassengerTariffs?.first()) {
                is AdditionalFreeChild -> segment.isUnderFive(guestPassenger.birthdate)
                is FreeChild -> segment.isSchoolAge(guestPassenger.birthdate)
                // Reached only when the single stored tariff is null.
                null -> false
            }

            else -> false
        }
    }

    /**
     * Проверяет, доступно ли место принимающего человека:
     * у него никто не размещён или размещён ровно один
     * дополнительный бесплатный ребёнок.
     */
    private fun isHostOpen(
        hostPassenger: RailwayPassenger,
        alreadyHostingPassengers: Map<PassengerIndex, List<HostedTariff>>
    ): Boolean {
        // Example: [] or [AdditionalFreeChild] is open; [FreeChild], two entries, or no entry at
        // all is not.
        return alreadyHostingPassengers[hostPassenger.index]?.let {
            it.isEmpty() || it.singleOrNull() is AdditionalFreeChild
        } ?: false
    }
}
