/*
 * Adjusts free-seat statuses in one carriage by the gender rule of each seat's compartment and the
 * passenger's gender. filterAvailability splits the seats into free seats in compartments with a
 * gender rule and all the rest. Only the first group goes through the per-compartment rules, and
 * both groups are then merged back into one map. For compartments with Gender.ANY, the compartment
 * genders recorded on existing selections in that compartment decide the outcome.
 */
package app.providers

import app.carriage.Carriage
import app.compartment.CompartmentNumber
import app.compartment.Gender
import app.passenger.railway.RailwayPassenger
import railway.RailwayNegotiationPlace
import railway.RailwayPlace
import app.seats2.SeatNumber
import app.seats2.SeatStatus
import app.seatselection2.Selection
import app.seatselection2.UsualPlaceSelection
import app.segment.SegmentInfo
import ru.zenvinex.core.main.utils.exhaustive
import travel.Gender as PassengerGender

/**
 * Фильтрует доступность мест с учётом правила пола купе
 * и пола уже выбранных пассажиров для купе с правилом [Gender.ANY].
 */
internal object SeatAvailabilityFilter {

    fun filterAvailability(
        segment: SegmentInfo,
        carriage: Carriage,
        passenger: RailwayPassenger,
        placeSelections: Collection<Selection>,
        selectionAwareSeats: Map<SeatNumber, SeatStatus>,
    ): Map<SeatNumber, SeatStatus> {
        // A passenger with no gender, or one for whom isYoungerThanTen holds on the birthdate,
        // gets the seat map back unchanged.
        if (passenger.gender == null || segment.isYoungerThanTen(passenger.birthdate?.value)) return selectionAwareSeats

        // appropriate gets free seats whose compartment has a non-null gender rule. Every other
        // seat, including any non-free one, stays untouched in inappropriate.
        val (appropriate, inappropriate) = selectionAwareSeats
            .toList()
            .partition { (_, seat) ->
                val free = seat as? SeatStatus.Free
                hasPlaceInCarriage(carriage, free)
            }
            .exhaustive
        // When no seat qualifies, the original map is returned as is.
        if (appropriate.isEmpty()) return selectionAwareSeats

        // в appropriate попадают только свободные места
        @Suppress("UNCHECKED_CAST")
        val validPlaces: List<Pair<SeatNumber, SeatStatus.Free>> =
            appropriate as List<Pair<SeatNumber, SeatStatus.Free>>
        val availability = resolveCarriageAvailability(validPlaces, carriage, passenger, placeSelections)
        // partition puts each entry in exactly one list, so the keys stay unique and the result
        // has the same keys as the input.
        return (inappropriate + availability).toMap()
    }

    private fun hasPlaceInCarriage(carriage: Carriage, availability: SeatStatus.Free?): Boolean {
        // A non-free seat arrives here as null and yields false, as does a seat whose compartment
        // is missing or has no gender rule.
        val place = availability?.place ?: return false
        // место подходит, если в вагоне найдено его купе с правилом по полу
        val compartment = carriage.getCompartment(place.compartmentNumber)
        return compartment?.gender != null
    }

    /**
     * Seats are grouped by compartment number, and each is resolved with that number as a string.
     * The output order follows the grouping, not the input order.
     */
    private fun resolveCarriageAvailability(
        list: List<Pair<SeatNumber, SeatStatus.Free>>,
        carriage: Carriage,
        passenger: RailwayPassenger,
        placeSelections: Collection<Selection>,
    ): List<Pair<SeatNumber, SeatStatus>> =
        list
            .groupBy { it.second.place.compartmentNumber }
            .flatMap { (number, places) ->
                places.map {
                    SeatNumber(it.first.value) to resolveSeatAvailability(
                        carriage,
                        it.second,
                        passenger.gender,
                        number.value,
                        placeSelections
                    )
                }
            }

    private fun resolveSeatAvailability(
        carriage: Carriage,
        initialAvailability: SeatStatus.Free,
        forGender: PassengerGender?,
        compartmentNumber: String,
        placeSelections: Collection<Selection>,
    ): SeatStatus {
        var result: SeatStatus = initialAvailability
        // Only RailwayPlace seats go through the compartment rule; RailwayNegotiationPlace seats
        // keep their free status.
        when (initialAvailability.place) {
            is RailwayPlace -> {
                val place = initialAvailability.place as RailwayPlace
                val compartment = carriage.getCompartment(place.compartmentNumber)
                result = applyCompartmentRule(
                    gender = compartment?.gender,
                    initialAvailability = initialAvailability,
                    forGender = forGender,
                    compartmentNumber = compartmentNumber,
                    placeSelections = placeSelections,
                )
            }
            is RailwayNegotiationPlace -> {}
        }
        return result
    }

    private fun applyCompartmentRule(
        gender: Gender?,
        initialAvailability: SeatStatus.Free,
        forGender: PassengerGender?,
        compartmentNumber: String,
        placeSelections: Collection<Selection>,
    ): SeatStatus = when (gender) {
        // MIXED and a null rule keep the seat free. MALE and FEMALE depend only on the passenger's
        // gender, and ANY also depends on the existing selections.
        Gender.MALE -> applyMaleRule(initialAvailability, forGender)
        Gender.FEMALE -> applyFemaleRule(initialAvailability, forGender)
        Gender.MIXED -> initialAvailability
        Gender.ANY -> {
            // пытаемся определить пол, но если не выйдет, то оставляем изначально то, что пришло
            resolveCompartmentAvailability(
                initialAvailability = initialAvailability,
                forGender = forGender,
                compartmentNumber = compartmentNumber,
                placeSelections = placeSelections,
            )
        }

        null -> initialAvailability
    }

    /** купе мужское - бронирование доступно только мужчинам */
    private fun applyMaleRule(
        initialAvailability: SeatStatus,
        forGender: PassengerGender?,
    ): SeatStatus = when (forGender) {
        // Any other gender, including null, yields SeatStatus.Selected.
        PassengerGender.MALE -> initialAvailability
        else -> SeatStatus.Selected
    }

    /** купе женское - бронирование доступно только женщинам */
    private fun applyFemaleRule(
        initialAvailability: SeatStatus,
        forGender: PassengerGender?,
    ): SeatStatus = when (forGender) {
        // Any other gender, including null, yields SeatStatus.Blocked.
        PassengerGender.FEMALE -> initialAvailability
        else -> SeatStatus.Blocked
    }

    /**
     * купе с правилом [Gender.ANY]: место недоступно, если все уже выбранные
     * в этом купе пассажиры - противоположного пола
     */
    private fun resolveCompartmentAvailability(
        initialAvailability: SeatStatus,
        forGender: PassengerGender?,
        compartmentNumber: String,
        placeSelections: Collection<Selection>,
    ): SeatStatus {
        // Only UsualPlaceSelection entries with a matching compartment number count, and those
        // whose compartmentGender is null are dropped next.
        val selectionsInCompartment = placeSelections
            .filter { it.place.compartmentNumber.value == compartmentNumber }
            .filterIsInstance<UsualPlaceSelection>()
        val selectedGenders = selectionsInCompartment.mapNotNull { it.compartmentGender }
        val rules = selectedGenders
        // With no recorded genders the seat stays free. For example, recorded genders FEMALE and
        // MIXED leave a male passenger's seat free, while FEMALE alone gives Blocked.
        return if (rules.isNotEmpty()) {
            when (forGender) {
                // Для мужчины запрещено бронировать только "женское" купе
                PassengerGender.MALE -> if (rules.all { it == Gender.FEMALE }) SeatStatus.Blocked else initialAvailability
                // Для женщин запрещено бронировать только "мужское" купе
                PassengerGender.FEMALE -> if (rules.all { it == Gender.MALE }) SeatStatus.Selected else initialAvailability
                else -> initialAvailability
            }
        } else {
            initialAvailability
        }
    }
}
