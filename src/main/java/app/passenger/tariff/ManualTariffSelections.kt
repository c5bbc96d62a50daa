/*
 * Holds the seat choices and tariffs of all passengers on one railway segment during manual seat
 * picking, as an immutable snapshot: each change builds and returns a new ManualTariffSelections
 * from four maps. places maps a passenger index to its Selection, and group selections
 * (negotiation places, compartment groups) put one shared selection object under every member's
 * index, so group changes are written back for all members. tariffs holds current tariffs,
 * defaultTariffs the fallback restored when a linked special tariff is undone, and
 * oncePlacedPassengers a mark read through isOncePlaced. Reseating paths first release the
 * passenger's old place through resetPlacesForPassenger, then strip tariffs and defaults of
 * everyone who lost a place.
 */
package app.passenger.tariff

import app.carriage.CarriageId
import app.carriage.CarriageType
import app.compartment.CompartmentNumber
import app.compartment.Gender
import app.passenger.railway.RailwayPassenger
import railway.PlaceInfo
import railway.PlaceType
import railway.RailwayNegotiationPlace
import railway.RailwayPlace
import app.providers.TariffTypeResolver
import app.railway.epics.RailwayState
import app.seatselection2.NegotiationSelection
import app.seatselection2.KupekSelection as SeatSelection
import app.passenger.tariff.RoundTrip as RoundTripSeat
import app.seatselection2.Selection
import app.seatselection2.SingleSelection
import app.seatselection2.UsualPlaceSelection
import app.seats2.SeatNumber
import app.segment.PassengerSegment
import app.segment.SegmentSelection
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.core.main.model.sum

class ManualTariffSelections() : PassengerSeatMap() {

    var tariffs: Map<PassengerIndex, PassengerTariff> = emptyMap()
        private set

    override val seats: Map<PassengerIndex, PassengerTariff> get() = tariffs

    var places: Map<PassengerIndex, Selection> = emptyMap()
        private set

    /**
     * Fallback tariff per passenger. When a linked tariff such as Birthday, RoundTripSeat or a
     * single selection is undone, the affected passengers are restored from here; several reads
     * use !!, which throws if the entry is missing.
     */
    private var defaultTariffs: Map<PassengerIndex, PassengerTariff> = emptyMap()

    /**
     * Indexes are added by selectSeat, addCompartmentSelection, selectUsualSeat,
     * selectNegotiationSeat and addGuestPassenger, and removed when passengers lose their place in
     * the clearing and release paths.
     */
    private var oncePlacedPassengers: Set<PassengerIndex> = emptySet()

    /**
     * Every transition that changes state ends by calling this with freshly built maps instead of
     * assigning the private setters.
     */
    constructor(
        places: Map<PassengerIndex, Selection>,
        tariffs: Map<PassengerIndex, PassengerTariff>,
        defaultTariffs: Map<PassengerIndex, PassengerTariff>,
        oncePlacedPassengers: Set<PassengerIndex>,
    ) : this() {
        this.places = places
        this.tariffs = tariffs
        this.defaultTariffs = defaultTariffs
        this.oncePlacedPassengers = oncePlacedPassengers
    }

    // Снимает тариф пассажира вместе со связанными тарифами; затронутым пассажирам возвращаются тарифы по умолчанию.
    private fun resetTariffsForPassenger(indexForReset: PassengerIndex): Map<PassengerIndex, PassengerTariff> {
        // Removal covers the passenger, each HostedTariff whose hostIndex is this passenger, and
        // mother-and-baby partners. The restoring map is added afterwards, so its entries win even
        // for keys just removed.
        val keysListForRemove = mutableListOf<PassengerIndex>()
        val childs = tariffs.filterValues { it is HostedTariff }
        keysListForRemove.add(indexForReset)
        keysListForRemove.addAll(childs.filterValues { (it as HostedTariff).hostIndex == indexForReset }.keys)
        keysListForRemove.addAll(getMotherAndBabyPassengers(indexForReset))

        // The branch follows the tariff being removed. A Birthday restores its accompanying
        // passengers, a BirthdayAccompanying restores accompanying passengers seated at or after
        // it, and a RoundTripSeat may restore the other round-trip holders. Any other tariff
        // restores nothing.
        val resetTariffs = when (val resetTariff = tariffs[indexForReset]) {
            is Birthday -> getTariffsForGroupedPassenger(indexForReset)
            is BirthdayAccompanying -> getSiblingTariffs(indexForReset)
            is RoundTripSeat -> calculateResetTariffsForRoundTripSeat(resetTariff)
            else -> emptyMap()
        }

        return (tariffs - keysListForRemove.toSet()) + resetTariffs
    }

    /**
     * Builds the defaultTariffs of the cleared state. The passenger and everyone whose
     * HostedTariff names it as host lose their fallback entries, and all other fallbacks stay.
     */
    private fun findLinkedTariffs(index: PassengerIndex): Map<PassengerIndex, PassengerTariff> {
        val childs = tariffs.filterValues { it is HostedTariff }
        val childsOfRemovedTariff = (childs.filterValues { (it as HostedTariff).hostIndex == index }).keys
        return (defaultTariffs - index) - childsOfRemovedTariff
    }

    private fun getSiblingTariffs(indexForReset: PassengerIndex): Map<PassengerIndex, PassengerTariff> {
        val tariffsAccompaying = tariffs
            .filterValues { it is BirthdayAccompanying }
            .keys

        // Only BirthdayAccompanying holders on a RailwayPlace take part; holders on a negotiation
        // place or without a place are skipped. If the reset passenger is not among them, nothing
        // is restored.
        val seatNumberByIndex = tariffsAccompaying.mapNotNull { passengerIndex ->
            val place = places[passengerIndex]?.place
            if (place is RailwayPlace) passengerIndex to place.number
            else null
        }.toMap()

        val targetSeatNumber = seatNumberByIndex[indexForReset] ?: return emptyMap()

        // Seat numbers are compared as parsed digits, not as text, and the comparison is
        // inclusive, so the reset passenger itself matches. Example: accompanying passengers at 9,
        // 12 and 15, reset at 12: those at 12 and 15 get their defaults, the one at 9 keeps its
        // tariff.
        val siblingsWithHigherSeat = seatNumberByIndex
            .filterValues { SeatNumber(it).parseDigits >= SeatNumber(targetSeatNumber).parseDigits }
            .keys

        // A matching sibling without a default entry is left out of the result and keeps whatever
        // tariff it currently has.
        return siblingsWithHigherSeat
            .mapNotNull { passengerIndex -> defaultTariffs[passengerIndex]?.let { passengerIndex to it } }
            .toMap()
    }

    private fun getTariffsForGroupedPassenger(indexForReset: PassengerIndex): Map<PassengerIndex, PassengerTariff> {
        // Picks every BirthdayAccompanying passenger whose birthdayPersonIndex is the birthday
        // person. Those without a default entry keep their current tariff.
        val relatedTariffIndexes =
            tariffs.filterValues { it is BirthdayAccompanying && it.birthdayPersonIndex == indexForReset }.keys
        return relatedTariffIndexes.mapNotNull { passengerIndex ->
            defaultTariffs[passengerIndex]?.let { passengerIndex to it }
        }.toMap()
    }

    private fun calculateResetTariffsForRoundTripSeat(tariffForReset: RoundTripSeat): Map<PassengerIndex, PassengerTariff> {
        // Holders are told apart by seat number, so the holder being reset is excluded, and so is
        // any holder with the same seat number in another carriage.
        val otherRoundTripSelections = tariffs.filterValues { it is RoundTripSeat && it.seatNumber != tariffForReset.seatNumber }
        val resetRoundTripSeatNumber = tariffForReset.seatNumber.parseDigits
        // Collects the available seat numbers of every selection in the carriage of the released
        // round-trip seat, sorted ascending, so first and last give the range.
        val progagandaCarriagePlaces = places
            .filterValues { it.place.carriageId == tariffForReset.carriageId }
            .values
        val propagandaSeatsNumbers = progagandaCarriagePlaces
            .flatMap { it.availableSeats }
            .map { it.parseDigits }
            .sorted()

        // The released seat must lie strictly inside the range. Example: available seats 3..8;
        // releasing 5 gives 8 > 5 and 3 < 5, so the others fall back to defaults. Releasing 3 or 8
        // fails one comparison, and they keep RoundTripSeat.
        val mustBeResetted = propagandaSeatsNumbers.last() > resetRoundTripSeatNumber && propagandaSeatsNumbers.first() < resetRoundTripSeatNumber

        // In the keep case the same tariffs are written back unchanged. In the reset case !!
        // throws for a holder without a default tariff.
        return if (mustBeResetted) otherRoundTripSelections.entries.associate { it.key to defaultTariffs[it.key]!! }
        else otherRoundTripSelections
    }

    private fun buildNegotiationTariffs(
        segment: PassengerSegment,
        passengers: List<RailwayPassenger>,
        addingPlace: PlaceInfo,
        negotiationSelection: NegotiationSelection,
    ): Map<PassengerIndex, PassengerTariff> = negotiationSelection
        .reservedSeats.keys.associateWith { passengerIndex ->
            val isSoft = segment.isCarriageSoft(addingPlace.carriageId)
            // PassengerIndex.value is used as the position in passengers, and the soft flag of the
            // carriage feeds the resolver for every reserved passenger.
            TariffTypeResolver.resolveTariffType(passengers[passengerIndex.value], segment, isSoft)
        }

    private fun buildUsualPlaceTariffs(
        segment: PassengerSegment,
        passengers: List<RailwayPassenger>,
        addingPlace: PlaceInfo,
        usualPlaceSelection: UsualPlaceSelection
    ): Map<PassengerIndex, PassengerTariff> = buildMap<PassengerIndex, PassengerTariff> {
        val passengerIndex = usualPlaceSelection.passengerIndex
        put(passengerIndex, TariffTypeResolver.resolveTariffType(passengers[passengerIndex.value], segment, segment.isCarriageSoft(addingPlace.carriageId)))
        // A MOTHER_AND_BABY place also gives a FreeChild tariff, hosted by the seated passenger,
        // to the first passenger in list order that the segment counts as under five. first throws
        // when there is none.
        if (usualPlaceSelection.place.type == PlaceType.MOTHER_AND_BABY) {
            val comingChild = passengers.first { segment.isUnderFive(it.birthdate?.value) }
            put(comingChild.index, FreeChild(passengerIndex))
        }
    }

    /**
     * Existing RoundTripSeat tariffs are kept only if every holder is in the same carriage as the
     * new place and at least one holder's seat is adjacent to it. Otherwise every holder falls
     * back to its default, and !! throws if one is missing. With no holders the result is empty.
     */
    private fun filterTariffsForPlace(place: PlaceInfo): Map<PassengerIndex, PassengerTariff> {
        val allRoundTripPassengers = tariffs.filterValues { it is RoundTripSeat }.mapValues { it.value as RoundTripSeat }
        val currentCarriageId = place.carriageId

        val isAllOtherPassengersAtCurrentCarriage = allRoundTripPassengers.values.all { it.carriageId == currentCarriageId }
        val isSomePassengersAdjacentWithPlace = allRoundTripPassengers.values.any { place.isAdjacentSeat(it.seatNumber.parseDigits) }

        return if (!isAllOtherPassengersAtCurrentCarriage || !isSomePassengersAdjacentWithPlace) allRoundTripPassengers.entries.associate { it.key to defaultTariffs[it.key]!! } else allRoundTripPassengers
    }

    /**
     * For a usual place, returns the mother-and-baby partners of its passenger, computed from this
     * instance, meaning the places and tariffs before the new selection. Any other selection type
     * gives none.
     */
    private fun getSelectedPassengers(placeSelection: Selection): Set<PassengerIndex> {
        return when (placeSelection) {
            is UsualPlaceSelection -> getMotherAndBabyPassengers(placeSelection.passengerIndex)
            else -> emptySet()
        }
    }

    // Пассажиры, связанные с местом «мать и дитя», которые сбрасываются вместе с указанным пассажиром
    private fun getMotherAndBabyPassengers(index: PassengerIndex): Set<PassengerIndex> {
        // Two independent checks. A FreeChild passenger adds its host when the host sits on a
        // MOTHER_AND_BABY place, and a passenger sitting on such a place adds itself. The set can
        // hold zero, one or two indexes.
        val set = mutableSetOf<PassengerIndex>()

        val childTariff = tariffs[index]
        if (childTariff is FreeChild) {
            val mother = places[childTariff.hostIndex]
            if (mother?.place?.type == PlaceType.MOTHER_AND_BABY) set.add(childTariff.hostIndex)
        }

        val child = places[index]
        if (child?.place?.type == PlaceType.MOTHER_AND_BABY) set.add(index)

        return set
    }

    override fun clearPassengerPlace(
        index: PassengerIndex,
        segment: PassengerSegment,
        passengers: List<RailwayPassenger>,
        carriageType: CarriageType,
    ): ManualTariffSelections {
        val newPlaces = resetPlacesForPassenger(index, segment, passengers, carriageType)
        // Keys present in the old places but absent from the new map are the cleared passenger
        // plus anyone released with it. They lose tariffs and defaults, while oncePlacedPassengers
        // is kept as is.
        val changedPlaces = (places - newPlaces.keys).keys
        return ManualTariffSelections(
            places = newPlaces,
            tariffs = resetTariffsForPassenger(index) - changedPlaces,
            defaultTariffs = findLinkedTariffs(index) - changedPlaces,
            oncePlacedPassengers = oncePlacedPassengers,
        )
    }

    // Как clearPassengerPlace, но ещё снимает отметку oncePlaced с пассажира и с тех, кто лишился места вместе с ним.
    fun clearAndMarkPassenger(
        index: PassengerIndex,
        segment: PassengerSegment,
        passengers: List<RailwayPassenger>,
        carriageType: CarriageType,
    ): ManualTariffSelections {
        val changedPlaces = resetPlacesForPassenger(index, segment, passengers, carriageType)
        val changedPlacesIndexes = (places - changedPlaces.keys).keys
        // index is subtracted explicitly, so the mark is also removed from a passenger who had no
        // place and therefore is not among the changed keys.
        return ManualTariffSelections(
            places = changedPlaces,
            tariffs = resetTariffsForPassenger(index) - changedPlacesIndexes,
            defaultTariffs = findLinkedTariffs(index) - changedPlacesIndexes,
            oncePlacedPassengers = oncePlacedPassengers - index - changedPlacesIndexes,
        )
    }

    private fun resetPlacesForPassenger(
        indexForReset: PassengerIndex,
        segment: PassengerSegment,
        passengers: List<RailwayPassenger>,
        carriageType: CarriageType,
    ): Map<PassengerIndex, Selection> {
        // Each selection kind releases differently. A negotiation selection may release its
        // co-travellers, a compartment group keeps the rest on a reduced copy, a single selection
        // frees only this passenger, and a usual place or no place also frees mother-and-baby
        // partners.
        val newPlaces = when (val resetSelection = places[indexForReset]) {
            is NegotiationSelection -> {
                val updatedResetSelection = resetSelection.copy(reservedSeats = resetSelection.reservedSeats - indexForReset)
                val indexes = updatedResetSelection.reservedSeats.keys
                // The remaining co-travellers keep the reduced selection only if at least one of
                // them fails segment.isEligible for the carriage type; if all pass, they lose
                // their places too. With nobody left, any() is false and nothing more is removed.
                val isRefundableWithChildren = indexes.any { child ->
                    val childPassen = passengers[child.value]
                    !segment.isEligible(childPassen.birthdate?.value, carriageType)
                }
                if (isRefundableWithChildren) {
                    (places - indexForReset) + indexes.associateWith { updatedResetSelection }
                } else {
                    (places - indexForReset) - indexes
                }
            }
            is SingleSelection -> {
                (places - indexForReset)
            }
            is SeatSelection -> {
                // Every remaining member is pointed at the same reduced copy, keeping the
                // shared-object layout of the group.
                val updatedResetSelection = resetSelection.copy(reservedPlaces = (resetSelection.reservedPlaces - indexForReset))
                (places - indexForReset) + updatedResetSelection.reservedPlaces.keys.associateWith { updatedResetSelection }
            }
            else -> {
                (places - indexForReset) - getMotherAndBabyPassengers(indexForReset)
            }
        }
        // Read from the old places, before the entry was dropped. It is null when the passenger
        // had no place, and then the compartment filter changes nothing.
        val compartmentNumber = places[indexForReset]?.place?.compartmentNumber
        return newPlaces.filterPlacesByCompartment(segment, passengers, compartmentNumber)
    }

    // Ребёнку, оставшемуся в купе одному, снимается гендер купе.
    private fun Map<PassengerIndex, Selection>.filterPlacesByCompartment(
        segment: PassengerSegment,
        passengers: List<RailwayPassenger>,
        leftCompartmentNumber: CompartmentNumber?,
    ): Map<PassengerIndex, Selection> {
        // Entries are selected by compartment number only and then grouped by carriage plus
        // compartment, so same-numbered compartments in other carriages become separate groups. A
        // group of exactly one passenger who has a compartment gender and counts as a child gets
        // withMixedGender, and these entries override the receiver.
        val placesWithoutLeftAloneChild = entries.asSequence()
            .filter {
                val number = it.value.place.compartmentNumber
                leftCompartmentNumber != null && number == leftCompartmentNumber
            }
            .groupBy { (_, selection) -> selection.place.carriageId to selection.place.compartmentNumber }
            .filterValues { isSoloPassengerInCompartment(segment, passengers, it) }
            .map { entry -> entry.value.first().key to entry.value.first().value.withMixedGender() }
            .toMap()
        return (this + placesWithoutLeftAloneChild)
    }

    private fun isSoloPassengerInCompartment(
        segment: PassengerSegment,
        passengers: List<RailwayPassenger>,
        passengersInCompartment: List<Map.Entry<PassengerIndex, Selection>>,
    ): Boolean = passengersInCompartment.size == 1 && passengersInCompartment.first().value.compartmentGender != null &&
        segment.isChild(passengers[passengersInCompartment.first().key.value].birthdate?.value)

    fun applySingleTariff(
        segment: PassengerSegment,
        carriageId: CarriageId,
        compartmentNumber: CompartmentNumber,
        tariff: DiscountedTariff,
    ): ManualTariffSelections {
        // Precondition: some passenger holds a UsualPlaceSelection in this carriage and
        // compartment, otherwise error throws. Only the first match in the iteration order of
        // places is converted.
        val indexedPlace =
            places.entries.firstOrNull { it.value is UsualPlaceSelection && (it.value as UsualPlaceSelection).matchesCarriageAndCompartment(carriageId, compartmentNumber) }
                ?: error("Ошибка при выборе тарифа single")
        val selection = indexedPlace.value as UsualPlaceSelection

        val compartmentPlaces = segment.getCarriage(carriageId).places
            .filter { it.compartmentNumber == compartmentNumber }
            .filterIsInstance<RailwayPlace>()

        // The passenger's place becomes a SingleSelection listing every RailwayPlace seat of the
        // compartment with summed prices; for example, four seats with max prices 100, 100, 120
        // and 120 give maxSelectionPrice 440. defaultTariffs stays, so selectSeat can later
        // restore the previous tariff.
        return ManualTariffSelections(
            places = places + (indexedPlace.key to SingleSelection(selection.place, compartmentPlaces.map { SeatNumber(it.number) }.toSet(), selection.nonRefundableDiscount, selection.compartmentGender, indexedPlace.key, maxSelectionPrice = compartmentPlaces.map { it.maxPrice }.sum(), minSelectionPrice = compartmentPlaces.map { it.minPrice }.sum())),
            tariffs = tariffs + (indexedPlace.key to tariff),
            defaultTariffs = defaultTariffs,
            oncePlacedPassengers = oncePlacedPassengers,
        )
    }

    private fun UsualPlaceSelection.matchesCarriageAndCompartment(carriageId: CarriageId, compartmentNumber: CompartmentNumber): Boolean {
        return place.compartmentNumber == compartmentNumber && place.carriageId == carriageId
    }

    /**
     * For a negotiation place, the seats before the first and after the last count as adjacent, so
     * a place spanning 4..6 is adjacent to 3 and 7. A RailwayPlace numbered 7 is adjacent to 6 and
     * 8.
     */
    private fun PlaceInfo.isAdjacentSeat(roundTripSeatNumber: Int): Boolean {
        return when (this) {
            is RailwayNegotiationPlace -> {
                val input = seats.first().parseDigits
                val challenge = seats.last().parseDigits
                setOf(input - 1, challenge + 1).contains(roundTripSeatNumber)
            }
            is RailwayPlace -> {
                val input = SeatNumber(number).parseDigits
                setOf(input - 1, input + 1).contains(roundTripSeatNumber)
            }
        }
    }

    fun selectSeat(
        segment: PassengerSegment,
        selectedSeatNumber: SeatNumber,
        segmentSelection: SegmentSelection,
        passengers: List<RailwayPassenger>,
    ): ManualTariffSelections {
        val carriage = segment.getCarriage(segmentSelection.carriageId)
        val carriageType = carriage.type
        val selectedPlace = carriage.getPlaceByNumber(selectedSeatNumber.value)

        // The selecting passenger's previous place and tariff are released first, so reselecting
        // acts as a clear followed by a select. The results are copied into mutable maps and then
        // filled according to the place type.
        val resetPlaces = resetPlacesForPassenger(segmentSelection.passengerIndex, segment, passengers, carriageType)
        val resetTariffs = resetTariffsForPassenger(segmentSelection.passengerIndex)
        val newPlaces = LinkedHashMap(resetPlaces)
        val newSeats = LinkedHashMap(resetTariffs)
        val newDefaultTariffs = LinkedHashMap(defaultTariffs)

        val newSelection: Selection = when (selectedPlace) {
            is RailwayNegotiationPlace -> {
                val newSelection = NegotiationSelection.create(selectedSeatNumber.value, selectedPlace, segmentSelection, passengers)
                // All passengers in reservedSeats of the new negotiation selection share the one
                // object and receive resolved tariffs, both as current and as default.
                newPlaces.putAll(newSelection.reservedSeats.keys.associateWith { newSelection })
                val negotiationTariffs = buildNegotiationTariffs(segment, passengers, selectedPlace, newSelection)
                newSeats.putAll(negotiationTariffs)
                newDefaultTariffs.putAll(negotiationTariffs)
                newSelection
            }
            is RailwayPlace -> {
                val newSelection = UsualPlaceSelection.create(selectedPlace, segment, segmentSelection)
                newPlaces.putAll(mapOf(newSelection.passengerIndex to newSelection))
                val usualTariffs = buildUsualPlaceTariffs(segment, passengers, selectedPlace, newSelection)
                newSeats.putAll(usualTariffs)
                newDefaultTariffs.putAll(usualTariffs)
                // Searched in the old places. Another passenger holding this compartment as
                // SingleSelection is turned back into a plain UsualPlaceSelection and gets its
                // default tariff; !! throws if there is none.
                val singleSelection = places.values
                    .firstOrNull { it is SingleSelection && it.passengerIndex != segmentSelection.passengerIndex && it.place.carriageId == selectedPlace.carriageId && it.place.compartmentNumber == selectedPlace.compartmentNumber }
                        as SingleSelection?
                if (singleSelection != null) {
                    newPlaces[singleSelection.passengerIndex] =
                        UsualPlaceSelection(singleSelection.place, singleSelection.nonRefundableDiscount, singleSelection.compartmentGender, singleSelection.passengerIndex)
                    newSeats[singleSelection.passengerIndex] = defaultTariffs[singleSelection.passengerIndex]!!
                }
                newSelection
            }
        }
        // Removed keys are those in the old places but not in the new map, plus mother-and-baby
        // partners from getSelectedPassengers. They are stripped from all four maps.
        val changedPlaces = (places.keys - newPlaces.keys) + getSelectedPassengers(newSelection)
        // Round-trip decisions from filterTariffsForPlace are added last, so they override the
        // fresh tariffs. Every key in newSeats, meaning every passenger that still has a tariff,
        // is marked once placed.
        return ManualTariffSelections(
            places = newPlaces - changedPlaces,
            tariffs = (newSeats + filterTariffsForPlace(newSelection.place)) - changedPlaces,
            defaultTariffs = newDefaultTariffs - changedPlaces,
            oncePlacedPassengers = (oncePlacedPassengers + newSeats.keys) - changedPlaces,
        )
    }

    fun addCompartmentSelection(
        segment: PassengerSegment,
        carriageId: CarriageId,
        compartmentNumber: CompartmentNumber,
        passengers: List<RailwayPassenger>,
    ): ManualTariffSelections {
        val newCompartmentPlaces = segment.getCarriage(carriageId)
            .places
            .filter { it.compartmentNumber == compartmentNumber }
        val changedMPlaces = newCompartmentPlaces.filterIsInstance<RailwayPlace>()
        val compartmentSelectionsByPassengerIndexes = places
            .mapNotNull { entry -> (entry.value as? UsualPlaceSelection)?.takeIf { it.matchesCarriageAndCompartment(carriageId, compartmentNumber) }?.let { entry.key to it } }
            .toMap()
        // Precondition: at least one UsualPlaceSelection already sits in this carriage and
        // compartment, else first() throws. The first one supplies the place, gender and discount
        // of the group.
        val mixedSelection = compartmentSelectionsByPassengerIndexes.values.first()
        val compartmentGender = mixedSelection.compartmentGender
        // A passenger qualifies if their gender matches the compartment gender, or if the segment
        // counts them as younger than ten. Without a set gender, everyone qualifies.
        val appropriatePassengers = passengers
            .filter {
                val compartmentGenderValid = when (compartmentGender) {
                    Gender.MALE -> it.gender == travel.Gender.MALE
                    Gender.FEMALE -> it.gender == travel.Gender.FEMALE
                    else -> true
                }
                compartmentGenderValid || segment.isYoungerThanTen(it.birthdate?.value)
            }
            .map { it.index }
        val freeCompartmentPlaces = (changedMPlaces - compartmentSelectionsByPassengerIndexes.values.map { it.place }.toSet())
            .sortedBy { SeatNumber(it.number).parseDigits }
        // Qualifying passengers who have no tariff yet are paired, in list order, with free seats
        // in ascending number, and zip stops at the shorter list. Example: seat 2 held, free seats
        // 1, 3 and 4, untariffed passengers #0 and #5: #0 gets seat 1 and #5 gets seat 3.
        val compartmentTariffsMapByIndex = (appropriatePassengers - tariffs.keys).zip(freeCompartmentPlaces).toMap()
        val newPlacesMap = compartmentTariffsMapByIndex + compartmentSelectionsByPassengerIndexes.mapValues { it.value.place }
        // The discounts of earlier occupants are cached so that filterByCompartment can hand them
        // back when the group is split.
        val compartmentDiscountByPassengerIndex = compartmentSelectionsByPassengerIndexes.mapValues { it.value.nonRefundableDiscount }
        val selection = SeatSelection(
            place = mixedSelection.place,
            allPossibleSeatNumbers = changedMPlaces.map { SeatNumber(it.number) }.toSet(),
            nonRefundableDiscount = mixedSelection.nonRefundableDiscount,
            compartmentGender = mixedSelection.compartmentGender,
            reservedPlaces = newPlacesMap,
            cachedNonRefundableDiscounts = compartmentDiscountByPassengerIndex,
            maxSelectionPrice = changedMPlaces.map { it.maxPrice }.sum(),
            minSelectionPrice = changedMPlaces.map { it.minPrice }.sum(),
        )
        // Every member, new or existing, shares the one selection and gets the Kupek tariff.
        val (compartmentSelectionByPassengerIndexes, compartmentTariffs) =
            newPlacesMap.keys.associateWith { selection } to newPlacesMap.keys.associateWith { Kupek }

        // Only newly seated passengers get a resolved default tariff and the once-placed mark.
        // Earlier occupants keep their existing defaults.
        val tariffsMapWithAvailablePipa =
            compartmentTariffsMapByIndex.keys.associateWith { TariffTypeResolver.resolveTariffType(passengers[it.value], segment, segment.isCarriageSoft(carriageId)) }

        return ManualTariffSelections(
            places = places + compartmentSelectionByPassengerIndexes,
            tariffs = tariffs + compartmentTariffs,
            defaultTariffs = defaultTariffs + tariffsMapWithAvailablePipa,
            oncePlacedPassengers = oncePlacedPassengers + tariffsMapWithAvailablePipa.keys,
        )
    }

    fun selectUsualSeat(
        selectedSeatNumber: SeatNumber,
        segment: PassengerSegment,
        selection: SeatSelection,
        segmentSelection: SegmentSelection,
        passengers: List<RailwayPassenger>,
    ): ManualTariffSelections {
        val indexByPlace = selection.passengerIndexOf(selectedSeatNumber.value)

        // Picking a seat already held in the group releases its holder, who loses place, tariff,
        // default and mark. The other members get the reduced copy.
        return if (indexByPlace != null) {
            val newSelection = selection.copy(reservedPlaces = selection.reservedPlaces - indexByPlace)
            val selectionList = newSelection.reservedPlaces.keys.associateWith { newSelection }
            ManualTariffSelections(
                places = (places + selectionList) - indexByPlace,
                tariffs = tariffs - indexByPlace,
                defaultTariffs = defaultTariffs - indexByPlace,
                oncePlacedPassengers = oncePlacedPassengers - indexByPlace,
            )
        } else {
            // Otherwise the passenger joins the group on that seat, and the seat becomes the
            // group's place. The cast throws if the seat is not a RailwayPlace.
            val selectedPlace = segment.getCarriage(segmentSelection.carriageId).getPlaceByNumber(selectedSeatNumber.value) as RailwayPlace
            val passengerIndex = segmentSelection.passengerIndex
            val newSelection = selection.copy(
                place = selectedPlace,
                reservedPlaces = selection.reservedPlaces + (passengerIndex to selectedPlace),
            )
            var selectionList: Map<PassengerIndex, Selection> = newSelection.reservedPlaces.keys.associateWith { newSelection }
            // A tariff already chosen for this passenger in the segment selection wins over a
            // freshly resolved one, and it is stored as both current and default.
            val passengerTariff = segmentSelection.tariffSelections.tariffs[passengerIndex] ?: TariffTypeResolver.resolveTariffType(passengers[passengerIndex.value], segment, segment.isCarriageSoft(selectedPlace.carriageId))
            val newTariff = passengerIndex to passengerTariff
            // When the group has a non-refundable discount and the joining passenger is the
            // smallest index among the members, every member gets a copy with
            // HasNonRefundable(false).
            if (newSelection.nonRefundableDiscount is RefundStatus.HasNonRefundable && passengerIndex == newSelection.reservedPlaces.toSortedMap().firstKey()) {
                val refundableSelection = newSelection.withDiscount(RefundStatus.HasNonRefundable(false))
                selectionList = selectionList.keys.associateWith { refundableSelection }
            }

            ManualTariffSelections(
                places = places + selectionList,
                tariffs = tariffs + newTariff,
                defaultTariffs = defaultTariffs + newTariff,
                oncePlacedPassengers = oncePlacedPassengers + passengerIndex,
            )
        }
    }

    fun selectNegotiationSeat(
        selectedSeatNumber: SeatNumber,
        segment: PassengerSegment,
        selection: NegotiationSelection,
        segmentSelection: SegmentSelection,
        passengers: List<RailwayPassenger>,
    ): ManualTariffSelections {
        val indexByPlace = selection.passengerIndexOf(selectedSeatNumber.value)
        // A seat already in the selection is released through resetPlacesForPassenger for its
        // holder, which may release co-travellers as well. Everyone who lost a place loses tariff,
        // default and mark, and the remaining passengers' tariffs are not reset.
        return if (indexByPlace != null) {
            val changedMap = resetPlacesForPassenger(indexByPlace, segment, passengers, segmentSelection.carriageType)
            val changedKeys = (places - changedMap.keys).keys
            ManualTariffSelections(
                places = changedMap,
                tariffs = tariffs - changedKeys,
                defaultTariffs = defaultTariffs - changedKeys,
                oncePlacedPassengers = oncePlacedPassengers - changedKeys,
            )
        } else {
            // Otherwise the current passenger is added on this seat, and all members share the
            // enlarged copy.
            val newSelection = selection.copy(reservedSeats = selection.reservedSeats + (segmentSelection.passengerIndex to selectedSeatNumber))
            val selectionList = newSelection.reservedSeats.keys.associateWith { newSelection }

            val selectedPlace = segment.getCarriage(segmentSelection.carriageId).getPlaceByNumber(selectedSeatNumber.value)

            val tariffIndex = segmentSelection.passengerIndex
            val newTariffs = mapOf(
                tariffIndex to TariffTypeResolver.resolveTariffType(passengers[tariffIndex.value], segment, segment.isCarriageSoft(selectedPlace.carriageId)),
            )

            val pippas = newSelection.reservedSeats.keys.map { passengers[it.value] }
            // Counts adults among the members. Two or more adults remove every AdditionalFreeChild
            // tariff in the whole state, not only in this selection; for example, two adults and a
            // child remove them, while one adult keeps them.
            val pars = pippas.count { segment.isAdult(it.birthdate?.value) }
            val needRemoveFreeTariffs = pars > 1
            val freeTariffs = if (!needRemoveFreeTariffs) emptySet() else tariffs.filterValues { it is AdditionalFreeChild }.keys

            // The subtractions run after the additions, so a passenger that is both added and in
            // freeTariffs ends up removed.
            ManualTariffSelections(
                places = places + selectionList,
                tariffs = (tariffs + newTariffs) - freeTariffs,
                defaultTariffs = (defaultTariffs + newTariffs) - freeTariffs,
                oncePlacedPassengers = oncePlacedPassengers + tariffIndex - freeTariffs,
            )
        }
    }

    fun isOncePlaced(index: PassengerIndex): Boolean = oncePlacedPassengers.contains(index)

    fun setRefundable(passengerIndex: PassengerIndex, isRefundable: Boolean): ManualTariffSelections {
        // Without a place, nothing changes and the same instance is returned.
        val originalSelection = this.places[passengerIndex] ?: return this

        val updatedSelection = originalSelection.withDiscount(
            RefundStatus.HasNonRefundable(isRefundable),
        )

        // Group selections are written back under every member index so members keep sharing the
        // updated object. Single and usual selections replace only this passenger's entry.
        val newPlacesMap = this.places.toMutableMap()
        when (updatedSelection) {
            is SeatSelection -> {
                updatedSelection.reservedPlaces.keys.forEach { index ->
                    newPlacesMap[index] = updatedSelection
                }
            }
            is NegotiationSelection -> {
                updatedSelection.reservedSeats.keys.forEach { index ->
                    newPlacesMap[index] = updatedSelection
                }
            }
            is SingleSelection -> {
                newPlacesMap[passengerIndex] = updatedSelection
            }
            is UsualPlaceSelection -> {
                newPlacesMap[passengerIndex] = updatedSelection
            }
        }

        return ManualTariffSelections(
            places = newPlacesMap,
            tariffs = tariffs,
            defaultTariffs = defaultTariffs,
            oncePlacedPassengers = oncePlacedPassengers,
        )
    }

    fun setGenderForCompartment(compartmentNumber: CompartmentNumber, carriageId: CarriageId, gender: Gender): ManualTariffSelections {
        // Selections are matched by the carriage and compartment of their place. Each match is
        // replaced by its withGender result, and tariffs are untouched.
        val passengerIndexesByCompartment = this.places.filterValues {
            it.place.carriageId == carriageId && it.place.compartmentNumber == compartmentNumber
        }
        return ManualTariffSelections(
            places = this.places + passengerIndexesByCompartment.mapValues { it.value.withGender(gender) },
            tariffs = tariffs,
            defaultTariffs = defaultTariffs,
            oncePlacedPassengers = oncePlacedPassengers,
        )
    }

    override fun addGuestPassenger(
        guestPassengerIndex: PassengerIndex,
        guestTariff: HostedTariff,
        segmentId: SegmentId,
        railwayState: RailwayState,
    ): ManualTariffSelections {
        val segment = railwayState.segments[segmentId] as PassengerSegment
        val carriageType = railwayState.selections[segmentId]?.carriageType
        // The cast and !! require a PassengerSegment and an existing selection with a carriage
        // type for segmentId; otherwise they throw. The guest's own place is released here.
        val newPlaces = resetPlacesForPassenger(guestPassengerIndex, segment, railwayState.passengers, carriageType!!)

        // Mother-and-baby partners lose tariffs, defaults and marks, while the guest gets the
        // hosted tariff as both current and default.
        val childrenToRemove = getMotherAndBabyPassengers(guestPassengerIndex)
        val newTariff = guestPassengerIndex to guestTariff

        val newDefaultTariffs = (defaultTariffs + newTariff) - childrenToRemove
        val newSeats = (tariffs + newTariff) - childrenToRemove
        return ManualTariffSelections(
            places = newPlaces,
            tariffs = newSeats,
            defaultTariffs = newDefaultTariffs,
            oncePlacedPassengers = oncePlacedPassengers + guestPassengerIndex - childrenToRemove,
        )
    }

    fun filterByCompartment(carriageId: CarriageId, compartmentNumber: CompartmentNumber): ManualTariffSelections {
        // Splits a compartment group or single selection back into per-passenger
        // UsualPlaceSelections. Any other selection type found in the compartment throws.
        val placesInCompartment = this.places.filterValues { place ->
            place.place.compartmentNumber == compartmentNumber && place.place.carriageId == carriageId
        }.mapNotNull { (index, selection) ->
            val newSelection = when (selection) {
                is SeatSelection -> {
                    val place = selection.reservedPlaces[index]
                    place?.let {
                        // A member on the group's own place keeps the group discount; the others
                        // take the discount cached by addCompartmentSelection, falling back to the
                        // place default.
                        val oldDiscount = if (selection.place == it) selection.nonRefundableDiscount else selection.cachedNonRefundableDiscounts[index]
                        UsualPlaceSelection(it, oldDiscount ?: it.defaultNonRefundableDiscount, selection.compartmentGender, index)
                    }
                }
                is SingleSelection -> UsualPlaceSelection(selection.place, selection.nonRefundableDiscount, selection.compartmentGender, index)
                else -> error("Недопустимое состояние выбранных мест для сброса тарифов Купек/Сингл")
            }
            // A member missing from reservedPlaces yields null and keeps its old entry in places.
            newSelection?.let { index to it }
        }.toMap()

        // Converted passengers fall back to their default tariff, and those without one keep their
        // current tariff.
        val tariffsInCompartment = placesInCompartment.keys.mapNotNull { passengerIndex ->
            defaultTariffs[passengerIndex]?.let { passengerIndex to it }
        }.toMap()

        return ManualTariffSelections(
            places = this.places + placesInCompartment,
            tariffs = this.tariffs + tariffsInCompartment,
            defaultTariffs = this.defaultTariffs,
            oncePlacedPassengers = oncePlacedPassengers,
        )
    }

    fun withTariffForPassenger(index: PassengerIndex, tariff: PassengerTariff): ManualTariffSelections {
        // The refund status is adjusted first, and the first matching check wins. Setting Pupil on
        // a place whose default discount is HasNonRefundable makes it Unavailable. Otherwise, a
        // passenger currently on Pupil with an Unavailable discount gets HasNonRefundable(false).
        val updatedPlacesMap = when {
            isPupilWithNonRefundable(tariff, index) -> {
                places[index]?.withDiscount(RefundStatus.Unavailable)?.let {
                    places + (index to it)
                } ?: places
            }

            isPupilUnavailable(index) -> {
                places[index]?.withDiscount(RefundStatus.HasNonRefundable(false))?.let {
                    places + (index to it)
                } ?: places
            }

            else -> {
                places
            }
        }

        // The new tariff is laid over resetTariffsForPassenger, so linked passengers are restored
        // but this passenger ends with the given tariff. defaultTariffs is not changed.
        return ManualTariffSelections(
            places = updatedPlacesMap,
            tariffs = resetTariffsForPassenger(index) + mapOf(index to tariff),
            defaultTariffs = defaultTariffs,
            oncePlacedPassengers = oncePlacedPassengers,
        )
    }

    private fun isPupilUnavailable(index: PassengerIndex): Boolean {
        if (this.tariffs[index] is Pupil) {
            val selection = places[index]
            if (selection?.nonRefundableDiscount == RefundStatus.Unavailable) {
                return true
            }
        }
        return false
    }

    private fun isPupilWithNonRefundable(
        tariff: PassengerTariff,
        index: PassengerIndex,
    ): Boolean {
        if (tariff is Pupil) {
            val selection = places[index]
            if (selection?.place?.defaultNonRefundableDiscount is RefundStatus.HasNonRefundable) {
                return true
            }
        }
        return false
    }

    // defaultTariffs и oncePlacedPassengers в сравнении не участвуют
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ManualTariffSelections

        if (tariffs != other.tariffs) return false
        if (places != other.places) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes only the two fields equals compares, so equal instances get the same hash.
        var result = tariffs.hashCode()
        result = 31 * result + places.hashCode()
        return result
    }
}
