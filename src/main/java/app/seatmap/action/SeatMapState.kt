/*
 * Holds the passenger list with booking data, train info keyed by segment id, products and the
 * selected carriage type for each itinerary segment index, as one SeatAction. Being a plain class,
 * two instances with equal fields still compare unequal unless they are the same object.
 */
package app.seatmap.action

import railway.booking.BookingData
import app.carriage.CarriageType
import app.seatmap.action2.SeatAction
import app.passenger.railway.RailwayPassenger
import bedding.product.Product2
import ru.zenvinex.core.main.model.ItinerarySegmentIndex
import ru.zenvinex.core.main.model.SegmentId
import train.model.Train

class SeatMapState(
    val passengers: List<RailwayPassenger>,
    val booking: BookingData,
    val trainsInfo: Map<SegmentId, Train>,
    val products: Collection<Product2>,
    val selectedCarriageTypeBySegment: Map<ItinerarySegmentIndex, CarriageType>,
) : SeatAction
