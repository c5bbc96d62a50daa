/*
 * Lookup tables that turn a booking's codes into names, each keyed by code. A table absent from
 * the JSON stays an empty map: every parameter has a default, which gives Gson a no-argument
 * constructor.
 */
package ru.zenvinex.api.booking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The code tables of a booking: airports, railway and bus stations, cities, airlines and aircraft
 * by their codes.
 */
class Codes(
    @SerializedName("airports") val airportsJson: HashMap<String, AirportJson> = HashMap(),
    @SerializedName("railway_stations") val railwayStationsJson: HashMap<String, RailwayStationJson> = HashMap(),
    @SerializedName("bus_stations") val busStationsJson: HashMap<String, BusStationJson> = HashMap(),
    @SerializedName("cities") val cities: HashMap<String, City> = HashMap(),
    @SerializedName("airlines") val airlines: HashMap<String, AirlineJson> = HashMap(),
    @SerializedName("aircrafts") val aircrafts: HashMap<String, String> = HashMap(),
) : Serializable {

    /**
     * Entry of airportsJson: the airport's full name and its city's record.
     */
    class AirportJson(
        @SerializedName("airport") val airportFullName: String?,
        @SerializedName("city") val city: City?,
    ) : Serializable

    /**
     * Entry of railwayStationsJson, keyed by station code.
     */
    class RailwayStationJson(
        @SerializedName("station") val stationName: String?,
        @SerializedName("city") val city: City,
    ) : Serializable

    /**
     * Entry of busStationsJson, shaped like the railway one.
     */
    class BusStationJson(
        @SerializedName("station") val busStationName: String?,
        @SerializedName("city") val city: City,
    ) : Serializable
}
