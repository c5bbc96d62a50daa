package app.journey

import cyrovia.ProductOffer
import ru.zenvinex.core.main.model.Price
import seat.model.SeatNumber

/**
 * A seat that can be picked for a passenger: the offer that the cart takes when it is selected,
 * its number in the cabin, its price, whether it comes free of charge and its seat type.
 */
interface Product2 {
    val product: ProductOffer
    val number: SeatNumber
    val price: Price
    val isFree: Boolean
    val comfortLevel: ProductKey
}
