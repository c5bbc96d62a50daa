package ru.zenvinex.api.remote.models.additional

/**
 * An additional service offered with a booking: whether it is chosen and its price.
 */
interface BaseAdditionalService {
    val isSelected: Boolean
    val priceAmount: Long

    /** What the service adds to the order's sum of chosen services: its price when chosen, else 0. */
    val totalAmount: Long
        get() = if (isSelected) priceAmount else 0L
}
