/*
 * Declares the singleton Dagger graph that exposes the booking, checkout, payment and
 * country-related objects through plain accessors, assembled from the core, network, watcher and
 * scheduler modules. Callers obtain the graph with getFactory().create(...), passing the booking
 * component, the search variant and the configuration provider, which are bound as instances so
 * any module provider can inject them. Only after that call can the accessors be used. Dagger
 * matches each accessor to a binding by its return type alone, so the method names carry no
 * meaning for resolution and the return type is what decides which object comes back.
 */
package app.di12

import app.booking.load.AddFareCommand
import app.booking.load.BookingLoadDispatcher
import app.booking.load.PaymentMethodCommand
import app.booking.passenger2.BookingRequestFactory
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingService
import app.booking.sources.SegmentPriceSource
import app.checkout.BaggageHolder
import app.checkout.CurrencyHolder
import app.checkout.ExtraServicesHolder
import app.checkout.FareHolder
import app.checkout.InsuranceHolder
import app.checkout.PassengerHolder
import app.checkout.PromocodeHolder
import app.checkout.RecordIndexHolder
import app.checkout.ResultSupplier
import app.checkout.SeatMapHolder
import app.checkout.TicketStateHolder
import booking.app.BookingComponent
import booking.app.BookingConfiguration
import booking.app.BookingEventStore
import booking3.ConfirmBookingCommandFactory
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import banks.BankRepository
import payment.PaymentRepository
import search.params.SearchVariant

@Singleton
@Component(modules = [CoreModule::class, NetworkModule::class, WatcherModule::class, SchedulersModule::class])
internal interface AppComponent {

    /**
     * Returns the same SearchVariant instance that was passed to Factory.create.
     */
    fun getInitParams(): SearchVariant

    fun getBookingStore(): PromocodeHolder

    fun getPreferences(): FareHolder

    fun getLocale(): PaymentMethodCommand

    fun getAppLogger(): BankRepository

    fun getAnalytics(): CurrencyHolder

    fun getTicketsApi(): BookingService

    fun getSearchStore(): BookingRequestTracker

    fun getRetrofitApi(): SegmentPriceSource

    fun getCountriesApi(): PassengerHolder

    fun getNetworkConfig(): BookingEventStore

    fun getAuthStore(): SeatMapHolder

    fun getFeatureFlags(): TicketStateHolder

    fun getSession(): ResultSupplier

    fun getNotifications(): ConfirmBookingCommandFactory

    fun getCoreSettings(): AddFareCommand

    fun getUrlConfig(): BookingRequestFactory

    fun getCache(): ExtraServicesHolder

    fun getDeviceInfo(): BaggageHolder

    fun getWatcher(): InsuranceHolder

    fun getHttpClient(): PaymentRepository

    fun getDispatchers(): BookingLoadDispatcher

    fun getProfileStore(): RecordIndexHolder

    fun getBookingCreator(): booking.BookingCreator

    fun getBookingRequestSource(): request.BookingRequestSource

    fun getBookingLoadState(): bookingload.BookingLoadState

    fun getBookingLoadRepository(): bookingload.BookingLoadRepository

    @Component.Factory
    fun interface Factory {
        fun create(
            @BindsInstance deps: BookingComponent,
            @BindsInstance initParams: SearchVariant,
            @BindsInstance configurationProvider: BookingConfiguration.BookingConfigurationProvider,
        ): AppComponent
    }

    companion object {
        /**
         * Single entry point for building the graph; every instance made through the factory it
         * returns has its own singleton-scoped objects.
         */
        fun getFactory(): Factory = AppComponents.builder()
    }
}
