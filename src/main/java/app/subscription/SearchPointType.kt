package app.subscription

/**
 * Marks whether a code in BraraRiaPart is a city or an airport.
 */
enum class SearchPointType {
    CITY, AIRPORT
}
