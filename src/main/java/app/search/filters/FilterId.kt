package app.search.filters

import java.io.Serializable

/**
 * Identifies one filter control or one selected-filter chip on the filters screen. Values travel
 * inside serializable params, so every id is serializable; the objects compare by identity and the
 * trip-bound ids by their trip index.
 */
sealed class FilterId : Serializable {

    // Vehicle
    data object Airplane : FilterId()
    data object Train : FilterId()

    // Baggage
    data object Baggage : FilterId()
    data object BaggageIncluded : FilterId()

    // Transfers
    data object TransferType : FilterId()
    data object NoTransfers : FilterId()
    data object ZeroTransfers : FilterId()
    data object OneTransfer : FilterId()
    data object TwoTransfers : FilterId()
    data object NightTransfer : FilterId()
    data object AirportChange : FilterId()
    data object DirectSelected : FilterId()
    data object TransferDuration : FilterId()

    // Travel time
    data object TravelTime : FilterId()
    data object EveryTripDuration : FilterId()
    data object TripSlider : FilterId()
    data object Start : FilterId()
    data object End : FilterId()
    data object Empty : FilterId()

    // Options
    data object Cities : FilterId()
    data object Transport : FilterId()
    data object Stations : FilterId()
    data object Airlines : FilterId()
    data object Airline : FilterId()
    data object AirplaneType : FilterId()
    data object TrainName : FilterId()
    data object TransferCities : FilterId()
    data object DepartureAirports : FilterId()
    data object ArrivalAirports : FilterId()
    data object FirstCityAirports : FilterId()
    data object SecondCityAirports : FilterId()

    /** Arrival time window of the trip at [tripIndex]. */
    data class Arrival(val tripIndex: Int) : FilterId()

    /** Departure time window of the trip at [tripIndex]. */
    data class Departure(val tripIndex: Int) : FilterId()
}
