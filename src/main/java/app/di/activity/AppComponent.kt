/*
 * Declares the application-level dependency graph as a set of no-argument accessors, each handing
 * out one object, with an implementation deciding how each is built. The first block mostly names
 * each accessor after its return type. The second block, in get-prefixed form, is what
 * activity-level graphs read. Many of its methods share a return type with a first-block accessor
 * under another name, so an implementation has to supply those types through both. configuration()
 * gives the settings an activity graph is built with. The nested ComponentProvider lets a
 * ParentComponent hand this graph out, and MainScreenComponent's factory takes an instance as its
 * deps argument.
 */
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
import app.order.domain.BookingRepository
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
import appsettings.LocalizationSettingsGateway
import appsettings.LocalizationSettingsRepository
import appsettings.LocalizationSettingsStore
import location.LocationProvider
import logging.EventLogger
import mainanalytics.MainScreenAnalytics
import ru.zenvinex.mainflow.common.view.MainFlowRouter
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
import app.search2.SearchInteractor
import search.SearchParamsStore
import search.repository.SearchRepository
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
import account.CredentialValidator
import account.api.AccountApi2
import account.api.AuthApi
import activitydi.ActivityConfiguration
import airline.api.AirlinesRepo
import analytics.logging.AnalyticsEventLogger
import analytics.tracking.SearchResultsAnalyticsTracker
import analytics2.HotelSearchListener
import analytics2.ParamActionListener
import analytics2.SessionAnalytics
import analytics2.UserSettingsAnalytics
import app.auth.flow.SignInUseCase
import app.booking.di.EmailConfirmationViewModel
import app.chat2.ChatSource
import app.config5.AppConfigRepo
import app.di.factories.RateAppAction
import app.di.factories.RateAppWithTextAction
import app.di4.Initializable
import app.filters.DateFormatter
import app.filters.DateUpdater
import app.filters.SearchController
import app.filters.SearchSessionRepository
import app.galvenor.MessageActionHandler
import app.galvenor.SyncAction
import app.hotel.link.DestinationResolver
import app.hotel.link.LinkFactory
import app.lifecycle.LifecycleCallback
import app.locale.LocaleSettingSupplier
import app.locale.LocaleUpdateAction
import app.locale.LocalizationSettingSupplier
import app.locale2.Connectivity
import app.locale2.Preferences
import app.logging.AppLogger
import app.logging.ExceptionLogger
import app.navigation.core.Navigator
import app.presenters.CitizenshipRepository
import app.roaming.RoamingOrdersRefresher
import app.search.form2.SearchFormStore
import app.search.pricesubs.BraraRiaInteractor
import app.search.pricesubs.QueryAvailabilityFunction
import app.search.pricesubs.SearchSubscriptionStateSource
import app.search.pricesubs.SubscriptionQueryFunction
import app.search3.SearchFormStateProvider
import app.vallanex.AnalyticsTracker
import app.vallanex.NavigationHost
import app.vallanex.PushNotificationSettingsInteractor
import app.vallanex.UserSession
import app.whats_new.callbacks.WhatsNewSourceTracker
import assistant.chat.CloseChatUseCase
import assistant.chat.OpenChatUseCase
import assistant.chat.ReconnectChatUseCase
import assistant.chat.SendMessageUseCase
import auth.smartlock.SmartLockApi
import auth.social.SocialLoginProviderFactory
import auth2.EmailConfirmer
import booking.pdf.PdfFileFactory
import booking.pdf.PdfRepository
import chat.ChatHistory
import chat.ChatSettings
import citizenship.data.CitizenshipProvider
import countries.LocalCountryRepository
import app.localization.LocalizationDelegate
import flags.FeatureFlagSource
import geolocation.localization.ClearGeolocationAction
import links.LinkBuilder
import orders2.OrderCategoryStore
import pdf.viewer.PdfViewer
import pricemap.data.PriceMapDataSource
import pricemap.di.ComponentProvider
import promo.PromoStore
import ratings.di.RateAppComponent
import retry.RetryPolicy
import search.callbacks.SearchDatesListener
import search.callbacks.TripSelectionListener
import search.history.SearchHistory
import search.query.QueryResultFactory
import search.query.SourcedQueryResultFactory
import search2.CodesSearchFunction
import search2.CodesSupplier
import search2.QuerySearchFunction
import search2.ZenveLin
import specialservice.view.SpecialServiceView
import subscriptions.api.FavouriteSearch
import subscriptions.api.SubscriptionRepository
import suggest.GeoSuggests
import suggestion.CountriesSearch
import suggestion.CountryRepository
import support.events.SupportEventTracker
import vallatec.VallaTec

/**
 * Every method takes no arguments and returns one object, so this graph is read only through these
 * accessors. Whether repeated calls yield one shared instance is up to the implementation.
 * MainScreenComponent.Factory.create receives an AppComponent as deps, so an activity graph built
 * that way starts from what this interface declares.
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
    /**
     * getSearchFormRouter shares this searchform return type, while getPriceMapStore returns a
     * separate SearchFormRouter type from app.search.router.
     */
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
    /**
     * This is the mainanalytics type. getMainScreenAnalytics further down returns a different type
     * with the same simple name, from the mainscreen package.
     */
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
     * This is the only accessor typed AccountRepository, and unlike its neighbours in this block
     * its name starts with get.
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
    /**
     * getAccountLinksComponent in the second block declares this same return type, so
     * AccountLinksComponent is reachable through both methods.
     */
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
    fun application(): Application
    fun connectivityMonitor(): ConnectivityMonitor
    fun documentsValidator(): DocumentsValidator
    fun passengersCache(): PassengersCache
    fun contactsRepository(): ContactsRepository
    fun hotelsSearch(): HotelsSearch
    fun entityResolver(): EntityResolver

    /**
     * What the activity-level graphs (the main screen's MainScreenComponent) read from this graph.
     */
    fun getAccountLinksComponent(): AccountLinksComponent
    fun getAirlinesRepo(): AirlinesRepo
    /**
     * Returns the app.locale2 Connectivity type; analytics() and getAnalyticsClient() are the
     * accessors typed Analytics.
     */
    fun getAnalytics(): Connectivity
    /**
     * Shares its return type with analytics() above.
     */
    fun getAnalyticsClient(): Analytics
    fun getAnalyticsSettings(): AnalyticsEventLogger
    fun getAnalyticsTracker(): AnalyticsTracker
    fun getAppConfigRepo(): AppConfigRepo
    fun getAppLogger(): AppLogger
    /**
     * Shares its return type with appNavigator(), and the next method shares its return type with
     * application().
     */
    fun getAppNavigator(): AppNavigator
    fun getApplication(): Application
    fun getAuthApi(): AuthApi
    /**
     * This method and the next share return types with authListener() and authTracker().
     */
    fun getAuthListener(): AuthListener
    fun getAuthTracker(): AuthTracker
    /**
     * This accessor and the next four spell out a package-qualified return type instead of relying
     * on an import.
     */
    fun getSupportNavigator(): support.events.SupportNavigator
    fun getClearLocalizationAction(): geolocation.localization.ClearLocalizationAction
    fun getAvailableLanguagesSource(): languages.AvailableLanguagesSource
    fun getAvailableCurrenciesSource(): currency.AvailableCurrenciesSource
    fun getCurrencySignSource(): currency.CurrencySignSource
    /**
     * Typed FeatureDependencies, the type featureDependencies() also returns.
     */
    fun getBookingRepository(): FeatureDependencies
    fun getBraraRiaInteractor(): BraraRiaInteractor
    fun getChatHistory(): ChatHistory
    fun getChatSettings(): ChatSettings
    fun getChatSource(): ChatSource
    fun getCitizenshipProvider(): CitizenshipProvider
    fun getCitizenshipRepository(): CitizenshipRepository
    fun getClearGeolocationAction(): ClearGeolocationAction
    fun getCloseChatUseCase(): CloseChatUseCase
    fun getCodesSearchFunction(): CodesSearchFunction
    fun getCodesSupplier(): CodesSupplier
    /**
     * The package-qualified pricemap type keeps this apart from the nested ComponentProvider
     * declared below, which has the same simple name.
     */
    fun getComponentProvider(): pricemap.di.ComponentProvider
    fun getConfig(): SearchController
    /**
     * Shares its return type with connectivityMonitor().
     */
    fun getConnectivityMonitor(): ConnectivityMonitor
    fun getCountriesSearch(): CountriesSearch
    /**
     * This method and getCurrencyTool share return types with countryListProvider() and
     * currencyTool().
     */
    fun getCountryListProvider(): CountryListProvider
    fun getCredentialValidator(): CredentialValidator
    fun getCurrencyRepository(): LocalizationDelegate
    fun getCurrencyTool(): CurrencyTool
    fun getDeepLinkConfig(): EmailConfirmer
    fun getDestinationResolver(): DestinationResolver
    /**
     * Typed UrlLauncher, like urlLauncher().
     */
    fun getEmailClient(): UrlLauncher
    fun getEmailConfirmationViewModel(): EmailConfirmationViewModel
    /**
     * This method and the next share return types with entityResolver() and
     * appEnvironmentRepository().
     */
    fun getEntityResolver(): EntityResolver
    fun getEnvironmentRepository(): AppEnvironmentRepository
    fun getErrorReporter(): AccountApi2
    fun getExceptionLogger(): ExceptionLogger
    fun getFavouriteSearch(): FavouriteSearch
    fun getFeatureFlagSource(): FeatureFlagSource
    fun getFlightsFeature(): SearchFormStore
    fun getGeoSuggests(): GeoSuggests
    fun getHotelSearchListener(): HotelSearchListener
    fun getInitializable(): Initializable
    fun getInsuranceFeature(): SearchHistory
    fun getLifecycleCallback(): LifecycleCallback
    fun getLinkBuilder(): LinkBuilder
    fun getLinkFactory(): LinkFactory
    fun getLocalCountryRepository(): LocalCountryRepository
    fun getLocaleUpdateAction(): LocaleUpdateAction
    /**
     * This method and the next four share return types with localizationSettingsGateway(),
     * localizationSettingsRepository(), localizationSettingsStore(), locationProvider() and
     * loginCallbacks().
     */
    fun getLocalizationSettingsGateway(): LocalizationSettingsGateway
    fun getLocalizationSettingsRepository(): LocalizationSettingsRepository
    fun getLocalizationSettingsStore(): LocalizationSettingsStore
    fun getLocationProvider(): LocationProvider
    fun getLoginCallbacks(): LoginCallbacks
    fun getMainScreenAnalytics(): mainscreen.MainScreenAnalytics
    fun getNavigationHost(): NavigationHost
    fun getNavigator(): CountryRepository
    fun getLocaleSettingSupplier(): LocaleSettingSupplier
    /**
     * This method and the next share return types with notificationsInteractor() and
     * onboardingRepository().
     */
    fun getNotificationsInteractor(): NotificationsInteractor
    fun getOnboardingRepository(): OnboardingRepository
    fun getOpenChatUseCase(): OpenChatUseCase
    fun getOrderCategoryStore(): OrderCategoryStore
    fun getParamActionListener(): ParamActionListener
    fun getPdfFileFactory(): PdfFileFactory
    fun getPdfRepository(): PdfRepository
    fun getPdfViewer(): PdfViewer
    /**
     * Typed GetPriorityCitizenshipsUseCase, as getPriorityCitizenshipsUseCase() is; getSettings()
     * is the accessor typed Preferences.
     */
    fun getPreferences(): GetPriorityCitizenshipsUseCase
    fun getPriceMapDataSource(): PriceMapDataSource
    fun getPriceMapStore(): app.search.router.SearchFormRouter
    fun getPromoStore(): PromoStore
    fun getPushNotificationSettings(): PushNotificationSettingsInteractor
    fun getPushSettingsRepository(): MessageActionHandler
    fun getPushTokenStorage(): SessionAnalytics
    fun getQueryAvailabilityFunction(): QueryAvailabilityFunction
    fun getQuerySearchFunction(): QuerySearchFunction
    fun getRateAppAction(): RateAppAction
    fun getRateAppComponent(): RateAppComponent
    fun getRateAppWithTextAction(): RateAppWithTextAction
    fun getReconnectChatUseCase(): ReconnectChatUseCase
    /**
     * Typed TabsProvider, the type tabsProvider() also returns.
     */
    fun getResultRouter(): TabsProvider
    fun getRetryPolicy(): RetryPolicy
    fun getRoamingOrdersRefresher(): RoamingOrdersRefresher
    /**
     * Returns LocalizationSettingSupplier, a different type from the LocaleSettingSupplier that
     * getLocaleSettingSupplier returns.
     */
    fun getScopeProvider(): LocalizationSettingSupplier
    /**
     * This method, getSearchFeatureProvider and getSearchFormRouter share return types with
     * searchCallback(), searchFeatureProvider() and searchFormRouter().
     */
    fun getSearchCallback(): SearchCallback
    fun getSearchDatesListener(): SearchDatesListener
    fun getSearchFeatureProvider(): SearchFeatureProvider
    fun getSearchFormRouter(): SearchFormRouter
    fun getSearchFormStateProvider(): SearchFormStateProvider
    /**
     * Returns DateUpdater; searchRepository() is the accessor typed SearchRepository.
     */
    fun getSearchRepository(): DateUpdater
    fun getSearchResultsAnalyticsTracker(): SearchResultsAnalyticsTracker
    /**
     * Typed InAppReviewService, the type inAppReviewService() also returns.
     */
    fun getSearchSession(): InAppReviewService
    fun getSearchSessionRepository(): SearchSessionRepository
    fun getSearchSubscriptionStateSource(): SearchSubscriptionStateSource
    fun getSendMessageUseCase(): SendMessageUseCase
    fun getSettings(): Preferences
    fun getSignInUseCase(): SignInUseCase
    /**
     * Shares its return type with simpleListener(), as getUtmParamsManager does with
     * utmParamsManager().
     */
    fun getSimpleListener(): SimpleListener
    fun getSmartLockApi(): SmartLockApi
    fun getSocialLoginProviderFactory(): SocialLoginProviderFactory
    fun getSpecialServiceView(): SpecialServiceView
    fun getStorage(): DateFormatter
    fun getSubscriptionQueryFunction(): SubscriptionQueryFunction
    fun getSubscriptionRepository(): SubscriptionRepository
    fun getSupportChat(): Navigator
    fun getSupportEventTracker(): SupportEventTracker
    fun getSyncAction(): SyncAction
    fun getTrackingFeature(): QueryResultFactory
    fun getTrackingProvider(): SourcedQueryResultFactory
    fun getTripSelectionListener(): TripSelectionListener
    fun getUserSession(): UserSession
    fun getUserSettingsAnalytics(): UserSettingsAnalytics
    fun getUtmParamsManager(): UtmParamsManager
    fun getVallaTec(): VallaTec
    fun getWhatsNewSourceTracker(): WhatsNewSourceTracker
    fun getZenveLin(): ZenveLin

    /**
     * The configuration that the activity-level graph is built with.
     */
    fun configuration(): ActivityConfiguration

    /**
     * Extends ParentComponent, so an object holding the application graph can be passed around as
     * a ParentComponent and asked for it here.
     */
    interface ComponentProvider : ParentComponent {
        /**
         * Gives back the AppComponent that MainScreenComponent.Factory.create expects as its deps
         * argument.
         */
        fun getAppComponent(): AppComponent
    }
}
