package app.booking.sources

import app.passenger.railway.RailwayPassenger
import qg.v_2

interface PassengerSource {

    /**
     * Takes no arguments; the implementation decides whose RailwayPassenger entries are returned.
     */
    fun getPassengers(): v_2<List<RailwayPassenger>>
}
