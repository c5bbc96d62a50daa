package app.results.items

import app.avia.model.FlightKey
import app.locale2.Identifiable
import app.model.TransportCode
import app.search.model.PortInfo
import org.joda.time.LocalDateTime
import place.AirlineCode
import place.FlightNumbers
import ru.zenvinex.api.booking.model.search.FlightType
import text.UiText
import uistate.DirectFlightUiState

/**
 * One row of the itinerary list. The builders make them in display order and the itinerary
 * delegates draw each subtype; the id tells rows apart between two builds.
 */
sealed class SearchListItem : Identifiable<Int> {

    /**
     * Shown above everything else for a smart split, a charter or a special fare.
     */
    data class FlightTypeBlock(
        override val id: Int,
        val flightType: FlightType,
    ) : SearchListItem()

    /**
     * Space between two directions.
     */
    data class DirectionDivider(
        override val id: Int,
    ) : SearchListItem()

    /**
     * Closes a direction's card.
     */
    data class DirectionFooter(
        override val id: Int,
    ) : SearchListItem()

    /**
     * Head of a direction: its cities, its whole duration in minutes and its number of transfers.
     */
    data class DirectionTitle(
        override val id: Int,
        val departureCityName: String,
        val arrivalCityName: String,
        val tripDuration: Double,
        val isFirstDirection: Boolean,
        val isOnlyRailwayTrip: Boolean,
        val transfersCount: Int,
    ) : SearchListItem()

    /**
     * A flight segment. Dates are local to their airports; the flight time is in minutes. The
     * delegates read it under the names of the shown parts (designator, aircraft, dates).
     */
    data class FlightItem(
        override val id: Int,
        val aircraftName: String?,
        val airline: String,
        val operatedBy: String?,
        val flightNumber: String,
        val fullFlightNumber: String?,
        val flightTime: Double,
        val depTime: LocalDateTime?,
        val departureAirportCode: String?,
        val departureAirportName: String,
        val arrTime: LocalDateTime?,
        val arrivalAirportCode: String?,
        val arrivalAirportName: String,
        val departureCityName: String?,
        val arrivalCityName: String?,
        val multiFareTable: Boolean,
        val isExpanded: Boolean,
        val transitCities: List<String>,
    ) : SearchListItem() {
        /**
         * As the itinerary's mapper builds it from a search segment: the carrier codes, the
         * aircraft's name, the designator and the flight time in minutes.
         */
        constructor(
            id: Int,
            departureCarrierCode: AirlineCode,
            arrivalCarrierCode: AirlineCode,
            carrierName: String?,
            fullFlightNumber: String?,
            number: FlightKey,
            durationMinutes: Int,
            departureTime: LocalDateTime?,
            departureAirportCode: String?,
            departureAirportName: String,
            arrivalTime: LocalDateTime?,
            arrivalAirportCode: String?,
            arrivalAirportName: String,
            departureCity: String?,
            arrivalCity: String?,
            isExclusiveFare: Boolean,
            isExpanded: Boolean,
            intervals: List<String>,
        ) : this(
            id = id,
            aircraftName = carrierName,
            airline = departureCarrierCode.code,
            operatedBy = arrivalCarrierCode.code,
            flightNumber = number.flightNumber.value,
            fullFlightNumber = fullFlightNumber,
            flightTime = durationMinutes.toDouble(),
            depTime = departureTime,
            departureAirportCode = departureAirportCode,
            departureAirportName = departureAirportName,
            arrTime = arrivalTime,
            arrivalAirportCode = arrivalAirportCode,
            arrivalAirportName = arrivalAirportName,
            departureCityName = departureCity,
            arrivalCityName = arrivalCity,
            multiFareTable = isExclusiveFare,
            isExpanded = isExpanded,
            transitCities = intervals,
        )

        val aircraft: String? get() = aircraftName
        val flightDesignator: FlightKey get() = FlightKey(AirlineCode(airline), FlightNumbers(flightNumber))
        val operatingCarrier: String? get() = operatedBy
        val departureDate: LocalDateTime? get() = depTime
        val arrivalDate: LocalDateTime? get() = arrTime
        val departureAirport: String get() = departureAirportName
        val arrivalAirport: String get() = arrivalAirportName
    }

    /**
     * A train segment. The travel time is in minutes; the train's name stands where a flight has
     * its aircraft.
     */
    data class TrainItem(
        override val id: Int,
        val aircraftName: String?,
        val airline: AirlineInfo?,
        val flightNumber: String,
        val flightTime: Double,
        val depTime: LocalDateTime?,
        val departureAirportName: String,
        val arrTime: LocalDateTime?,
        val arrivalAirportName: String,
        val departureCityName: String?,
        val arrivalCityName: String?,
        val airlineRating: Int?,
        val transitCities: List<String>,
        val isExpanded: Boolean,
        val departureDateMoscowTimeOffset: UiText? = null,
        val arrivalDateMoscowTimeOffset: UiText? = null,
        val initialStation: String? = null,
        val finalStation: String? = null,
        val isNeedOfflineTicket: Boolean = false,
        val logoRes: Int? = null,
    ) : SearchListItem() {
        /**
         * As the itinerary's mapper builds it from a railway segment: the route's end stations
         * (changePlace, changeCity), the offline ticket flag (shouldChange) and the Moscow day
         * offsets.
         */
        constructor(
            id: Int,
            airline: AirlineInfo?,
            trainNumber: TransportCode?,
            trainName: String?,
            durationMinutes: Int,
            departureTime: LocalDateTime?,
            departureStationCode: String,
            arrivalTime: LocalDateTime?,
            arrivalStationCode: String,
            departureCity: String?,
            arrivalCity: String?,
            logoRes: Int?,
            intervals: List<String>,
            shouldChange: Boolean,
            changePlace: String?,
            changeCity: String?,
            dateOffset: UiText?,
            arrivalDateOffset: UiText?,
        ) : this(
            id = id,
            aircraftName = trainName,
            airline = airline,
            flightNumber = trainNumber?.code.orEmpty(),
            flightTime = durationMinutes.toDouble(),
            depTime = departureTime,
            departureAirportName = departureStationCode,
            arrTime = arrivalTime,
            arrivalAirportName = arrivalStationCode,
            departureCityName = departureCity,
            arrivalCityName = arrivalCity,
            airlineRating = null,
            transitCities = intervals,
            isExpanded = false,
            departureDateMoscowTimeOffset = dateOffset,
            arrivalDateMoscowTimeOffset = arrivalDateOffset,
            initialStation = changePlace,
            finalStation = changeCity,
            isNeedOfflineTicket = shouldChange,
            logoRes = logoRes,
        )

        val trainName: String? get() = aircraftName
        val carrier: AirlineInfo? get() = airline
        val transportNumber: String get() = flightNumber
        val travelTime: Double get() = flightTime
        val departureDate: LocalDateTime? get() = depTime
        val arrivalDate: LocalDateTime? get() = arrTime
        val departureStation: String get() = departureAirportName
        val arrivalStation: String get() = arrivalAirportName
    }

    /**
     * The carriage types a train segment offers, one of them selected.
     */
    data class TrainCarriageTypeItem(
        override val id: Int,
        val carTypes: List<CarType>,
    ) : SearchListItem()

    /**
     * A change between two segments; the duration is in minutes.
     */
    data class Change(
        override val id: Int,
        val airport: PortInfo?,
        val duration: Double,
        val isNightChange: Boolean,
        val isAirportChange: Boolean,
        val isSmartSplit: Boolean,
        val hasTransitVisa: Boolean,
        val arrivalAirportCode: String?,
        val departureAirportCode: String?,
        val isChangeTransport: Boolean?,
        val isRzd: Boolean,
        val isRailwayStationChange: Boolean?,
        val transferCityName: String?,
        val needShowSelfChange: Boolean = false,
    ) : SearchListItem() {
        /**
         * As the itinerary's mapper builds it between two search segments: the airports it leaves
         * and reaches (departAirportCode is where the first segment lands), the city's dative form
         * and the self transfer (isChangeCompany).
         */
        constructor(
            id: Int,
            airport: PortInfo?,
            cityNameForm: String?,
            durationInHours: Int,
            isNight: Boolean,
            isAirportChange: Boolean,
            isChangeCompany: Boolean,
            isTransFer: Boolean,
            departAirportCode: String?,
            arriveAirportCode: String?,
            isSmartSplit: Boolean,
            isChangeTransport: Boolean,
            isRailwayStationChange: Boolean,
        ) : this(
            id = id,
            airport = airport,
            duration = durationInHours.toDouble(),
            isNightChange = isNight,
            isAirportChange = isAirportChange,
            isSmartSplit = isSmartSplit,
            hasTransitVisa = isTransFer,
            arrivalAirportCode = departAirportCode,
            departureAirportCode = arriveAirportCode,
            isChangeTransport = isChangeTransport,
            isRzd = isChangeTransport,
            isRailwayStationChange = isRailwayStationChange,
            transferCityName = cityNameForm,
            needShowSelfChange = isChangeCompany,
        )
    }

    /**
     * The row of departure times of the alternative direct flights.
     */
    data class DirectFlightSelectorItem(
        override val id: Int,
        val directFlightUiStates: List<DirectFlightUiState>,
    ) : SearchListItem()
}
