/*
 * Holds the order screen's arguments: a required booking token plus an optional reason, deeplink
 * source and entry source. It is Serializable so it can be put in an Android Bundle, and its
 * fields match OrderViewModelArgs one for one.
 */
package app.booking.orderdetails

import java.io.Serializable
import ru.zenvinex.mainflow.MainFlowDestination.BookingDestination.DeeplinkInfo.DeeplinkSource
import ru.zenvinex.mainflow.MainFlowDestination.BookingDestination.DeeplinkInfo.OblavoReason
import ru.zenvinex.mainflow.MainFlowDestination.BookingDestination.FromSource

class OrderFragmentArgs(
    val bookingToken: String,
    val oblavoReason: OblavoReason?,
    val deeplinkSource: DeeplinkSource?,
    val fromSource: FromSource?,
) : Serializable
