/*
 * Carries the booking token with an optional deep-link reason, an optional deep-link source and an
 * optional origin source for opening an order.
 */
package order.params

import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.mainflow.MainFlowDestination

data class OrderParams(
    val bookingToken: BookingToken,
    val oblavoReason: MainFlowDestination.BookingDestination.DeeplinkInfo.OblavoReason?,
    val deeplinkSource: MainFlowDestination.BookingDestination.DeeplinkInfo.DeeplinkSource?,
    val fromSource: MainFlowDestination.BookingDestination.FromSource?
)
