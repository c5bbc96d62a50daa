package app.journey

import cyrovia.SeatSelection
import ru.zenvinex.core.main.model.Price
import seat.model.SeatNumber

/**
 * A seat offer of the cart as a pickable seat: the seat at its row and letter, at the offer's price.
 */
data class SeatProduct(
    override val product: SeatSelection,
    override val isAvailable: Boolean,
    override val isFree: Boolean,
) : Product2 {

    override val number: SeatNumber
        get() = SeatNumber(product.row, product.letter)

    override val price: Price
        get() = product.price

    override val comfortLevel: ProductKey
        get() = ProductKey(product.seatType)

    override fun copy(unavailable: Boolean): Product2 = if (unavailable) copy(isAvailable = false) else this
}
