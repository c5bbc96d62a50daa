/*
 * Builds the JSON body for adding offers to an order: the order token plus one selection per
 * offer, each holding the offer token and any passenger index.
 */
package cyrovia.api

import cyrovia.BaggageOffer
import cyrovia.MealDishOffer
import cyrovia.ProductOffer
import com.google.gson.annotations.SerializedName
import ru.zenvinex.core.main.model.AncOrderToken
import ru.zenvinex.core.main.model.PassengerIndex

class OrderItemsRequest(

    @SerializedName("order_token")
    private val orderToken: AncOrderToken,

    products: Collection<ProductOffer>
) {

    /**
     * The initializer reads the constructor parameter, not this property, and keeps the offer
     * order. Duplicates stay, and an empty collection gives an empty list. Baggage and meal dish
     * offers carry their passenger index; every other offer gets EmptySelectionData, which Gson
     * writes as an empty object.
     */
    @SerializedName("products")
    private val products: List<ProductSelection> = products.map {
        ProductSelection(
            token = it.token,
            data = when (it) {
                is BaggageOffer -> ProductSelection.PassengerSelectionData(it.passengerIndex)
                is MealDishOffer -> ProductSelection.PassengerSelectionData(it.passengerIndex)
                else -> ProductSelection.EmptySelectionData()
            }
        )
    }

    class ProductSelection(
        @SerializedName("token")
        private val token: String,

        @SerializedName("data")
        private val data: SelectionData?
    ) {

        interface SelectionData

        class EmptySelectionData : SelectionData

        class PassengerSelectionData(
            @SerializedName("passenger_index")
            private val passengerIndex: PassengerIndex
        ) : SelectionData
    }
}
