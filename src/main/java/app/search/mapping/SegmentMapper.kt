/*
 * Converts one response segment into a flight or a railway segment model chosen by its transport
 * kind and wraps the outcome in a Result. Both builders copy the shared fields the same way and
 * replace a missing transfer duration, night-transfer flag, transit-visa flag and tech-stop list
 * with 0, false, false and an empty list. The railway builder also carries the marketing carrier
 * list, electronic registration and the initial and final stations.
 */
package app.search.mapping

import app.model.TransportCode
import app.search.segments.CarrierImpl
import app.search.segments.FlightSegmentImpl
import app.search.segments.RailwaySegmentImpl
import com.google.gson.JsonParseException
import place.AirlineCode
import place.FlightNumbers
import rail.routing.LocationCode
import app.search.model.Segment
import app.search.model.SegmentUid
import ru.zenvinex.search.internal.data.network.model.SearchResponse
import ru.zenvinex.assistant.data.network.model.message.answer.VehicleTypeJson

/**
 * The carrier gets null as its fourth argument, so flight segments never carry the marketing
 * carrier list that railway segments do; equipment is wrapped only when present.
 */
private fun SearchResponse.TravelSegmentJson.toPelmeTix(segmentId: String) = FlightSegmentImpl(
    uid = SegmentUid(segmentId),
    carrier = CarrierImpl(
        AirlineCode(operatingCarrier),
        AirlineCode(marketingCarrier),
        equipment?.let { TransportCode(it) },
        null,
    ),
    number = FlightNumbers.of(number),
    transportNumber = transportNumber,
    departure = LocationCode.of(departure),
    departureTime = departureDatetime,
    arrival = LocationCode.of(arrival),
    arrivalTime = arrivalDatetime,
    isCarrierTransfer = virtualConnection,
    travelTime = duration,
    transferDuration = transferDuration ?: 0,
    isNightTransfer = nightTransfer ?: false,
    hasTransitVisa = transitVisa ?: false,
    transitStops = techStops?.map { LocationCode.of(it) } ?: emptyList(),
)

/**
 * Electronic registration defaults to true when absent, unlike the other flags that default to
 * false; missing initial or final stations stay null.
 */
private fun SearchResponse.TravelSegmentJson.toTrainSegment(segmentId: String) = RailwaySegmentImpl(
    uid = SegmentUid(segmentId),
    carrier = CarrierImpl(
        AirlineCode(operatingCarrier),
        AirlineCode(marketingCarrier),
        equipment?.let { TransportCode(it) },
        marketingCarriers?.map { AirlineCode(it) }
    ),
    number = FlightNumbers.of(number),
    transportNumber = transportNumber,
    departure = LocationCode.of(departure),
    departureTime = departureDatetime,
    arrival = LocationCode.of(arrival),
    arrivalTime = arrivalDatetime,
    isCarrierTransfer = virtualConnection,
    travelTime = duration,
    transferDuration = transferDuration ?: 0,
    isNightTransfer = nightTransfer ?: false,
    hasTransitVisa = transitVisa ?: false,
    transitStops = techStops?.map { LocationCode.of(it) } ?: emptyList(),
    hasElectronicRegistration = electronicRegistration ?: true,
    initialStation = initialStation?.let { LocationCode.of(it) },
    finalStation = finalStation?.let { LocationCode.of(it) }
)

/**
 * Only a missing transport kind becomes a failed Result; an exception thrown while building, e.g.
 * by LocationCode.of or FlightNumbers.of, propagates out of this function instead.
 */
fun toSegment(segmentId: String, segmentJson: SearchResponse.TravelSegmentJson): Result<Segment> {
    if (segmentJson.transportKind == null) {
        return Result.failure(JsonParseException("Пустой или неизветнвый вид перевозки (segmentId=$segmentId)"))
    }

    // Both enum values are handled with no else branch, and the null case has already returned
    // above.
    val segment = when (segmentJson.transportKind) {
        VehicleTypeJson.AIRPLANE -> segmentJson.toPelmeTix(segmentId)
        VehicleTypeJson.TRAIN -> segmentJson.toTrainSegment(segmentId)
    }
    return Result.success(segment)
}
