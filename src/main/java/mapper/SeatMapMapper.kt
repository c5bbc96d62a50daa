/*
 * Converts applied seat records into SeatMap objects keyed by record index, each mapping segment
 * to passenger to placement. mapAppliedSeats is the only public entry. It passes through
 * mapRecords and mapSegments to mapPassengerSeat, which builds either a with-adult placement or a
 * seat placement. A seat placement takes car details from the plan's car list and compares against
 * a preferred choice found in the tariff groups. Prices come from mapPrices and passenger types
 * from mapPassengerType. The class holds no state, so calls are independent.
 */
package mapper

import app.railway.booking.PriceBreakdown
import app.railway.booking.RailwayAppliedPlace
import app.railway.booking.RailwayAppliedPlacingWithAdult
import app.railway.booking.RailwayPlacing
import app.railway.booking.SeatMap
import app.carriage.CarriageNumber
import app.carriage.ServiceClass
import fare.groups.TariffGroups
import app.carriage2.toDomainCompartment
import jsonmapping.toDomain
import app.locale.codes.CurrencyCode
import app.seats2.SeatNumber
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex
import app.seating.model.FareModifier
import app.seating.model.Price2
import app.seating.model.SeatAssignment
import app.seating.model.SeatRecord
import app.seating.model.SeatingMode
import app.seating.model.SeatingPlan
import app.seatmap2.CarInfo
import app.seatmap2.CarService
import app.seatmap2.PassengerPlaceChoice
import railway.PlaceType
import app.passenger.tariff.PassengerType

class SeatMapMapper() {

    /**
     * An empty input list gives an empty map.
     */
    fun mapAppliedSeats(appliedSeatsJson: List<SeatRecord>): Map<RecordIndex, SeatMap> {
        return mapRecords(appliedSeatsJson)
    }

    private fun mapRecords(appliedSeats: List<SeatRecord>): Map<RecordIndex, SeatMap> {
        // associate keeps the last record when two share a recordIndex, so earlier duplicates are
        // dropped. Each record's own preferredSeating is passed down with its seating plan.
        return appliedSeats.associate { record ->
            RecordIndex(record.recordIndex) to SeatMap(mapSegments(record.seats, record.seats.preferredSeating))
        }
    }

    /**
     * A non-null seatNumber gives a one-entry map typed from seatType, and seatRange is then
     * ignored. Otherwise each seatRange entry adds its own number and type. For example, a null
     * seatNumber with a two-entry range gives two entries. A null range gives an empty map, and a
     * number repeated in the range keeps the later type.
     */
    private fun mapSeatTypes(seat: SeatAssignment): Map<SeatNumber, PlaceType> {
        return buildMap {
            val singleSeatNumber = seat.seatNumber
            if (singleSeatNumber != null) {
                put(
                    SeatNumber(singleSeatNumber),
                    toDomainCompartment(seat.seatType)
                )
            } else {
                seat.seatRange?.forEach {
                    val seatNumber =
                        SeatNumber(it.seatNumber)

                    put(seatNumber, toDomainCompartment(it.seatType))
                }
            }
        }
    }

    /**
     * Returns the first standard choice matching both the segment and the passenger index. It
     * returns null when standard is null or nothing matches.
     */
    private fun findPreferredSeat(
        preffered: TariffGroups,
        segmentIndex: Int,
        passengerIndex: Int
    ) = preffered.standard?.firstOrNull { choice ->
        choice.segmentIndex == segmentIndex && choice.passengerIndex == passengerIndex
    }

    private fun mapSegments(
        seats: SeatingPlan,
        preferredSeating: TariffGroups,
    ): Map<SegmentIndex, Map<PassengerIndex, RailwayPlacing>> {
        // groupBy keeps segments in first-seen order. Within a segment, associate keeps only the
        // last assignment for a repeated passenger index. Every assignment receives the full car
        // list, and its preferred choice is looked up by the raw Int indexes before they are
        // wrapped.
        return seats.appliedSeating
            .groupBy { SegmentIndex(it.segmentIndex) }
            .mapValues { (_, appliedSeats) ->
                appliedSeats.associate { appliedSeat ->
                    PassengerIndex(appliedSeat.passengerIndex) to mapPassengerSeat(
                        appliedSeat,
                        seats.cars,
                        findPreferredSeat(
                            preferredSeating,
                            appliedSeat.segmentIndex,
                            appliedSeat.passengerIndex
                        )
                    )
                }
            }
    }

    private fun mapPrices(price: Price2): PriceBreakdown {
        // total and markup share this one currency code, since Price2 carries a single currency
        // for both amounts.
        val currencyCode = CurrencyCode(price.currency)

        return PriceBreakdown(
            total = Price(
                amount = price.total,
                currency = currencyCode
            ),
            markup = Price(
                amount = price.markup,
                currency = currencyCode
            )
        )
    }

    private fun mapPassengerSeat(
        appliedSeat: SeatAssignment,
        carsInfo: List<CarInfo>,
        preferredSeat: PassengerPlaceChoice?
    ): RailwayPlacing {
        return when (appliedSeat.type) {
            // requireNotNull throws IllegalArgumentException when a WITH_ADULT assignment has no
            // adultPassengerIndex. A null fareModifier leaves tariffType null here, whereas the
            // SEAT branch turns it into UNKNOWN.
            SeatingMode.WITH_ADULT -> RailwayAppliedPlacingWithAdult(
                passengerIndex = PassengerIndex(appliedSeat.passengerIndex),
                adultPassengerIndex = PassengerIndex(requireNotNull(appliedSeat.adultPassengerIndex)),
                tariffType = appliedSeat.fareModifier?.let { mapPassengerType(it) },
                quoteDetails = mapPrices(appliedSeat.price)
            )

            SeatingMode.SEAT -> {
                // A car matches only when both carNumber and serviceClass agree. With no match,
                // carrierName becomes an empty string and tariffBedding is null.
                val carInfo = carsInfo.find { car ->
                    car.carNumber == appliedSeat.carNumber &&
                            car.serviceClass == appliedSeat.serviceClass
                }

                // isTariffChanged compares the preferred tariff's name with the fareModifier's
                // name as strings. It is false when there is no preferred seat or no preferred
                // tariff, and true when the names differ, including when a preference exists but
                // fareModifier is null. isIncludedInTariff requires BEDCLOTHES among the car
                // services and bedding selection to be impossible, so it and canBePurchased are
                // never both true.
                RailwayAppliedPlace(
                    carType = appliedSeat.carType.toDomain(),
                    serviceClass = ServiceClass(appliedSeat.serviceClass),
                    seats = mapSeatTypes(appliedSeat),
                    carrierName = carInfo?.carrierName ?: "",
                    carNumber = CarriageNumber(appliedSeat.carNumber),
                    tariffType = mapPassengerType(appliedSeat.fareModifier),
                    isTariffChanged = preferredSeat?.preferredTariffType?.name?.let { preferredType ->
                        preferredType != appliedSeat.fareModifier?.name
                    } ?: false,
                    tariffBedding = carInfo?.let { car ->
                        RailwayAppliedPlace.TariffBedding(
                            isIncludedInTariff = car.services.contains(CarService.BEDCLOTHES) && !car.isBeddingSelectionPossible,
                            canBePurchased = car.isBeddingSelectionPossible,
                            beddingSelected = appliedSeat.isBedding,
                        )
                    },
                    refundable = appliedSeat.isRefundable,
                    quoteDetails = mapPrices(appliedSeat.price)
                )
            }
        }
    }

    /**
     * A null modifier becomes UNKNOWN. The four round-trip modifiers map to the longer
     * BACKWARD_WAY_IN_ROUND_TRIP names; every other modifier maps to the PassengerType of the same
     * name.
     */
    private fun mapPassengerType(
        modifier: FareModifier?
    ) = when (modifier) {
        null -> PassengerType.UNKNOWN
        FareModifier.FULL -> PassengerType.FULL
        FareModifier.CHILD -> PassengerType.CHILD
        FareModifier.FREE_CHILD -> PassengerType.FREE_CHILD
        FareModifier.PUPIL -> PassengerType.PUPIL
        FareModifier.SENIOR -> PassengerType.SENIOR
        FareModifier.JUNIOR -> PassengerType.JUNIOR
        FareModifier.ROUND_TRIP -> PassengerType.BACKWARD_WAY_IN_ROUND_TRIP_WITH_DISCOUNT
        FareModifier.ROUND_TRIP_FOR_UPPER_PLACES -> PassengerType.BACKWARD_WAY_IN_ROUND_TRIP_WITH_DISCOUNT_FOR_UPPER_PLACES
        FareModifier.CHILD_ROUND_TRIP -> PassengerType.CHILD_BACKWARD_WAY_IN_ROUND_TRIP_WITH_DISCOUNT
        FareModifier.CHILD_ROUND_TRIP_FOR_UPPER_PLACES -> PassengerType.CHILD_BACKWARD_WAY_IN_ROUND_TRIP_WITH_DISCOUNT_FOR_UPPER_PLACES
        FareModifier.BIRTHDAY -> PassengerType.BIRTHDAY
        FareModifier.BIRTHDAY_ACCOMPANYING -> PassengerType.BIRTHDAY_ACCOMPANYING
        FareModifier.ADDITIONAL_FREE_CHILD -> PassengerType.ADDITIONAL_FREE_CHILD
        FareModifier.SINGLE -> PassengerType.SINGLE
        FareModifier.KUPEK -> PassengerType.KUPEK
        FareModifier.CHILD17 -> PassengerType.CHILD17
    }
}
