package analytics4

import app.params.ParamsBase
import app.search.query.DateSelection
import app.search.query.SearchQuery
import java.util.Date
import ru.zenvinex.api.booking.model.BaseTicketResponse

/**
 * The route parameters (TripAnalytics.kt) as the events call them: through the object, with the
 * event as the first argument.
 */
object TripAnalytics {

    fun <T : SearchQuery?> putSearchRouteParams(
        params: ParamsBase,
        searchQuery: T,
        transferDepartureDate: DateSelection? = null,
        returnDate: DateSelection? = null,
    ): T = params.putSearchRouteParams(searchQuery, transferDepartureDate, returnDate)

    fun <T : BaseTicketResponse?> putOrderRouteParams(params: ParamsBase, order: T): T =
        params.putOrderRouteParams(order)

    /** The form's route: the passengers are the adults, children and both kinds of infants. */
    fun putRouteDetails(
        params: ParamsBase,
        departureCode: String?,
        arrivalCode: String?,
        departureDate: Date?,
        returnDate: Date?,
        passengersAdults: Int,
        passengersChildren: Int,
        passengersInfantsWithoutSeats: Int,
        passengersInfantsWithSeats: Int,
        cabinClass: String?,
    ) {
        val infants = passengersInfantsWithoutSeats + passengersInfantsWithSeats
        params.putRouteDetails(
            departureIataCode = departureCode,
            arrivalIataCode = arrivalCode,
            departureDate = departureDate,
            returnDate = returnDate,
            passengers = passengersAdults + passengersChildren + infants,
            adults = passengersAdults,
            childs = passengersChildren,
            infants = infants,
            cabinClass = cabinClass,
        )
    }
}
