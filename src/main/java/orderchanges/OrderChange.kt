package orderchanges

/**
 * One change of an order's flight, between the cities of [departureCityCode] and
 * [arrivalCityCode] (an exchange offer names them in its trips).
 */
sealed interface OrderChange

/** The flight arrives at a new [date] and [time]. */
data class ArrivalTimeChange(
    val departureCityCode: String,
    val arrivalCityCode: String,
    val date: String,
    val time: String,
    val isTransferUnavailable: Boolean,
) : OrderChange

/** The flight departs at a new [date] and [time]. */
data class DepartureTimeChange(
    val departureCityCode: String,
    val arrivalCityCode: String,
    val date: String,
    val time: String,
    val isTransferUnavailable: Boolean,
) : OrderChange

/** Another aircraft flies. */
data class PlaneTypeChange(
    val departureCityCode: String,
    val arrivalCityCode: String,
    val planeType: String,
) : OrderChange

/** The flight leaves from another terminal. */
data class TerminalChange(
    val departureCityCode: String,
    val arrivalCityCode: String,
    val terminal: String,
) : OrderChange

/** The flight is cancelled. */
data class CancellationChange(
    val departureCityCode: String,
    val arrivalCityCode: String,
) : OrderChange

/** The flight [oldTrip] is replaced by the flights [newTrips]. */
data class ExchangeOffer(
    val oldTrip: ChangedTrip,
    val newTrips: List<ChangedTrip>,
    val isTransferUnavailable: Boolean,
) : OrderChange

/** A flight of an exchange offer; dates read as "d MMMM yyyy", times as "HH:mm". */
data class ChangedTrip(
    val flightNumber: String,
    val departureCityCode: String,
    val departureAirport: ChangedAirport?,
    val departureDate: String,
    val departureTime: String,
    val arrivalCityCode: String,
    val arrivalAirport: ChangedAirport?,
    val arrivalDate: String,
    val arrivalTime: String,
)

/** An airport of a changed flight, by its code. */
data class ChangedAirport(val code: String)
