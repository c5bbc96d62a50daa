/*
 * Bundles booking data, train info keyed by segment id, products and carriage types keyed by
 * itinerary segment index into one SeatAction. As a plain class, two instances compare equal only
 * when they are the same object.
 */
package app.seatmap.action

import railway.booking.BookingData
import app.carriage.CarriageType
import app.seatmap.action2.SeatAction
import bedding.product.Product2
import ru.zenvinex.core.main.model.ItinerarySegmentIndex
import ru.zenvinex.core.main.model.SegmentId
import train.model.Train

class SeatMapContext(
    val booking: BookingData,
    val trainsInfo: Map<SegmentId, Train>,
    val products: Collection<Product2>,
    val carriageTypeBySegment: Map<ItinerarySegmentIndex, CarriageType>,
) : SeatAction
