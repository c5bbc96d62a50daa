/*
 * Immutable value for a station's code, city name and station name.
 */
package app.station

data class RailwayStation(
    val code: String,
    private val cityName: String,
    val stationName: String,
)
