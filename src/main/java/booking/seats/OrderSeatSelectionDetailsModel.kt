/*
 * Holds a ticket response together with its list of airplane seat ancillaries.
 */
package booking.seats

import ancillary2.AirplaneSeatAncillary
import ru.zenvinex.api.booking.model.BaseTicketResponse

data class OrderSeatSelectionDetailsModel(
    val ticketData: BaseTicketResponse,
    val products: List<AirplaneSeatAncillary>
)
