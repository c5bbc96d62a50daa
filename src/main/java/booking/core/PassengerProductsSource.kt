/*
 * Delivers, once and asynchronously, a set of passenger ProductGroup values.
 */
package booking.core

import cyrovia.ProductGroup
import io.reactivex.rxjava3.core.Single

interface PassengerProductsSource {
    fun passengerProducts(): Single<Set<ProductGroup>>
}
