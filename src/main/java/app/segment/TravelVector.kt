/*
 * Value pair of departure and destination stations; equality compares both.
 */
package app.segment

import app.station.RailwayStation

data class TravelVector(val from: RailwayStation, val to: RailwayStation)
