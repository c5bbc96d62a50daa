package app.results.items

import app.avia.model.FlightKey
import app.locale2.Identifiable
import app.search.model.PortInfo
import org.joda.time.LocalDateTime
import place.AirlineCode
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
     * A flight segment. Dates are local to their airports; the flight time is in minutes.
     */
    data class FlightItem(
        override val id: Int,
        val aircraft: String?,
        val flightDesignator: FlightKey,
        val operatingCarrier: AirlineCode?,
        val fullFlightNumber: String?,
        val flightTime: Double,
        val departureDate: LocalDateTime?,
        val departureAirportCode: String,
        val departureAirport: String,
        val arrivalDate: LocalDateTime?,
        val arrivalAirportCode: String,
        val arrivalAirport: String,
        val departureCityName: String?,
        val arrivalCityName: String?,
        val multiFareTable: Boolean,
        val isExpanded: Boolean,
        val transitCities: List<String>,
    ) : SearchListItem()

    /**
     * A train segment. The travel time is in minutes.
     */
    data class TrainItem(
        override val id: Int,
        val trainName: String?,
        val carrier: AirlineInfo?,
        val transportNumber: String,
        val travelTime: Double,
        val departureDate: LocalDateTime?,
        val departureStation: String?,
        val arrivalDate: LocalDateTime?,
        val arrivalStation: String?,
        val departureCityName: String?,
        val arrivalCityName: String?,
        val carrierRating: Int?,
        val transitCities: List<String>,
        val isExpanded: Boolean,
        val departureDateMoscowTimeOffset: UiText? = null,
        val arrivalDateMoscowTimeOffset: UiText? = null,
        val initialStation: String? = null,
        val finalStation: String? = null,
        val isNeedOfflineTicket: Boolean = false,
    ) : SearchListItem()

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
    ) : SearchListItem()

    /**
     * The row of departure times of the alternative direct flights.
     */
    data class DirectFlightSelectorItem(
        override val id: Int,
        val directFlightUiStates: List<DirectFlightUiState>,
    ) : SearchListItem()
}
