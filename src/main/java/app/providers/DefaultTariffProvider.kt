/*
 * Builds the list of tariffs for one passenger on a chosen place. The base full or child tariff
 * comes first, then one extra tariff for each discount type listed on the chosen compartment. The
 * carriage and compartment are looked up from the place selection, and the base tariff comes from
 * TariffTypeResolver. Each discount type is handed to its own injected rule, and null results are
 * dropped.
 */
package app.providers

import app.compartment.PassengerType
import app.passenger.railway.RailwayPassenger
import app.passenger.tariff.PassengerTariff
import app.seatselection2.Selection
import app.seats2.SeatNumber
import app.segment.PassengerSegment
import app.segment.SegmentSelection2

internal class DefaultTariffProvider(
    private val definePupilTariffUseCase: ChildFareRule,
    private val defineSeniorTariffUseCase: SeniorAgeRule,
    private val defineJuniorTariffUseCase: TeenFareRule,
    private val defineRoundTripUseCase: ContiguousPlaceRule,
    private val defineBirthdateTariffUseCase: InfantDateRule,
    private val defineBirthdateAccompanyingTariffUseCase: SeatAssigner,
) : TariffProvider {

    override fun defineTariffs(
        passenger: RailwayPassenger,
        segment: PassengerSegment,
        selection: SegmentSelection2,
        placeSelection: Selection,
        isSameCarrierInAllSegments: Boolean,
    ): List<PassengerTariff> {
        // The carriage is looked up by the ID in the place selection. The compartment may be null;
        // then the discount types are empty and only the base tariff is returned.
        val carriage = segment.getCarriage(placeSelection.place.carriageId)
        val compartment = carriage.getCompartment(placeSelection.place.compartmentNumber)
        val types = compartment
            ?.discounts
            .orEmpty()

        val isChildTariffTypeAllowed = segment.isChildTariffTypeAllowed(carriage.id)

        val result = mutableListOf<PassengerTariff>()

        // The base tariff is always added first, so the list has at least one element and index 0
        // holds the full or child tariff.
        result.add(
            TariffTypeResolver.resolveTariffType(passenger, segment, isChildTariffTypeAllowed)
        )

        // mapNotNull drops types with no branch here and rules that return null. A compartment
        // listing ROUND_TRIP and SENIOR may therefore add zero, one or two tariffs.
        val extraTariffs = types.mapNotNull { type ->
            when (type) {
                PassengerType.ROUND_TRIP -> {
                    // The flag saying whether every segment has the same carrier reaches this rule
                    // as shouldApply.
                    defineRoundTripUseCase.createSeatAssignment(
                        passenger = passenger,
                        segment = segment,
                        selection = selection,
                        placeSelection = placeSelection,
                        shouldApply = isSameCarrierInAllSegments,
                    )
                }
                PassengerType.BIRTHDAY -> {
                    defineBirthdateTariffUseCase(
                        passenger = passenger,
                        segment = segment,
                        selection = selection,
                    )
                }
                PassengerType.BIRTHDAY_ACCOMPANYING -> {
                    // The accompanying seat is the one in placeSelection at the passenger's index,
                    // or null when there is none.
                    defineBirthdateAccompanyingTariffUseCase.findSeat(
                        passenger = passenger,
                        selection = selection,
                        segment = segment,
                        accompanyingSeatNumber = placeSelection.seatNumberAt(passenger.index)?.let(::SeatNumber),
                        carriageId = placeSelection.place.carriageId
                    )
                }
                PassengerType.PUPIL -> definePupilTariffUseCase(
                    passenger = passenger,
                    departureDate = segment.getArrivalDate(),
                    placeSelection = placeSelection,
                )
                // The JUNIOR and SENIOR rules receive only the passenger and the segment's arrival
                // date.
                PassengerType.JUNIOR -> defineJuniorTariffUseCase(passenger, segment.getArrivalDate())
                PassengerType.SENIOR -> defineSeniorTariffUseCase(passenger, segment.getArrivalDate())
                else -> null
            }
        }

        result.addAll(extraTariffs)

        return result
    }
}
