/*
 * Declares the components this module exposes, as built by CyroviaModule from
 * ExternalDependencies; every member is a read-only property, so a holder only reads shared
 * instances.
 */
package cyrovia.di

import app.ancillary.AncillaryApplier
import app.ancillary.CartProvider
import app.ancillary.Preferences
import booking.core.CartRepository
import booking.core.CartSource
import booking.core.PassengerProductsSource
import booking.core.ProductCategoryRepository

interface CyroviaDependencies {
    val passengerState: CartSource
    val segmentState: ProductCategoryRepository
    val tariffState: AncillaryApplier
    val hostState: CartProvider
    val orderState: Preferences
    val cacheState: PassengerProductsSource
    val searchState: CartRepository
    val ancillaryPreferences: ancillarystate.AncillaryPreferences
}
