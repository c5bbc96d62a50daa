package app.journey

import cyrovia.ProductOffer
import ru.zenvinex.core.main.model.Price
import seat.model.SeatNumber

/**
 * A seat that can be picked for a passenger: the offer that the cart takes when it is selected,
 * its number in the cabin, its price, whether it comes free of charge, its seat type and whether
 * it can still be picked.
 */
interface Product2 {
    val product: ProductOffer
    val number: SeatNumber
    val price: Price
    val isFree: Boolean
    val comfortLevel: ProductKey
    val isAvailable: Boolean

    /** The same seat, made unavailable when [unavailable] is true (a seat in a restricted row). */
    fun copy(unavailable: Boolean): Product2
}
