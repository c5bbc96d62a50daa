/*
 * Converts applied seat records into domain seat maps keyed by record index. map delegates to
 * buildAppliedSeats, which calls mapSegmentPassengers for each record. mapSegmentPassengers groups
 * the record's applied seating by segment and passenger, looks up each passenger's preferred
 * choice with findPreferredSeat and turns each assignment into a placing with mapPlacing.
 * mapPlacing picks the placing kind from the seating mode, reads the plan's car list for carrier
 * and bedding details, and uses mapPrice for the quote. The class holds no state, so calls do not
 * affect each other.
 */
package app.carriage2

import app.railway.booking.RailwayPlacing
import app.railway.booking.RailwayAppliedPlace
import app.railway.booking.RailwayAppliedPlacingWithAdult
import app.railway.booking.PriceBreakdown
import app.railway.booking.SeatMap
import app.carriage.ServiceClass
import app.carriage.CarriageNumber
import app.locale.codes.CurrencyCode
import app.seatmap2.CarInfo
import app.seatmap2.CarService
import app.seatmap2.PassengerPlaceChoice
import app.seating.model.Price2
import app.seating.model.SeatAssignment
import app.seating.model.SeatRecord
import app.seating.model.SeatingMode
import app.seating.model.SeatingPlan
import app.seats2.SeatNumber
import fare.groups.TariffGroups
import railway.PlaceType
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex

class AppliedSeatsMapper {

    private fun buildAppliedSeats(
        appliedSeats: List<SeatRecord>
    ): Map<RecordIndex, SeatMap> =
        buildMap {
            appliedSeats.forEach {
                val recordIndex = RecordIndex(it.recordIndex)
                // If two records share a record index, put replaces the earlier entry, so the last
                // record wins.
                put(
                    recordIndex,
                    SeatMap(
                        segmentIndexToSeat = mapSegmentPassengers(
                            seatingPlan = it.seats,
                            preferredSeatingJson = it.seats.preferredSeating
                        )
                    )
                )
            }
        }

    /**
     * Builds the seat-number-to-place-type map for one assignment. A non-null seatNumber takes
     * priority and the range is then ignored. Otherwise each range entry is added, and with
     * neither present the map is empty.
     */
    private fun mapSeatsByAppliedSeat(
        appliedSeatsJson: SeatAssignment
    ): Map<SeatNumber, PlaceType> =
        buildMap {
            val seatNumber = appliedSeatsJson.seatNumber

            if (seatNumber != null) {
                val place = SeatNumber(seatNumber)

                val compartment =
                    appliedSeatsJson.seatType.toDomainCompartment()

                this[place] = compartment

                // Leaves only the buildMap lambda, skipping the range branch so a single seat is
                // never mixed with range entries.
                return@buildMap
            }

            val seatRange = appliedSeatsJson.seatRange
            if (seatRange != null) {

                seatRange.forEach { (seatNumber, seatType) ->
                    val place = SeatNumber(seatNumber)

                    val compartment =
                        seatType.toDomainCompartment()

                    // A seat number repeated in the range keeps the type of its last occurrence.
                    this[place] = compartment
                }
            }
        }

    private fun findPreferredSeat(
        preferredSeatingJson: TariffGroups,
        segmentIndex: Int,
        passengerIndex: Int
    ): PassengerPlaceChoice? {
        // Searches only the standard group. A null group, or no entry matching both the segment
        // and the passenger index, gives null, and when several entries match the first one wins.
        return preferredSeatingJson.standard?.firstOrNull {
            it.segmentIndex == segmentIndex &&
            it.passengerIndex == passengerIndex
        }
    }

    private fun mapSegmentPassengers(
        seatingPlan: SeatingPlan,
        preferredSeatingJson: TariffGroups
    ): Map<SegmentIndex, Map<PassengerIndex, RailwayPlacing>> =
        buildMap<SegmentIndex, MutableList<Pair<PassengerIndex, RailwayPlacing>>> {
            seatingPlan.appliedSeating.forEach { seat ->
                val segmentIndex = SegmentIndex(seat.segmentIndex)
                val passengerList = getOrPut(segmentIndex) {
                    mutableListOf()
                }

                val passengerIndex = seat.passengerIndex

                val preferredSeat: PassengerPlaceChoice? =
                    findPreferredSeat(
                        preferredSeatingJson = preferredSeatingJson,
                        segmentIndex = seat.segmentIndex,
                        passengerIndex = passengerIndex
                    )
                val placing = mapPlacing(
                    seat = seat,
                    cars = seatingPlan.cars,
                    preferredSeat = preferredSeat
                )

                passengerList +=
                    PassengerIndex(passengerIndex) to placing
            }
        }.mapValues {
            // If a passenger index repeats within a segment, toMap keeps the last placing.
            it.value.toMap()
        }

    private fun mapPrice(
        price: Price2
    ): PriceBreakdown {
        // Total and markup share this one currency code.
        val currency = CurrencyCode(price.currency)

        return PriceBreakdown(
            total = Price(
                amount = price.total,
                currency = currency
            ),
            markup = Price(
                amount = price.markup,
                currency = currency
            )
        )
    }

    private fun mapPlacing(
        seat: SeatAssignment,
        cars: List<app.seatmap2.CarInfo>,
        preferredSeat: PassengerPlaceChoice?
    ): RailwayPlacing = when (seat.type) {
        SeatingMode.WITH_ADULT ->
            RailwayAppliedPlacingWithAdult(
                passengerIndex = PassengerIndex(seat.passengerIndex),
                adultPassengerIndex = PassengerIndex(
                    requireNotNull(seat.adultPassengerIndex)
                ),
                tariffType = PassengerTypeMapper.toPassengerType(
                    seat.fareModifier
                ),
                quoteDetails = mapPrice(price = seat.price)
            )

        SeatingMode.SEAT -> {

            // The car must match on both number and service class. If none matches, carrierName
            // falls back through orEmpty and tariffBedding is null.
            val carInfo = cars.firstOrNull { carInfo ->
                carInfo.carNumber == seat.carNumber &&
                carInfo.serviceClass == seat.serviceClass
            }

            val preferredTariffName: String? =
                preferredSeat?.preferredTariffType?.name

            RailwayAppliedPlace(
                carType = CarTypeMapper.toCarriageType(seat.carType),
                serviceClass = ServiceClass(seat.serviceClass),
                seats = mapSeatsByAppliedSeat(seat),
                carrierName = carInfo?.carrierName.orEmpty(),
                carNumber = CarriageNumber(seat.carNumber),
                tariffType = PassengerTypeMapper.toPassengerType(
                    seat.fareModifier
                ),
                isTariffChanged = preferredTariffName?.let {
                    // This is true when a preferred tariff exists and its name differs from the
                    // fare modifier's name. A null fare modifier paired with a preferred tariff
                    // also counts as changed, while no preferred tariff gives false.
                    it != seat.fareModifier?.name
                } ?: false,
                tariffBedding = carInfo?.let {
                    // Bedding counts as included only when the car lists BEDCLOTHES and does not
                    // allow bedding selection. For example, BEDCLOTHES with selection possible
                    // gives included false and purchasable true.
                    RailwayAppliedPlace.TariffBedding(
                        isIncludedInTariff =
                            it.services.contains(CarService.BEDCLOTHES) &&
                            !it.isBeddingSelectionPossible,
                        canBePurchased = it.isBeddingSelectionPossible,
                        beddingSelected = seat.isBedding
                    )
                },
                refundable = seat.isRefundable,
                quoteDetails = mapPrice(price = seat.price)
            )
        }
    }

    /**
     * Public entry point; an empty list yields an empty map.
     */
    fun map(
        appliedSeatsJson: List<SeatRecord>
    ): Map<RecordIndex, SeatMap> =
        buildAppliedSeats(appliedSeats = appliedSeatsJson)
}
