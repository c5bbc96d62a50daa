/*
 * Lists what the host hands to the booking main flow, on top of everything BookingComponent
 * already declares. ActivityViewModel receives one instance and passes it whole to AppComponent's
 * factory, to ActivityComponent's Builder.build and to BookingStepsDependencies. It also reads
 * single members of it to set up the cyrovia and railway graphs. Members are read-only properties
 * apart from mainFlowRouter() and the nested Provider, which lets a parent component expose the
 * instance.
 */
package app.mainflow.component

import account.CredentialValidator
import account.api.AccountApi2 as AccountApi
import accountlinks.AccountLinksComponent
import airline.api.AirlinesRepo
import android.app.Application
import api.version.ApiVersionProvider
import app.common.text.UrlLauncher
import app.locale2.Connectivity
import app.vallanex.AnalyticsTracker
import app.vallanex.PushNotificationSettingsInteractor
import app.navigation.AppNavigator
import account.auth.AuthService
import booking.app.BookingComponent
import booking.source.BookingDataSource
import citizenshipdata.GetPriorityCitizenshipsUseCase
import citizenship.PriorityCitizenshipsRepository
import suggestion.CountriesSearch
import suggestion.CountryRepository
import currency.CurrencyTool
import util.ParentComponent as DepsProvider
import app.logging.ExceptionLogger
import app.flags.FeatureFlags
import geolocation.GeoLocationRepository
import launchers.CartLauncher
import webview.StandAloneWebViewLauncher
import launchers.ItineraryLauncher
import launchers.OrderLauncher
import launchers.PaymentLauncher
import pdf.StandalonePdfRendererLauncher
import launchers.TicketLauncher
import app.locale.LocaleSettingSupplier
import app.locale.LocaleUpdateAction
import app.locale.LocalizationSettingSupplier
import altevo.AuthListener
import altevo.AuthTracker
import altevo.LoginCallbacks
import search2.ZenveLin
import search2.CodesSearchFunction
import search2.CodesSupplier
import search2.QuerySearchFunction
import app.dialog2.OrderLinkLauncher
import orders.OrderRepository
import app.navigation3.LoginFragmentFactory
import app.locale2.Preferences
import app.filters.SearchController
import app.filters.SearchSessionRepository
import app.search.flow.SearchSessionStore
import app.config.SessionProvider
import auth.smartlock.SmartLockApi
import auth.social.SocialLoginProviderFactory
import specialservice.view.SpecialServiceView
import suggest.GeoSuggests
import analytics.Analytics
import app.logging.AppLogger
import app.travel3.TravelApi
import hosts.BaseUrlProvider

interface ActivityDeps : BookingComponent {
    val standalonePdfRendererLauncher: StandalonePdfRendererLauncher
    val zenveLin: ZenveLin
    /**
     * Typed StandAloneWebViewLauncher, the same type that ActivityComponent.cartRepository()
     * returns.
     */
    val cartRepository: StandAloneWebViewLauncher
    val priorityCitizenshipsRepository: PriorityCitizenshipsRepository
    val specialServiceView: SpecialServiceView
    val socialLoginProviderFactory: SocialLoginProviderFactory
    val authService: AuthService
    /**
     * Six members share the BaseUrlProvider type: baseUrlProvider, baseUrlProvider2,
     * baseUrlProvider3, apiBaseUrlProvider, webBaseUrlProvider and staticBaseUrlProvider. They can
     * be told apart only by name, not by type.
     */
    val baseUrlProvider: BaseUrlProvider
    /**
     * analyticsTracker is app.vallanex.AnalyticsTracker, while analytics below is
     * analytics.Analytics. ActivityComponent's analyticsTracker property is typed Analytics, not
     * this type.
     */
    val analyticsTracker: AnalyticsTracker
    val urlLauncher: UrlLauncher
    val orderRepository: OrderRepository
    val bookingDataSource: BookingDataSource
    val baseUrlProvider2: BaseUrlProvider
    val credentialValidator: CredentialValidator
    val exceptionLogger: ExceptionLogger
    val loginCallbacks: LoginCallbacks
    val preferences: Preferences
    val searchSessionRepository: SearchSessionRepository
    val airlinesRepo: AirlinesRepo
    val connectivity: Connectivity
    val ticketLauncher: TicketLauncher
    val countryRepository: CountryRepository
    val geoSuggests: GeoSuggests
    val accountLinksComponent: AccountLinksComponent
    val pushNotificationSettingsInteractor: PushNotificationSettingsInteractor
    val travelApi: TravelApi
    val localizationSettingSupplier: LocalizationSettingSupplier
    val analytics: Analytics
    val appNavigator: AppNavigator
    val localeSettingSupplier: LocaleSettingSupplier
    val apiVersionProvider: ApiVersionProvider
    val application: Application
    val baseUrlProvider3: BaseUrlProvider
    val sessionProvider: SessionProvider
    val countriesSearch: CountriesSearch
    val codesSupplier: CodesSupplier
    val smartLockApi: SmartLockApi
    val searchController: SearchController
    val authTracker: AuthTracker
    val featureFlags: FeatureFlags
    val cartLauncher: CartLauncher
    val codesSearchFunction: CodesSearchFunction
    val paymentLauncher: PaymentLauncher
    val searchSessionStore: SearchSessionStore
    val querySearchFunction: QuerySearchFunction
    val appLogger: AppLogger
    val itineraryLauncher: ItineraryLauncher
    val geoLocationRepository: GeoLocationRepository
    val loginFragmentFactory: LoginFragmentFactory
    val localeUpdateAction: LocaleUpdateAction
    val authListener: AuthListener
    val orderLauncher: OrderLauncher
    /**
     * A property whose name starts with get, so its JVM getter is
     * getGetPriorityCitizenshipsUseCase. Its type matches
     * ActivityComponent.priorityCitizenshipsUseCase().
     */
    val getPriorityCitizenshipsUseCase: GetPriorityCitizenshipsUseCase
    val currencyTool: CurrencyTool
    val orderLinkLauncher: OrderLinkLauncher
    /**
     * AccountApi is account.api.AccountApi2 under an import alias, the type
     * ActivityComponent.accountApi() returns.
     */
    val accountApi: AccountApi
    val apiBaseUrlProvider: BaseUrlProvider
    val webBaseUrlProvider: BaseUrlProvider
    val staticBaseUrlProvider: BaseUrlProvider
    val socialLoginProvider: auth.social.SocialLoginProvider<*>
    val citizenshipProvider: citizenship.data.CitizenshipProvider
    /**
     * Declared as a function, unlike the properties around it.
     */
    fun mainFlowRouter(): ru.zenvinex.mainflow.common.view.MainFlowRouter
    /**
     * What the activity graph (ComponentFactory) reads from its host besides the members above.
     */
    val checkoutDataSource: checkoutdata.CheckoutDataSource
    val citizenshipsRepo: citizenship.CitizenshipsRepo
    val documentRepository: order.DocumentRepository
    val orderPaymentSource: order.OrderPaymentSource
    val orderPdfSource: order.OrderPdfSource
    val routeStore: navigation.RouteStore
    val sessionStore: session.SessionStore
    val settingsSource: settings.SettingsSource
    /**
     * order.PdfRendererLauncher is a different type from the standalonePdfRendererLauncher at the
     * top.
     */
    val pdfRendererLauncher: order.PdfRendererLauncher
    val httpClientFactory: http.HttpClientFactory
    /**
     * What the account screens inside the flow read (account.AccountDependencies): the main
     * screen's analytics, the price subscriptions, the parameter actions and the support events.
     */
    val mainScreenAnalytics: mainscreen.MainScreenAnalytics
    val braraRiaInteractor: app.search.pricesubs.BraraRiaInteractor
    val paramActionListener: analytics2.ParamActionListener
    val supportEventTracker: support.events.SupportEventTracker

    /**
     * Extends util.ParentComponent under the DepsProvider alias. An implementer only has to supply
     * activityDeps, because provideActivityDeps() already returns it by default.
     */
    interface Provider : DepsProvider {
        val activityDeps: ActivityDeps

        fun provideActivityDeps(): ActivityDeps = activityDeps
    }
}
