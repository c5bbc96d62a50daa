/*
 * Lists what the itinerary screen's component graph takes from the app: seven provider functions
 * and four properties. A ParentComponent that implements DependenciesHolder hands out the whole
 * set through getDependencies.
 */
package app.itinerary.di

import app.callback2.Listener
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.config5.AppConfigRepo
import app.navigation3.OrderNavigator
import app.travel3.TravelApi
import booking.app.BookingEventStore
import booking.core.CartRepository
import booking.core.ProductCategoryRepository
import util.ParentComponent
import currency.CurrencyTool
import app.baggage.additional.AdditionalBaggageRepository as SearchService

/**
 * Everything ScreenComponent.create receives from the app. Go by each provider's return type
 * rather than its name, e.g. provideCartStore returns OrderNavigator.
 */
interface AppDependencies {
    fun provideAppConfigRepo(): AppConfigRepo
    fun provideCartRepository(): CartRepository
    fun provideExtraServicesHolder(): ExtraServicesHolder
    fun provideBookingApi(): BookingEventStore
    fun provideProductCategoryRepository(): ProductCategoryRepository
    fun provideBaggageHolder(): BaggageHolder
    fun provideCartStore(): OrderNavigator

    /**
     * As with the providers, these property names do not match their types: paymentSettings is a
     * TravelApi and notificationManager is a Listener.
     */
    val currencyTool: CurrencyTool
    val paymentSettings: TravelApi
    val notificationManager: Listener
    /**
     * SearchService is an import alias for AdditionalBaggageRepository.
     */
    val searchService: SearchService

    interface DependenciesHolder : ParentComponent {
        fun getDependencies(): AppDependencies
    }
}
