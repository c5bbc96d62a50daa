/*
 * Converts applied-seat records from the seating model into booking-domain seat maps, keyed first
 * by record, then by segment, then by passenger. mapAppliedSeats is the only public entry, and it
 * passes through mapRecordSeats to mapSegmentSeats. That step pairs each applied seat with the
 * passenger's preferred standard choice and hands both, with the car list, to mapSeatPlacing.
 * mapSeatPlacing builds either a place with seat prices, carrier and bedding, or a seat tied to an
 * accompanying adult. Lookups that find no match give null or an empty string instead of failing,
 * except for a missing adult index.
 */
package seats.mapping

import app.carriage.ServiceClass
import app.carriage.CarriageNumber
import app.carriage2.CarriageTypeMapper
import seat.products.CompartmentMapper
import app.carriage2.PassengerTypeMapper
import app.seatmap2.CarInfo
import app.seatmap2.CarService
import app.seatmap2.PassengerPlaceChoice
import app.seatmap2.SeatInfo
import app.seats2.SeatNumber
import app.seating.model.Price2
import app.seating.model.SeatAssignment
import app.seating.model.SeatRecord
import app.seating.model.SeatingMode
import app.seating.model.SeatingPlan
import app.railway.booking.PriceBreakdown
import app.railway.booking.RailwayAppliedPlace
import app.railway.booking.RailwayAppliedPlacingWithAdult
import app.railway.booking.RailwayPlacing
import app.railway.booking.SeatMap
import app.locale.codes.CurrencyCode
import fare.groups.TariffGroups
import railway.PlaceType
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex

class SeatMapper {

    /**
     * associate keeps the last entry when two records share a recordIndex.
     */
    private fun mapRecordSeats(
        appliedSeatsJson: List<SeatRecord>
    ): Map<RecordIndex, SeatMap> = appliedSeatsJson.associate { recordSeats: SeatRecord ->
        Pair(
            recordSeats.recordIndex.let(::RecordIndex),
            SeatMap(
                segments = mapSegmentSeats(
                    seatingPlan = recordSeats.seats,
                    preferredSeatingJson = recordSeats.seats.preferredSeating
                )
            )
        )
    }

    /**
     * A single seatNumber takes precedence over seatRange: given number 12, the map has one entry,
     * for 12. Only when seatNumber is null does each seat in the range add its own entry, and when
     * both are null the map is empty.
     */
    private fun mapSeatPrices(
        appliedSeatsJson: SeatAssignment
    ): Map<SeatNumber, PlaceType> = buildMap {
        appliedSeatsJson.seatNumber?.let { seatNumber: String ->
            val seatNumberObject = seatNumber.let(::SeatNumber)
            set(
                key = seatNumberObject,
                value = appliedSeatsJson.seatType.let(CompartmentMapper::toDomainCompartment)
            )
        } ?: appliedSeatsJson.seatRange?.forEach { suggestedSeat: SeatInfo ->
            val seatNumber = suggestedSeat.seatNumber.let(::SeatNumber)
            set(
                key = seatNumber,
                value = suggestedSeat.seatType.let(CompartmentMapper::toDomainCompartment)
            )
        }
    }

    /**
     * Returns the first standard choice that matches both indexes, or null when there is no
     * standard list or no match.
     */
    private fun findSeatForPassenger(
        preferredSeatingJson: TariffGroups,
        segmentIndex: Int,
        passengerIndex: Int
    ): PassengerPlaceChoice? {
        return preferredSeatingJson.standard?.let { standard ->
            standard.find { it.segmentIndex == segmentIndex && it.passengerIndex == passengerIndex }
        }
    }

    private fun mapSegmentSeats(
        seatingPlan: SeatingPlan,
        preferredSeatingJson: TariffGroups
    ): Map<SegmentIndex, Map<PassengerIndex, RailwayPlacing>> = buildMap {
        // Seats are grouped by segment and then keyed by passenger. For example, applied seats
        // (seg 0, pax 0), (seg 0, pax 1) and (seg 1, pax 0) give {0: {0, 1}, 1: {0}}. If a
        // passenger repeats within one segment, the last seat is kept.
        seatingPlan.appliedSeating.groupBy { seat -> seat.segmentIndex.let(::SegmentIndex) }
            .forEach { (segment, passengers) ->
                set(
                    key = segment,
                    value = passengers
                        .map { passenger ->
                            Pair(
                                passenger.passengerIndex.let(::PassengerIndex),
                                mapSeatPlacing(
                                    seat = passenger,
                                    cars = seatingPlan.cars,
                                    preferredSeat = passenger.let {
                                        findSeatForPassenger(
                                            preferredSeatingJson,
                                            it.segmentIndex,
                                            it.passengerIndex
                                        )
                                    }
                                )
                            )
                        }.toMap()
                )
            }
    }

    /**
     * Total and markup share the one currency code.
     */
    private fun Price2.toPriceRange(): PriceBreakdown {
        val price = this
        val currency = price.currency.let(::CurrencyCode)
        return PriceBreakdown(Price(price.total, currency), Price(price.markup, currency))
    }

    private fun mapSeatPlacing(
        seat: SeatAssignment,
        cars: List<CarInfo>,
        preferredSeat: PassengerPlaceChoice?
    ): RailwayPlacing = when (seat.type) {
        SeatingMode.SEAT -> seat.let { appliedSeat: SeatAssignment ->
            RailwayAppliedPlace(
                train = appliedSeat.carType.let(CarriageTypeMapper::toCarriageType),
                compartment = appliedSeat.serviceClass.let(::ServiceClass),
                price = mapSeatPrices(appliedSeat),
                carrier = appliedSeat.let { car ->
                    cars.find { it.carNumber == car.carNumber && it.serviceClass == car.serviceClass }
                        ?.carrierName
                } ?: "",
                carriageNumber = appliedSeat.carNumber.let(::CarriageNumber),
                passengerType = appliedSeat.fareModifier.let(PassengerTypeMapper::toPassengerType),
                recommendedSeat = preferredSeat?.preferredTariffType?.name.let {
                    it != null && it != appliedSeat.fareModifier?.name
                },
                bedding = run {
                    val car = cars.find {
                        it.carNumber == appliedSeat.carNumber
                                && it.serviceClass == appliedSeat.serviceClass
                    }
                    car?.let {
                        RailwayAppliedPlace.Bedding(
                            isSelected = it.services.contains(CarService.BEDCLOTHES) && !it.isBeddingSelectionPossible,
                            isSelectionPossible = it.isBeddingSelectionPossible,
                            isRegistrationRequired = appliedSeat.hasElectronicRegistration
                        )
                    }
                },
                isRefundable = appliedSeat.refundable,
                bookingPrice = appliedSeat.price.toPriceRange(),
            )   
        }
        // A seat in this mode must carry adultPassengerIndex, and requireNotNull throws
        // IllegalArgumentException when it is null.
        SeatingMode.WITH_ADULT -> seat.let { appliedSeat: SeatAssignment ->
            RailwayAppliedPlacingWithAdult(
                passengerIndex = appliedSeat.passengerIndex.let(::PassengerIndex),
                withAdultIndex = requireNotNull(appliedSeat.adultPassengerIndex).let(::PassengerIndex),
                passengerType = appliedSeat.fareModifier.let(PassengerTypeMapper::toPassengerType),
                bookingPrice = appliedSeat.price.toPriceRange()
            )
        }
    }

    fun mapAppliedSeats(
        appliedSeatsJson: List<SeatRecord>
    ): Map<RecordIndex, SeatMap> = mapRecordSeats(appliedSeatsJson)

}
