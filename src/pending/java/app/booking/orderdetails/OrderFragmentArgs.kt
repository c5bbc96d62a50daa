package app.booking.orderdetails

import java.io.Serializable
import ru.zenvinex.mainflow.MainFlowDestination.Order.Details.DeeplinkSource
import ru.zenvinex.mainflow.MainFlowDestination.Order.Details.OblavoReason
import ru.zenvinex.mainflow.MainFlowDestination.Order.FromSource

/**
 * Java serialization also requires each field's runtime value to be serializable, including the
 * nullable ones.
 */
class OrderFragmentArgs(
    val bookingToken: String,
    val oblavoReason: OblavoReason?,
    val deeplinkSource: DeeplinkSource?,
    val fromSource: FromSource?,
) : Serializable
