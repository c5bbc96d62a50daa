/*
 * Takes the Itinerary held by the BaggageHolder, converts it to ItineraryViewParams and pushes the
 * booking itinerary screen with hasChanges fixed to false. The conversion gives the same
 * Direction, Split and Flight shape that BookingPassengerContext builds from a FullBooking, but
 * from the itinerary2 model. Airport or rail stations are picked by each segment's transport type.
 * Cabin type comes from the first segment, and the smart-split flag sets both each direction's
 * isSmart and the flight type.
 */
package itinerary.usecase

import app.checkout.BaggageHolder
import app.model.TransportMode
import app.navigation3.OrderNavigator
import app.navigation3.ScreenFactory
import itinerary.model.Direction
import itinerary.model.Flight
import itinerary.model.ItineraryViewParams
import itinerary.model.Split
import itinerary2.Itinerary
import itinerary2.Segment
import itinerary2.TransportType
import itineraryparams.ItineraryParams
import ru.zenvinex.api.booking.model.AirlineJson
import ru.zenvinex.api.booking.model.search.FlightType
import ru.zenvinex.core.main.model.TransportStation
import ru.zenvinex.itinerary.navigation.ItineraryStep

/**
 * Opens the flight details sheet of the booking in progress over the booking flow: the directions
 * are the itinerary's trips, each split by record, as the booking holds them. Nothing opens before
 * the itinerary is loaded. The itinerary holds no airline or aircraft names, so the sheet shows
 * their codes.
 */
internal class BookingItineraryOpener(
    private val router: OrderNavigator,
    private val itineraryRepository: BaggageHolder,
) : OpenItineraryUseCase {

    override fun open(step: ItineraryStep) {
        // With no itinerary yet, the call returns without navigating and without reporting
        // anything.
        val itinerary = itineraryRepository.itinerary ?: return
        router.navigateTo(
            ScreenFactory.bookingItineraryScreen(ItineraryParams(itinerary.toViewParams(), hasChanges = false), step)
        )
    }

    /**
     * Directions follow the iteration order of trips, and records inside a trip follow the order
     * in which they first appear among its segments. A Split counts as having a fare table only
     * when all of its segments do.
     */
    private fun Itinerary.toViewParams() = ItineraryViewParams(
        directions = trips.values.map { trip ->
            Direction(
                records = trip.segments.groupBy { it.recordIndex }.map { (recordIndex, segments) ->
                    Split(
                        recordIndex = recordIndex.value,
                        segments = segments.map { it.toFlight() },
                        fareTableExists = segments.all { it.fareTableExists },
                    )
                },
                departureStation = trip.segments.first().let { it.station(it.departure.locationInfo) },
                arrivalStation = trip.segments.last().let { it.station(it.arrival.locationInfo) },
                firstAirlineCode = trip.segments.first().carrierInfo.marketingCarrier.code,
                isSmart = isSmart,
            )
        },
        transportStations = segments.flatMap {
            // Keyed by location code. A code seen twice, such as a transfer point that ends one
            // segment and starts the next, keeps the pair written last.
            listOf(
                it.departure.locationCode.code to it.station(it.departure.locationInfo),
                it.arrival.locationCode.code to it.station(it.arrival.locationInfo),
            )
        }.toMap(),
        aircrafts = emptyMap(),
        airlineNames = emptyMap(),
        flightType = if (isSmart) FlightType.SMART_SPLIT else null,
        cabinType = firstSegment.cabinClass,
        transportModes = records.entries.associate { (recordIndex, record) ->
            recordIndex.value to when (record.transportType) {
                // This when has no else branch, so adding a TransportType stops compilation here
                // and in station until it is mapped.
                TransportType.AIRPLANE -> TransportMode.AIRPLANE
                TransportType.RZD -> TransportMode.TRAIN
            }
        },
        transferCities = null,
    )

    /**
     * The station kind follows the segment's own type, so one trip can mix airports and rail
     * stations.
     */
    private fun Segment.station(location: place.LocationInfo) = when (type) {
        TransportType.AIRPLANE -> TransportStation.airport(location.locationName, location.cityName)
        TransportType.RZD -> TransportStation.rzdStation(location.locationName, location.cityName)
    }

    /**
     * flightTime keeps whole minutes only, so 95 minutes 40 seconds becomes 95.0. Both airlines
     * carry codes with null names.
     */
    private fun Segment.toFlight() = Flight(
        segmentIndex = segmentIndex.value,
        recordIndex = recordIndex.value,
        tripIndex = tripIndex.value,
        departureDate = departure.date,
        arrivalDate = arrival.date,
        flightTime = travelDuration.inWholeMinutes.toDouble(),
        // The sheet (FlightItemsBuilder) reads a Flight's two codes crosswise.
        departureAirportCode = arrival.locationCode.code,
        equipment = carrierInfo.transportModelCode?.value,
        airline = AirlineJson(name = null, code = carrierInfo.marketingCarrier.code),
        operatingCarrier = AirlineJson(name = null, code = carrierInfo.operatingCarrier.code),
        arrivalAirportCode = departure.locationCode.code,
        isNightTransfer = isNightTransfer,
        hasTransitVisa = isTransitVisaRequired,
        departureTerminal = departure.terminalLabel,
        arrivalTerminal = arrival.terminalLabel,
        cabinClass = cabinClass,
        transportNumber = transportNumber,
        fullFlightNumber = carrierInfo.marketingCarrier.code + transportNumber,
        transitSegments = transitSegments,
    )
}
