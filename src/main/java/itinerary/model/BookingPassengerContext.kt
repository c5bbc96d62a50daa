/*
 * Turns a FullBooking into the passenger view of its route, in two passes over the same segment
 * list. The first pass groups segments by trip and then by record into Direction and Split values
 * of Flight items. The second pass groups them by record alone and turns each record that has fare
 * variants into AirlineTariffs keyed by RecordIndex. Since both passes group by the same field, a
 * tariff's recordIndex matches the Split it describes. Stations missing from the booking's station
 * map become bare airports built from their code.
 */
package itinerary.model

import app.booking.view.FullBooking
import app.locale.codes.CurrencyCode
import ru.zenvinex.api.booking.model.BookingSegmentJson
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.TransportStation

/**
 * A booking's itinerary as the order screens walk it: the directions (trip 0 there, trip 1 back)
 * with their records and flights, and the tariffs of every record that has fare variants.
 */
class BookingPassengerContext(
    val directions: List<Direction>,
    val airlineTariffs: Map<RecordIndex, AirlineTariffs>,
) {

    companion object {

        fun from(order: FullBooking): BookingPassengerContext = create(order)

        /**
         * Segments are grouped by trip index into directions, and inside a direction by record
         * index, both in the order the booking lists them. A record's first fare variant is its
         * initial one; a record without fare variants has no tariffs.
         */
        fun create(booking: FullBooking): BookingPassengerContext {
            val segments = booking.bookingSegmentList
            // A missing station map becomes empty, so every station then falls back to
            // station(code).
            val stations = booking.transportStations.orEmpty()
            // groupBy keeps keys in first-seen order, so directions follow the order in which
            // trips first appear, not their numeric index: trip indexes listed 1, 0 give trip 1
            // first. Each group holds at least one segment, so first() and last() do not throw,
            // and an empty segment list gives no directions.
            val directions = segments.groupBy { it.tripIndex }.values.map { tripSegments ->
                val first = tripSegments.first()
                val last = tripSegments.last()
                // Flight segment indexes come from mapIndexed within each record, so they restart
                // at 0 per record: a record of three segments numbers them 0, 1, 2, and the next
                // record starts again at 0.
                Direction(
                    records = tripSegments.groupBy { it.recordIndex }.map { (recordIndex, recordSegments) ->
                        Split(
                            recordIndex = recordIndex,
                            segments = recordSegments.mapIndexed { index, segment -> segment.toFlight(index, booking) },
                            fareTableExists = !booking.fareVariantsOf(recordIndex).isNullOrEmpty(),
                        )
                    },
                    departureStation = stations[first.departureAirportCode] ?: station(first.departureAirportCode),
                    arrivalStation = stations[last.arrivalAirportCode] ?: station(last.arrivalAirportCode),
                    firstAirlineCode = first.carrierCode.orEmpty(),
                    isSmart = booking.isSmartSplit(),
                )
            }
            val airlineTariffs = segments.groupBy { it.recordIndex }.mapNotNull { (recordIndex, recordSegments) ->
                val fareVariants = booking.fareVariantsOf(recordIndex)?.filterNotNull().orEmpty()
                // A record is left out when its index is beyond the fare variant list, its entry
                // is null, or every variant in it is null; the Split above tests the unfiltered
                // list instead.
                val initial = fareVariants.firstOrNull() ?: return@mapNotNull null
                RecordIndex(recordIndex) to AirlineTariffs(
                    tripIndex = recordSegments.first().tripIndex,
                    recordIndex = RecordIndex(recordIndex),
                    fareVariants = fareVariants,
                    airline = recordSegments.first().carrierCode?.let { booking.airlines[it] },
                    fareTableExists = true,
                    currencyCode = CurrencyCode(booking.currency),
                    initialFareVariant = initial,
                )
            }.toMap()
            return BookingPassengerContext(directions, airlineTariffs)
        }

        private fun FullBooking.fareVariantsOf(recordIndex: Int) = searchFareVariants?.getOrNull(recordIndex)

        /**
         * The code fills both arguments of TransportStation.airport, which the opener passes as
         * name and city.
         */
        private fun station(code: String) = TransportStation.airport(code, code)

        /**
         * Booking segments carry no equipment, terminal, cabin or transit data, so those fields
         * stay null or false. fullFlightNumber joins carrier and number, so AB and 123 give AB123,
         * and a missing part adds nothing.
         */
        private fun BookingSegmentJson.toFlight(segmentIndex: Int, booking: FullBooking) = Flight(
            segmentIndex = segmentIndex,
            recordIndex = recordIndex,
            tripIndex = tripIndex,
            departureDate = departureDateTime,
            arrivalDate = arrivalDateTime,
            flightTime = flightTime,
            departureAirportCode = departureAirportCode,
            equipment = null,
            airline = carrierCode?.let { booking.airlines[it] },
            operatingCarrier = null,
            arrivalAirportCode = arrivalAirportCode,
            isNightTransfer = false,
            hasTransitVisa = false,
            departureTerminal = null,
            arrivalTerminal = null,
            cabinClass = null,
            transportNumber = flightNumber,
            fullFlightNumber = carrierCode.orEmpty() + flightNumber.orEmpty(),
            transitSegments = null,
        )
    }
}
