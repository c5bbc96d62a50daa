package orderitems

import tripmodel.Trip

/**
 * An order row that opens the order screen; [price] is the order's amount, [passengers] their
 * number.
 */
data class OrderItem(
    override val id: String,
    override val title: String,
    override val dates: String,
    override val status: String,
    override val isPaid: Boolean,
    override val hasChanges: Boolean,
    override val segments: List<Trip>,
    val price: Long,
    val passengers: Int,
    override val orderNumber: String,
    override val deadline: String?,
    override val isArchived: Boolean,
) : BookingItem()
