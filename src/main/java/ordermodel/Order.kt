package ordermodel

import tripmodel.Trip

/**
 * An order of the order list, as the list's store gives it: made from the stored order and its
 * trips. [title] is the route, [dates] the trips' dates, [deadline] the time until which an unpaid
 * booking is held (ISO 8601), [price] the amount in the order's currency.
 */
data class Order(
    val id: String,
    val orderNumber: String,
    val title: String,
    val dates: String,
    val status: String,
    val deadline: String?,
    val isPaid: Boolean,
    val isArchived: Boolean,
    val hasChanges: Boolean,
    val segments: List<Trip>,
    val price: Long,
    val passengers: Int,
    val ticketInfo: String,
)
