package app.di.activity

import account.AccountInteractor
import account.AccountRepository
import accountlinks.AccountLinksComponent
import airlines.AirlineLogoLoader
import airlines.AirlinesCache
import airlines.AirlinesRepository
import airports.AirportsRepository
import airports.AirportsSearch
import analytics.Analytics
import analytics.ConfigRepository
import android.app.Application
import appconfig.AppConfigRepository
import altevo.AuthListener
import altevo.AuthTracker
import altevo.LoginCallbacks
import altevo.SimpleListener
import baggage.BaggageInteractor
import baggage.BaggageRepository
import bonuses.BonusesRepository
import cyrovia.flow.BookingInteractor
import bookingflow.BookingPriceCalculator
import bookingflow.BookingRepository
import booking.state.BookingStateStore
import cache.CacheManager
import calendar.CalendarRepository
import cashback.CashbackRepository
import chat.ChatInteractor
import chat.ChatRepository
import citizenshipdata.CitizenshipsCache
import citizenshipdata.CitizenshipsRepository
import citizenshipdata.GetPriorityCitizenshipsUseCase
import util.ParentComponent
import connectivity.ConnectivityMonitor
import contacts.ContactsRepository
import app.countries2.CountryListProvider
import credentials.CredentialsManager
import currency.CurrencyTool
import push.deeplink.DeepLinkHandler
import dependencies.FeatureDependencies
import device.DeviceInfoProvider
import documents.DocumentsCache
import documents.DocumentsInteractor
import documents.DocumentsRepository
import app.document.validation.DocumentsValidator
import entityresolver.EntityResolver
import environment.AppEnvironmentRepository
import fares.FaresRepository
import favorites.FavoritesRepository
import feedback.FeedbackRepository
import geolocation.GeolocationSource
import hotels.HotelsHistory
import hotels.HotelsInteractor
import hotels.HotelsRepository
import hotels.HotelsSearch
import insurance.InsuranceInteractor
import insurance.InsuranceRepository
import localization.LocalizationSettingsGateway
import localization.LocalizationSettingsRepository
import localization.LocalizationSettingsStore
import location.LocationProvider
import logging.EventLogger
import mainanalytics.MainScreenAnalytics
import mainflow.MainFlowRouter
import mainflow.MainFlowState
import app.navigation.AppNavigator
import app.navigation.TabsProvider
import news.NewsRepository
import app.vallanex.NotificationsInteractor
import notifications.NotificationsRepository
import onboarding.OnboardingRepository
import orders.OrdersCache
import orders.OrdersInteractor
import orders.OrdersRepository
import orders.OrdersUpdater
import passengers.PassengerFormatter
import app.booking.passenger2.PassengerValidator
import passengers.PassengersCache
import passengers.PassengersInteractor
import passengers.PassengersRepository
import payment.PaymentCardGateway
import payment.PaymentOptions
import permissions.PermissionsChecker
import pricealerts.PriceAlertsRepository
import app.dialog2.PriceFormatter
import prices.PricesRepository
import profile.ProfileRepository
import promo.PromoRepository
import pushes.PushTokenRepository
import ratings.RatingsRepository
import receipts.ReceiptsRepository
import recentsearches.RecentSearchesRepository
import refunds.RefundsRepository
import results.ResultsFilter
import results.ResultsRepository
import reviews.ReviewsRepository
import app.di.RouteFactory
import routes.RouteResolver
import ru.zenvinex.rateapp.domain.InAppReviewService
import schedule.ScheduleRepository
import search.SearchHistoryStore
import search.SearchInteractor
import search.SearchParamsStore
import search.SearchRepository
import search.listener.SearchCallback
import app.deps.SearchFeatureProvider
import searchform.SearchFormRouter
import seats.SeatsRepository
import services.AdditionalServicesRepository
import settings.SettingsRepository
import storage.StorageRepository
import stories.StoriesRepository
import support.SupportRepository
import tariffs.TariffsRepository
import tickets.TicketsInteractor
import tickets.TicketsRepository
import trips.TripsInteractor
import trips.TripsRepository
import app.common.text.UrlLauncher
import utm.UtmParamsManager
import webview.WebViewLauncher

/**
 * Exposes app-wide objects to dependent components, one getter per type. Removing a getter breaks
 * every dependent that reads it.
 */
interface AppComponent {

    fun routeFactory(): RouteFactory
    fun ordersCache(): OrdersCache
    fun searchHistoryStore(): SearchHistoryStore
    fun chatInteractor(): ChatInteractor
    fun supportRepository(): SupportRepository
    fun ticketsInteractor(): TicketsInteractor
    fun promoRepository(): PromoRepository
    fun onboardingRepository(): OnboardingRepository
    fun settingsRepository(): SettingsRepository
    fun storiesRepository(): StoriesRepository
    fun favoritesRepository(): FavoritesRepository
    fun deepLinkHandler(): DeepLinkHandler
    fun notificationsInteractor(): NotificationsInteractor
    fun utmParamsManager(): UtmParamsManager
    fun searchInteractor(): SearchInteractor
    fun passengersInteractor(): PassengersInteractor
    fun passengerValidator(): PassengerValidator
    fun airportsSearch(): AirportsSearch
    fun ordersRepository(): OrdersRepository
    fun bonusesRepository(): BonusesRepository
    fun accountInteractor(): AccountInteractor
    fun profileRepository(): ProfileRepository
    fun calendarRepository(): CalendarRepository
    fun searchFormRouter(): SearchFormRouter
    fun passengersRepository(): PassengersRepository
    fun storageRepository(): StorageRepository
    fun tabsProvider(): TabsProvider
    fun insuranceRepository(): InsuranceRepository
    fun documentsCache(): DocumentsCache
    fun resultsRepository(): ResultsRepository
    fun citizenshipsRepository(): CitizenshipsRepository
    fun refundsRepository(): RefundsRepository
    fun loginCallbacks(): LoginCallbacks
    fun documentsInteractor(): DocumentsInteractor
    fun ticketsRepository(): TicketsRepository
    fun geolocationSource(): GeolocationSource
    fun paymentCardGateway(): PaymentCardGateway
    fun analytics(): Analytics
    fun bookingInteractor(): BookingInteractor
    fun searchFeatureProvider(): SearchFeatureProvider
    fun webViewLauncher(): WebViewLauncher
    fun inAppReviewService(): InAppReviewService
    fun newsRepository(): NewsRepository
    fun feedbackRepository(): FeedbackRepository
    fun paymentOptions(): PaymentOptions
    fun bookingStateStore(): BookingStateStore
    fun locationProvider(): LocationProvider
    fun cacheManager(): CacheManager
    fun baggageRepository(): BaggageRepository
    fun permissionsChecker(): PermissionsChecker
    fun bookingRepository(): BookingRepository
    fun airlinesCache(): AirlinesCache
    fun seatsRepository(): SeatsRepository
    fun currencyTool(): CurrencyTool
    fun notificationsRepository(): NotificationsRepository
    fun ordersInteractor(): OrdersInteractor
    fun baggageInteractor(): BaggageInteractor
    fun documentsRepository(): DocumentsRepository
    fun searchRepository(): SearchRepository
    fun reviewsRepository(): ReviewsRepository
    fun routeResolver(): RouteResolver
    fun receiptsRepository(): ReceiptsRepository
    fun eventLogger(): EventLogger
    fun mainScreenAnalytics(): MainScreenAnalytics
    fun hotelsRepository(): HotelsRepository
    fun simpleListener(): SimpleListener
    fun appNavigator(): AppNavigator
    fun airportsRepository(): AirportsRepository
    fun priceAlertsRepository(): PriceAlertsRepository
    fun airlineLogoLoader(): AirlineLogoLoader
    fun configRepository(): ConfigRepository
    fun localizationSettingsGateway(): LocalizationSettingsGateway
    fun pricesRepository(): PricesRepository
    fun cashbackRepository(): CashbackRepository
    fun credentialsManager(): CredentialsManager
    /**
     * The name differs from the others, but callers reach AccountRepository through it.
     */
    fun getAccount(): AccountRepository
    fun passengerFormatter(): PassengerFormatter
    fun authTracker(): AuthTracker
    fun chatRepository(): ChatRepository
    fun localizationSettingsRepository(): LocalizationSettingsRepository
    fun resultsFilter(): ResultsFilter
    fun searchParamsStore(): SearchParamsStore
    fun insuranceInteractor(): InsuranceInteractor
    fun mainFlowState(): MainFlowState
    fun tripsRepository(): TripsRepository
    fun mainFlowRouter(): MainFlowRouter
    fun accountLinksComponent(): AccountLinksComponent
    fun bookingPriceCalculator(): BookingPriceCalculator
    fun featureDependencies(): FeatureDependencies
    fun tripsInteractor(): TripsInteractor
    fun faresRepository(): FaresRepository
    fun airlinesRepository(): AirlinesRepository
    fun scheduleRepository(): ScheduleRepository
    fun countryListProvider(): CountryListProvider
    fun recentSearchesRepository(): RecentSearchesRepository
    fun priceFormatter(): PriceFormatter
    fun tariffsRepository(): TariffsRepository
    fun citizenshipsCache(): CitizenshipsCache
    fun searchCallback(): SearchCallback
    fun appEnvironmentRepository(): AppEnvironmentRepository
    fun authListener(): AuthListener
    fun hotelsInteractor(): HotelsInteractor
    fun urlLauncher(): UrlLauncher
    fun ordersUpdater(): OrdersUpdater
    fun appConfigRepository(): AppConfigRepository
    fun pushTokenRepository(): PushTokenRepository
    fun getPriorityCitizenshipsUseCase(): GetPriorityCitizenshipsUseCase
    fun hotelsHistory(): HotelsHistory
    fun additionalServicesRepository(): AdditionalServicesRepository
    fun localizationSettingsStore(): LocalizationSettingsStore
    fun ratingsRepository(): RatingsRepository
    fun deviceInfoProvider(): DeviceInfoProvider
    /**
     * Gives dependents an Application, whose lifetime is not tied to any activity.
     */
    fun application(): Application
    fun connectivityMonitor(): ConnectivityMonitor
    fun documentsValidator(): DocumentsValidator
    fun passengersCache(): PassengersCache
    fun contactsRepository(): ContactsRepository
    fun hotelsSearch(): HotelsSearch
    fun entityResolver(): EntityResolver

    /**
     * Lets code that holds a ParentComponent reach this component through getAppComponent.
     */
    interface ComponentProvider : ParentComponent {
        fun getAppComponent(): AppComponent
    }
}
