package booking.core

import cyrovia.ProductGroup
import qg.v_2

interface PassengerProductsSource {
    /**
     * Product groups come as a Set, so no group appears twice.
     */
    fun passengerProducts(): v_2<Set<ProductGroup>>
}
