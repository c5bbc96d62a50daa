/*
 * Lists what the Component graph takes from outside: getters that each hand out one collaborator,
 * then a few members the step's view models use. A DepsProvider, being a ParentComponent, yields a
 * Deps through getDependencies19, which is the type Component.Factory.create takes.
 */
package container

import accountlink.di.AccountLinkDependencies
import api.version.ApiVersionProvider
import app.analytics.events2.EventBus
import app.booking.passenger2.BookingRequestFactory
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingService
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.checkout.FareHolder
import app.checkout.InsuranceHolder
import app.checkout.PassengerHolder
import app.checkout.PromocodeHolder
import app.checkout.ResultSupplier
import app.checkout.SeatMapHolder
import app.checkout.TicketStateHolder
import app.booking.load.AddFareCommand
import app.config5.AppConfigRepo
import app.locale.LocaleRepository
import app.locale2.Connectivity
import app.logging.ExceptionLogger
import app.bonus.store.BonusesStore
import app.navigation3.LoginFragmentFactory
import app.navigation3.OrderNavigator
import app.providers.PlacesCompletable
import app.travel3.TravelApi
import booking.app.BookingEventStore
import booking.core.CartSource
import booking.core.ProductCategoryRepository
import booking.core.CartRepository
import app.locale.LocaleSettingSupplier
import app.passengers.form.Step1TravellerStore
import app.passengers.form.TravellerErrorChecker
import app.passengers.form.PassengerErrorsStore
import currency.CurrencyTool
import util.ParentComponent
import environment.AppEnvironmentRepository
import insurance.InsurancePacketsViewState
import app.logging.AppLogger
import payment.PaymentRepository
import products.ProductRepository
import profile.UserProfileRepository
import promocodes.PromoCodesRepository
import search.params.SearchVariant
import search.RestartSearchIntentProvider
import seatmap.SeatMapRepository
import suggest.GeoSuggests
import suggestion.CountryRepository
import app.passengers.analytics.TravellersAnalytics
import account.AccountView
import app.callback2.Listener
import itinerary.usecase.OpenItineraryUseCase
import seatselection2.PassengerSeatListener

/**
 * Зависимости, из которых создаётся [Component].
 */
internal interface Deps {

    /**
     * Callers reach the Deps only through getDependencies19, the one member this interface adds to
     * what ParentComponent declares.
     */
    interface DepsProvider : ParentComponent {

        fun getDependencies19(): Deps
    }

    /**
     * Each getter supplies the dependency of its return type. What a getter provides is its type,
     * not its name, so wire and look up these dependencies by type. Every type appears once here
     * but Connectivity, which getLocaleProvider and getConnectivity both give as the same instance.
     */
    fun getLoyaltyCards(): BookingRequestFactory
    /**
     * This getter and the ones returning BaggageHolder, ExtraServicesHolder, FareHolder,
     * InsuranceHolder, PassengerHolder, PromocodeHolder, ResultSupplier and SeatMapHolder all hand
     * out app.checkout types, so a change to those holders touches these nine getters.
     */
    fun getBookingSettings(): TicketStateHolder

    /**
     * Goes with getSegmentMapper, whose BookingRequestTracker also comes from app.booking.request,
     * while getLoyaltyCards gives the BookingRequestFactory from app.booking.passenger2.
     */
    fun getTrainOffers(): BookingService
    fun getBookingState(): PromocodeHolder
    fun getFormValidator(): PaymentRepository
    fun getBaggageHolder(): BaggageHolder
    fun getCurrencyFormatter(): AccountLinkDependencies
    fun getNotifications(): PassengerHolder
    /**
     * getConnectivity returns Connectivity too, so a lookup by return type alone cannot tell these
     * two getters apart.
     */
    fun getLocaleProvider(): Connectivity

    fun getCartRepository(): CartRepository

    fun getTravellersAnalytics(): TravellersAnalytics

    fun getWidgetSettings(): FareHolder
    fun getLinkResolver(): ExceptionLogger
    fun getDeepLinks(): BonusesStore
    fun getSegmentMapper(): BookingRequestTracker

    fun getPassengerRepository(): InsuranceHolder

    /**
     * With getDatabase and passengerErrorsStore, this is one of three getters that give
     * app.passengers.form types: the traveller store, the error checker and the errors store.
     */
    fun getEnvironment(): Step1TravellerStore
    fun getCardStore(): LoginFragmentFactory
    fun getSessionProvider(): CurrencyTool

    fun getPassengerForms(): LocaleSettingSupplier

    fun getLocalizationRepository(): ExtraServicesHolder
    fun getCurrencyRates(): CountryRepository

    fun getTravelApi(): TravelApi
    fun getFeatureFlags(): ResultSupplier
    fun getTicketRules(): AppEnvironmentRepository

    fun getSearchVariant(): SearchVariant
    fun getPlacesProviders(): PlacesCompletable
    fun getConnectivity(): Connectivity
    fun getTicketSearch(): SeatMapHolder

    fun getTicketRepository(): OrderNavigator
    fun getItineraryRepository(): BookingEventStore

    fun getCacheStore(): RestartSearchIntentProvider
    fun getAnalyticsEvents(): AddFareCommand
    fun getDatabase(): TravellerErrorChecker
    fun passengerErrorsStore(): PassengerErrorsStore
    fun getEventBus(): EventBus
    fun getMapsClient(): AppConfigRepo
    fun getImageLoader(): ApiVersionProvider
    /**
     * One of three booking.core getters, along with getCartRepository and getNetworkStatus.
     * CartSource and CartRepository are separate types, so each needs its own binding.
     */
    fun getHttpCache(): CartSource
    fun getNetworkStatus(): ProductCategoryRepository
    fun getAppLogger(): AppLogger

    /**
     * What the step's view models take beside the getters above, under the names the activity graph
     * gives them (the signed-in account, the airport suggestions, the railway seats' analytics, the
     * baggage choice's analytics and the flight details' opener).
     */
    val account: AccountView
    fun geoSuggests(): GeoSuggests
    fun passengerSeatListener(): PassengerSeatListener
    /**
     * Declared as a val, like account, so callers read it without parentheses, and an
     * implementation may return a stored value or compute it in a getter on each read.
     */
    val notificationManager: Listener
    fun openItineraryUseCase(): OpenItineraryUseCase
}
