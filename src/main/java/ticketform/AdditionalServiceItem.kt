package ticketform

import supportmodel.Passenger2
import supportmodel.ServiceKind

/**
 * The service a passenger asks for; sports equipment also gives its measurements.
 */
class AdditionalServiceItem(
    val passenger: Passenger2,
    val type: ServiceKind,
    val servicePrice: ServicePrice?,
    val description: String,
)
