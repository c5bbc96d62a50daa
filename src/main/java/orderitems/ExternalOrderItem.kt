package orderitems

import tripmodel.Trip

/**
 * An order row that the app does not open itself (a train order while the app does not support
 * them): it opens the order's page on the website; [ticketInfo] stands in for price and passengers.
 */
data class ExternalOrderItem(
    override val id: String,
    override val title: String,
    override val dates: String,
    override val status: String,
    override val isPaid: Boolean,
    override val hasChanges: Boolean,
    override val segments: List<Trip>,
    val ticketInfo: String,
    override val orderNumber: String,
    override val deadline: String?,
    override val isArchived: Boolean,
) : BookingItem()
