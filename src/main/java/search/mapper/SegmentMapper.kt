/*
 * Converts one raw travel segment into a flight or railway segment, choosing the builder by
 * transport kind and wrapping the outcome in a Result. Both builders copy the same identity,
 * carrier, timing and location fields. Location codes are parsed with LocationCode.parser and
 * date-times are converted with DateTimeConverter. A missing transfer duration becomes 0, missing
 * night-transfer and transit-visa flags become false, and absent techStops give an empty list of
 * transit stops.
 */
package search.mapper

import app.travel.FlightSegmentImpl
import app.travel.RailwaySegmentImpl
import app.travel.CarrierImpl
import app.search.mapping2.DateTimeConverter
import rail.routing.CarrierCode
import rail.routing.Identifier
import rail.routing.Label
import rail.routing.LocationCode
import rail.routing.Segment
import rail.routing.TransportCode
import ru.zenvinex.assistant.data.network.model.message.answer.SearchResponse
import ru.zenvinex.assistant.data.network.model.message.answer.VehicleTypeJson

/**
 * A null transport kind, or an exception thrown while building a segment, becomes a failed
 * Result for that segment only.
 */
fun mapSegment(
    segmentId: String,
    segmentJson: SearchResponse.TravelSegmentJson,
): Result<Segment> =
    when (segmentJson.transportKind) {
        // A null kind fails at once with the segment id in its message; no other field is read.
        null ->
            Result.failure(
                Exception(
                    "Пустой или неизветнвый вид перевозки (segmentId=$segmentId)"
                )
            )
        // runCatching turns an exception thrown by a location parse, date conversion or
        // constructor into a failed Result, which mapSegmentEntry records before dropping this
        // segment.
        VehicleTypeJson.AIRPLANE -> runCatching { segmentJson.toFlightSegment(segmentId) }
        VehicleTypeJson.TRAIN -> runCatching { segmentJson.toTrainSegment(segmentId) }
    }

/**
 * Flight segments pass null as the carrier's fourth argument, where train segments pass the mapped
 * marketingCarriers list.
 */
private fun SearchResponse.TravelSegmentJson.toFlightSegment(
    segmentId: String
): FlightSegmentImpl =
    FlightSegmentImpl(
        uid = Label(segmentId),
        carrier = CarrierImpl(
            CarrierCode(operatingCarrier),
            CarrierCode(marketingCarrier),
            equipment?.let { TransportCode(it) },
            null
        ),
        number = Identifier(number),
        transportNumber = transportNumber,
        departure = LocationCode.parser.parse(departure),
        departureTime = DateTimeConverter.toJodaDateTime(departureDatetime),
        arrival = LocationCode.parser.parse(arrival),
        arrivalTime = DateTimeConverter.toJodaDateTime(arrivalDatetime),
        isCarrierTransfer = virtualConnection,
        travelTime = duration,
        transferDuration = transferDuration ?: 0,
        isNightTransfer = nightTransfer ?: false,
        hasTransitVisa = transitVisa ?: false,
        transitStops = techStops?.map { LocationCode.parser.parse(it) } ?: emptyList(),
    )

/**
 * Unlike the flight builder, this one treats a missing electronicRegistration as true. It parses
 * initialStation and finalStation only when present, leaving them null otherwise, and a null
 * marketingCarriers stays null in the carrier.
 */
private fun SearchResponse.TravelSegmentJson.toTrainSegment(
    segmentId: String
): RailwaySegmentImpl =
    RailwaySegmentImpl(
        uid = Label(segmentId),
        carrier = CarrierImpl(
            CarrierCode(operatingCarrier),
            CarrierCode(marketingCarrier),
            equipment?.let { TransportCode(it) },
            marketingCarriers?.map { CarrierCode(it) }
        ),
        number = Identifier(number),
        transportNumber = transportNumber,
        departure = LocationCode.parser.parse(departure),
        departureTime = DateTimeConverter.toJodaDateTime(departureDatetime),
        arrival = LocationCode.parser.parse(arrival),
        arrivalTime = DateTimeConverter.toJodaDateTime(arrivalDatetime),
        isCarrierTransfer = virtualConnection,
        travelTime = duration,
        transferDuration = transferDuration ?: 0,
        isNightTransfer = nightTransfer ?: false,
        hasTransitVisa = transitVisa ?: false,
        transitStops = techStops?.map { LocationCode.parser.parse(it) } ?: emptyList(),
        hasElectronicRegistration = electronicRegistration ?: true,
        initialStation = initialStation?.let { LocationCode.parser.parse(it) },
        finalStation = finalStation?.let { LocationCode.parser.parse(it) },
    )
