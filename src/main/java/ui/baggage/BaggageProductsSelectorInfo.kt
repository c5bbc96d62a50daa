/*
 * Holds the baggage offers, the cart and a zero-selection map. It toggles a passenger's baggage
 * for one record and trip by adding or removing cart items, and it records whether that slot was
 * left empty.
 */
package ui.baggage

import cyrovia.BaggageOffer
import cyrovia.ProductOffer
import app.cart.ProductCart
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.TripIndex
import zeroselection.ZeroSelectionKey

data class BaggageProductsSelectorInfo(
    val baggageProducts: Collection<BaggageOffer>,
    val cart: ProductCart,
    val zeroSelectedMap: MutableMap<ZeroSelectionKey, Boolean>
) {
    fun findBaggageProduct(
        passengerIndex: PassengerIndex,
        recordIndex: RecordIndex,
        tripIndex: TripIndex?
    ): BaggageOffer? {
        // Searches the cart's active items, not baggageProducts. A null tripIndex matches any
        // trip, and the first match for the passenger wins.
        return cart
            .activeItems
            .filterIsInstance<BaggageOffer>()
            .filter { it.recordIndex == recordIndex.value }
            .filter { if (tripIndex != null) it.tripIndex == tripIndex else true }
            .firstOrNull { it.passengerIndex == passengerIndex }
    }
    fun getBaggageProductsForPassenger(passengerIndex: PassengerIndex): List<BaggageOffer> =
        baggageProducts.filter { it.passengerIndex == passengerIndex }

    fun toggleBaggage(
        passengerIndex: PassengerIndex,
        recordIndex: RecordIndex,
        tripIndex: TripIndex?,
        baggageId: ProductOffer.Id?
    ) {
        val currentProduct = findBaggageProduct(passengerIndex = passengerIndex, recordIndex = recordIndex, tripIndex = tripIndex)

        val key = ZeroSelectionKey(recordIndex.value, tripIndex, passengerIndex)

        // Если выбран конкретный багаж или текущего нет - добавляем предложение в корзину
        if (baggageId != null || currentProduct == null) {
            // When baggageId is null and the slot is empty, the lookup matches only an offer whose
            // id is null. With no match, the method returns and leaves both the cart and the map
            // unchanged.
            val offer = baggageProducts.firstOrNull { it.id == baggageId && it.passengerIndex == passengerIndex } ?: return
            cart.addProduct(offer)
            zeroSelectedMap[key] = false
            return
        }

        // В ином случае, удалим выбранный продукт
        cart.removeProduct(currentProduct.id)
        // Removal sets this key to true and adding sets it to false, so the map tracks whether the
        // slot was emptied.
        zeroSelectedMap[key] = true
    }
}
