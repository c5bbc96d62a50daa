package itinerary

/**
 * How a variant group reached the itinerary screen: from the results list (DEFAULT) or from the
 * direct flights block (DIRECT_ROUTE).
 */
enum class ItineraryRouteType {
    DEFAULT,
    DIRECT_ROUTE,
}
