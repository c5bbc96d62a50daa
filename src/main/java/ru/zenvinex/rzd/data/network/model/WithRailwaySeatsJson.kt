/*
 * Lets a model expose an optional list of seat records.
 */
package ru.zenvinex.rzd.data.network.model

import app.seating.model.SeatRecord

interface WithRailwaySeatsJson {

    val rzdSeats: List<SeatRecord>?
}
