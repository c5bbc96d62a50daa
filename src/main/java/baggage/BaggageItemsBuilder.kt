package baggage

import ui.baggage.BaggageProductsSelectorInfo
import baggageitems.BaggageItem
import currency.CurrencyTool
import zeroselection.ZeroSelectionKey as RecordKey
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.TripIndex
import ru.zenvinex.core.main.model.zero

class BaggageItemsBuilder(private val currencyTool: CurrencyTool) {
    /**
     * The result is the no-baggage item followed by one item per product, in the order returned
     * for the passenger.
     */
    internal fun buildBaggageItems(
        baggageState: BaggageProductsSelectorInfo,
        passengerIndex: PassengerIndex,
        recordIndex: RecordIndex,
        tripIndex: TripIndex?,
    ): List<BaggageItem> = buildList {
        // The currency for the zero price comes from first(), which throws on an empty list, so
        // the passenger must have at least one product.
        val baggageProducts = baggageState.getBaggageProductsForPassenger(passengerIndex)
        val currentSelectedBagProduct = baggageState.findBaggageProduct(passengerIndex, recordIndex, tripIndex)

        // The "no baggage" option comes first, priced at zero in the currency of the offers
        add(
            BaggageItem(
                itemId = 10,
                passengerIndex = passengerIndex,
                baggageProduct = null,
                priceText = currencyTool.format(Price.zero(baggageProducts.first().price.currency)),
                isSelected = baggageState.zeroSelectedMap[RecordKey(recordIndex.value, tripIndex, passengerIndex)] ?: false,
            ),
        )

        // A product is selected when its id equals the id of the product found for this
        // record, trip and passenger. When none is found, no product is selected. The no-baggage
        // item reads its flag from zeroSelectedMap, and a missing key counts as unselected.
        baggageProducts.forEachIndexed { index, baggageProductOfferCompact ->
            val itemId = index + 11
            add(
                BaggageItem(
                    itemId = itemId,
                    passengerIndex = passengerIndex,
                    baggageProduct = baggageProductOfferCompact,
                    priceText = currencyTool.format(baggageProductOfferCompact.price),
                    isSelected = if (currentSelectedBagProduct?.id == baggageProductOfferCompact.id) true else false,
                ),
            )
        }
    }
}
