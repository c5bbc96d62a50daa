package routeinfo

import app.search.model.SearchVariant
import app.search.query.SearchQuery
import java.io.Serializable

/**
 * The smart route info of a search result ticket: what it is opened on.
 */
interface BookingRouteInfo {

    /** The ticket the info is opened on and the search that found it. */
    class Params(
        val ticket: Ticket,
        val searchInfo: SearchInfo,
    ) : Serializable

    class Ticket(val variant: SearchVariant) : Serializable

    class SearchInfo(val tripParts: SearchQuery) : Serializable
}
