package app.journey

import ru.zenvinex.core.main.model.TransportStation
import java.io.Serializable

/**
 * A booking's flight segments for seat selection, in itinerary order, with the stations that
 * they name by code.
 */
class SeatSelectionItinerary(
    val segments: List<FlightSegment>,
    val transportStations: Map<String, TransportStation>,
) : Iterable<FlightSegment> by segments, Serializable {

    /**
     * Throws NoSuchElementException when no segment has this id.
     */
    fun getSegment(id: FlightSegment.Id): FlightSegment = segments.first { it.id == id }
}
