/*
 * Carries a map from itinerary segment index to carriage type as a SeatAction payload.
 */
package app.seatmap.action

import app.carriage.CarriageType
import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.ItinerarySegmentIndex

class CarriageBySegment(val carriageBySegment: Map<ItinerarySegmentIndex, CarriageType>) : SeatAction
