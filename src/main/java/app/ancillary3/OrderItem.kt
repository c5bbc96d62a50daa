package app.ancillary3

import ancillary2.AncillaryItem
import ru.zenvinex.core.main.model.Price

/**
 * One item of an ancillary order: the ordered product, what was paid for it and how far its
 * delivery has got.
 */
data class OrderItem(
    val status: OrderItemStatus,
    val ancillaryItem: AncillaryItem,
    val price: Price,
    val token: String,
) {
    /** The ordered product. */
    val product: AncillaryItem
        get() = ancillaryItem

    /** The ordered product, as the baggage and cyrovia mappers read it. */
    val item: AncillaryItem
        get() = ancillaryItem

    /** The ordered product, as the post-sale baggage and passenger details read it. */
    val ancillary: AncillaryItem
        get() = ancillaryItem
}
