package ticketform

import supportmodel.Passenger2
import supportmodel.ServiceKind

/**
 * The service a passenger asks for; sports equipment also gives its measurements.
 */
class AdditionalServiceItem(
    val passenger: Passenger2,
    val type: ServiceKind,
    servicePrice: ServicePrice?,
    description: String,
) {
    val price: ServicePrice? = servicePrice
    val name: String = description
}
