/*
 * Holds the same four values as OrderFragmentArgs without Serializable, and is the argument type
 * that OrderComponent.create and its Factory take.
 */
package app.booking.orderdetails

import ru.zenvinex.mainflow.MainFlowDestination.BookingDestination.DeeplinkInfo.DeeplinkSource
import ru.zenvinex.mainflow.MainFlowDestination.BookingDestination.DeeplinkInfo.OblavoReason
import ru.zenvinex.mainflow.MainFlowDestination.BookingDestination.FromSource

class OrderViewModelArgs(
    val bookingToken: String,
    val oblavoReason: OblavoReason?,
    val deeplinkSource: DeeplinkSource?,
    val fromSource: FromSource?,
)
