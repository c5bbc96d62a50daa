package ru.zenvinex.api.remote.models.additional

/**
 * An additional service offered with a booking: whether it is chosen and its price.
 */
interface BaseAdditionalService {
    val isSelected: Boolean
    val priceAmount: Long
}
