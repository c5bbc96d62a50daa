/*
 * Holds one flight segment's seat-selection inputs: stations keyed by string, passengers, a
 * nullable chosen product per picking target, the available products, and whether free seats are
 * in the tariff.
 */
package seat.model

import app.journey.FlightSegment
import app.journey.Passenger2
import app.journey.PickingTarget
import app.journey.Product2
import ru.zenvinex.core.main.model.TransportStation

class SegmentSeatsState(
    val segment: FlightSegment,
    val transportStations: Map<String, TransportStation>,
    val passengers: List<Passenger2>,
    val selectedSeats: Map<PickingTarget, Product2?>,
    val availableProducts: List<Product2>,
    val isFreeSeatsIncludedInTariff: Boolean
)
