package api.config

import app.ancillary.AncillaryApplier
import app.ancillary.CartProvider
import app.ancillary.Preferences
import booking.core.CartRepository
import booking.core.CartSource
import booking.core.CartStore
import booking.core.PassengerProductsSource
import booking.core.ProductCategoryRepository
import cyrovia.di.CyroviaDependencies
import ancillarystate.AncillaryPreferences
import cyrovia.di.ExternalDependencies

/**
 * The cyrovia (ancillary products) graph: the cart and products repositories over the cyrovia API,
 * built by FeatureComponentFactory from the host's ExternalDependencies and handed on to the host
 * as its CyroviaDependencies.
 */
interface ApiComponent : CyroviaDependencies {

    fun cartSource(): CartSource

    fun productCategoryRepository(): ProductCategoryRepository

    fun ancillaryApplier(): AncillaryApplier

    fun cartProvider(): CartProvider

    fun preferences(): Preferences

    fun passengerProductsSource(): PassengerProductsSource

    fun cartRepository(): CartStore

    override val passengerState: CartSource
        get() = cartSource()

    override val segmentState: ProductCategoryRepository
        get() = productCategoryRepository()

    override val tariffState: AncillaryApplier
        get() = ancillaryApplier()

    override val hostState: CartProvider
        get() = cartProvider()

    override val orderState: Preferences
        get() = preferences()

    override val cacheState: PassengerProductsSource
        get() = passengerProductsSource()

    override val searchState: CartRepository
        get() = cartRepository()

    /** No caller reads a member of it: the booking flow's activity graph only hands it out. */
    override val ancillaryPreferences: AncillaryPreferences
        get() = AncillaryPreferencesHolder

    interface ComponentFactory {
        fun create(externalDependencies: ExternalDependencies): ApiComponent
    }

    /**
     * Each call builds a new graph, with its own cart and products repositories.
     */
    companion object Default {
        fun create(dependencies: ExternalDependencies): ApiComponent =
            FeatureComponentFactory.factory().create(dependencies)
    }
}

private object AncillaryPreferencesHolder : AncillaryPreferences
