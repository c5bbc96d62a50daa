/*
 * Lookup tables that Gson fills, keyed by code string, for airports, cities, airlines, railway and
 * bus stations. Aircraft map straight to a plain string, while airport entries carry their own
 * city record.
 */
package ru.zenvinex.booking.data.network.model.itinerary

import com.google.gson.annotations.SerializedName

class CodesJson(
    @SerializedName("airports") val airports: HashMap<String, AirportInfoJson>,
    @SerializedName("cities") val cities: HashMap<String, CityInfoJson>,
    @SerializedName("airlines") val airlines: HashMap<String, AirlineInfoJson>,
    @SerializedName("aircrafts") val aircrafts: Map<String, String>,
    @SerializedName("railway_stations") val railwayStationsJson: HashMap<String, RailwayStationInfoJson>,
    @SerializedName("bus_stations") val busStationsJson: HashMap<String, BusStationJson>,
)
