/*
 * Declares the activity-scoped graph for the booking main flow. Because it inherits every
 * feature's dependency interface, one object can serve as the dependencies of all the flow's
 * screens. Instances are made through newBuilder().build(...), whose builder ComponentFactory
 * supplies. ActivityViewModel builds it once from the host's ActivityDeps and from the booking,
 * cyrovia and railway graphs it creates first. The activity reads a few members through the
 * default forwarding functions, and ActivityViewModel.bindComponents starts the policies and rules
 * exposed as properties. Many values can be reached under two or more names, sometimes a property
 * and a function, that return one type.
 */
package app.mainflow.component

import android.app.Activity
import ru.zenvinex.mainflow.BookingFlowViewModel
import ru.zenvinex.mainflow.MainFlowDestination
import specialservice.view.SpecialServiceView
import app.mainflow.InitCyroviaRule
import app.mainflow.InitRailwayRule
import app.submit.errors.Step1AnalyticsPolicy
import app.order.options.PaymentAnalyticsPolicy
import analytics.Analytics
import app.booking.load.BookingLoadDispatcher
import app.bonus.store.BonusesLoader
import app.locale2.Preferences
import routing.Navigator
import app.navigation3.OrderNavigator
import app.scheduler.Scheduler
import cyrovia.di.CyroviaDependencies
import accountlink.di.AccountLinkDependencies
import app.di12.AppComponent
import app.core.Controllable
import auth.smartlock.SmartLockApi
import app.bonus.store.BonusesStore
import app.checkout.ui.CheckoutRouter
import app.itinerary.insurance.InsuranceStatusResolver
import booking.BookingCreator
import pricing.PaymentSummaryUseCase
import ru.zenvinex.mainflow.step2.guarantee.config.GuaranteeConfigProvider
import search.RestartSearchIntentProvider
import seatstatus.SeatStatusSupplier
import app.seatselection.SeatSelectionStateProvider

/**
 * Keeps the build going where members inherited from these interfaces, or a property and a
 * function declared below, end up with the same JVM name and signature. Without it, each such
 * clash is reported as an error.
 */
@Suppress("CONFLICTING_INHERITED_JVM_DECLARATIONS")
internal interface ActivityComponent : container.Deps,
    app.offers.OffersDependencies,
    talletec.TalleTecDependencies,
    passengers.PassengersDependencies,
    app.di14.CoreDependencies,
    app.itinerary.di.AppDependencies,
    app.tariffs.TariffsDependencies,
    baggage.BaggageDependencies,
    insurance.InsuranceDependencies,
    payment.PaymentDependencies,
    refund.RefundDependencies,
    app.offerdetails.OfferDetailsDependencies,
    app.component7.SearchDeps,
    app.seatselection.di.SeatSelectionDeps,
    dependencies.FeatureDependencies,
    app.di3.RecordDependencies,
    app.auth.AuthDependencies,
    app.webview.WebViewDependencies,
    account.AccountDependencies,
    services.ServicesDependencies,
    app.pricing.PricingDependencies,
    seats.SeatsDependencies,
    app.order.OrderDependencies,
    app.passengers.PassengerFormDependencies,
    documents.DocumentsDependencies {

    companion object {
        /**
         * Delegates to ComponentFactory.builder(). ActivityViewModel calls it once per view model,
         * right before build.
         */
        fun newBuilder(): Builder = ComponentFactory.builder()
    }

    /**
     * Properties the activity layer reads directly. ActivityViewModel.bindComponents starts
     * step1AnalyticsPolicy, paymentAnalyticsPolicy, initCyroviaRule and initRailwayRule and keeps
     * what they return, then calls bookingLoadDispatcher.dispatch() and bonusesLoader.load().
     */
    val specialServiceView: SpecialServiceView
    val bookingFlowViewModel: BookingFlowViewModel
    val initRailwayRule: InitRailwayRule
    val step1AnalyticsPolicy: Step1AnalyticsPolicy
    val paymentAnalyticsPolicy: PaymentAnalyticsPolicy
    val analyticsTracker: Analytics
    val bookingLoadDispatcher: BookingLoadDispatcher
    val bonusesLoader: BonusesLoader
    val preferences: Preferences
    /**
     * Typed to OrderNavigator. navigationHolder() and navigator() both hand out this same type.
     */
    val navigator: Navigator<OrderNavigator>
    val initCyroviaRule: InitCyroviaRule

    /**
     * The booking flow activity reads the flow's view model, the analytics and the navigation
     * holder under these names.
     */
    fun flowViewModel(): BookingFlowViewModel = bookingFlowViewModel

    /**
     * Returns the analyticsTracker property, typed analytics.Analytics. The function
     * analyticsTracker() further down has the same name but returns app.vallanex.AnalyticsTracker,
     * so the two are not interchangeable.
     */
    fun analytics(): Analytics = analyticsTracker

    fun navigationHolder(): Navigator<OrderNavigator> = navigator

    /**
     * Activity results go to the smart lock sign-in, whose resolution dialogs the activity hosts.
     */
    fun activityResultHandler(): SmartLockApi = smartLockApi

    /**
     * Run on each onCreate of the activity, also after it is recreated.
     */
    fun onCreateAction(): () -> Unit

    /**
     * Resumed with the activity.
     */
    fun lifecycleHost(): Controllable?

    /**
     * The graph's members that the booking steps' dependencies ([BookingStepsDependencies]) are
     * built from.
     */
    fun checkoutRouter(): CheckoutRouter
    /**
     * getOrderNavigator() below returns the same type under a second name.
     */
    fun orderNavigator(): OrderNavigator
    fun paymentSummaryUseCase(): PaymentSummaryUseCase
    fun bookingCreator(): BookingCreator
    fun guaranteeConfigProvider(): GuaranteeConfigProvider
    fun bonusesStore(): BonusesStore
    fun seatStatusSupplier(): SeatStatusSupplier
    fun insuranceStatusResolver(): InsuranceStatusResolver
    fun restartSearchIntentProvider(): RestartSearchIntentProvider
    fun seatSelectionStateProvider(): SeatSelectionStateProvider

    /**
     * The graph's own accessors, which ComponentFactory's MainFlowComponent implements under these names.
     */
    fun searchRepository(): booking.app.BookingEventStore
    /**
     * Many accessors come in sets with and without a get or provide prefix and with the same
     * return type. Examples are searchRepository and getSearchRepository; promocodeHolder,
     * getPromocodeHolder and providePromocodeHolder; and appConfigRepo, appConfigRepository,
     * getAppConfigRepository and provideAppConfigRepository. Each is a separate abstract member
     * that the implementation must supply.
     */
    fun getSearchRepository(): booking.app.BookingEventStore
    /**
     * Names don't track types here. getBookingRepository, currencyHolder, getCurrencyHolder and
     * baggageHolder all return app.checkout.BaggageHolder, while bookingRepository and
     * provideBookingRepository return BookingRequestTracker.
     */
    fun getBookingRepository(): app.checkout.BaggageHolder
    /**
     * fareHolder, getFareHolder and ticketStateHolder return TicketStateHolder. The FareHolder
     * type comes from recordIndexHolder and getRecordIndexHolder.
     */
    fun fareHolder(): app.checkout.TicketStateHolder
    /**
     * Nullable, matching the fromSource argument that Builder.build accepts.
     */
    fun fromSource(): ru.zenvinex.mainflow.MainFlowDestination.BookingDestination.FromSource?
    fun seatMapHolder(): app.checkout.SeatMapHolder
    fun appEnvironmentRepository(): environment.AppEnvironmentRepository
    fun standalonePdfRendererLauncher(): pdf.StandalonePdfRendererLauncher
    fun cartRepository(): webview.StandAloneWebViewLauncher
    fun getStandalonePdfRendererLauncher(): pdf.StandalonePdfRendererLauncher
    fun emailActionHandler(): app.dialog2.EmailActionHandler
    fun bookingDataSource(): booking.source.BookingDataSource
    fun eventBus(): app.analytics.events2.EventBus
    fun bookingRepository(): app.booking.request.BookingRequestTracker
    /**
     * Can sit beside the bookingFlowViewModel property because that property's JVM getter is named
     * getBookingFlowViewModel. The same holds for initRailwayRule(), step1AnalyticsPolicy(),
     * bookingLoadDispatcher(), bonusesLoader(), initCyroviaRule(), navigator() and
     * analyticsTracker() beside their properties.
     */
    fun bookingFlowViewModel(): ru.zenvinex.mainflow.BookingFlowViewModel
    fun travelApi(): app.travel3.TravelApi
    fun initRailwayRule(): app.mainflow.InitRailwayRule
    fun currencyHolder(): app.checkout.BaggageHolder
    fun utmParamsManager(): utm.UtmParamsManager
    fun appConfigRepo(): app.config5.AppConfigRepo
    fun searchSessionRepository(): app.filters.SearchSessionRepository
    fun contactsHolder(): app.checkout.PassengerHolder
    fun getContactsHolder(): app.checkout.PassengerHolder
    fun railwayTariffResolver(): railway.tariff.RailwayTariffResolver
    fun credentialValidator(): account.CredentialValidator
    fun insuranceHolder(): app.checkout.InsuranceHolder
    fun exceptionLogger(): app.logging.ExceptionLogger
    fun accountView(): account.AccountView
    fun accountLinkDependencies(): accountlink.di.AccountLinkDependencies
    fun apiBaseUrlProvider(): hosts.BaseUrlProvider
    fun promocodeHolder(): app.checkout.PromocodeHolder
    fun priorityCitizenshipsUseCase(): citizenshipdata.GetPriorityCitizenshipsUseCase
    fun travellersAnalytics(): app.passengers.analytics.TravellersAnalytics
    fun geoLocationRepository(): geolocation.GeoLocationRepository
    fun connectivity(): app.locale2.Connectivity
    fun authTracker(): altevo.AuthTracker
    /**
     * passengerState and getPassengerState return booking.core.CartRepository, not a passenger
     * type.
     */
    fun passengerState(): booking.core.CartRepository
    fun countriesSearch(): suggestion.CountriesSearch
    /**
     * passengerHolder and getPassengerHolder return ExtraServicesHolder, the same type as
     * extraServicesHolder. The PassengerHolder type is reached through contactsHolder and
     * getContactsHolder.
     */
    fun passengerHolder(): app.checkout.ExtraServicesHolder
    fun step1AnalyticsPolicy(): app.submit.errors.Step1AnalyticsPolicy
    fun bookingInteractor(): app.booking.request.BookingService
    fun countryRepository(): suggestion.CountryRepository
    fun getRestartSearchIntentProvider(): search.RestartSearchIntentProvider
    fun cartProvider(): app.ancillary.CartProvider
    fun placesCompletable(): app.providers.PlacesCompletable
    fun paymentRepository(): payment.PaymentRepository
    /**
     * The only member here marked override, because an inherited feature interface already
     * declares getPaymentRepository. paymentRepository() beside it is a separate member of the
     * same type.
     */
    override fun getPaymentRepository(): payment.PaymentRepository
    fun priceStateSource(): seatstatus.PriceStateSource
    fun bookingLoadDispatcher(): app.booking.load.BookingLoadDispatcher
    fun extraServicesHolder(): app.checkout.ExtraServicesHolder
    fun bookingLoader(): app.booking.load.BookingRepositoryDispatcher
    fun searchVariantProvider(): search.params.SearchVariant
    fun provideInsuranceHolder(): app.checkout.InsuranceHolder
    fun resultCallback(): app.component7.ResultCallback
    fun localizationSettingSupplier(): app.locale.LocalizationSettingSupplier
    fun getOrderNavigator(): app.navigation3.OrderNavigator
    fun travellerErrorChecker(): app.passengers.form.TravellerErrorChecker
    fun currencyTool(): currency.CurrencyTool
    fun getPromocodeHolder(): app.checkout.PromocodeHolder
    fun countryResultListener(): citizenship.CountryResultListener
    fun segmentTypeMap(): app.carriage.SegmentTypeMap
    fun getAppEnvironmentRepository(): environment.AppEnvironmentRepository
    fun segmentState(): booking.core.ProductCategoryRepository
    fun getLocalizationSettingSupplier(): app.locale.LocalizationSettingSupplier
    fun webBaseUrlProvider(): hosts.BaseUrlProvider
    fun provideBookingRepository(): app.booking.request.BookingRequestTracker
    fun apiVersionProvider(): api.version.ApiVersionProvider
    fun orderSource(): app.booking2.OrderSource
    fun zenveLin(): search2.ZenveLin
    fun loginCallbacks(): altevo.LoginCallbacks
    fun step1TravellerStore(): app.passengers.form.Step1TravellerStore
    fun localeUpdateAction(): app.locale.LocaleUpdateAction
    fun itinerarySource(): app.selection.SelectionOption
    fun socialLoginProvider(): auth.social.SocialLoginProvider<*>
    fun pushNotificationSettingsInteractor(): app.vallanex.PushNotificationSettingsInteractor
    fun baseUrlConfigProvider(): baseurl.BaseUrlConfigProvider
    fun accountApi(): account.api.AccountApi2
    fun seatsSelectionCallbacks(): app.seats.SeatsSelectionCallbacks
    fun baggageHolder(): app.checkout.BaggageHolder
    fun searchController(): app.filters.SearchController
    fun ticketStateHolder(): app.checkout.TicketStateHolder
    fun getExceptionLogger(): app.logging.ExceptionLogger
    fun bankRepository(): banks.BankRepository
    fun appLogger(): app.logging.AppLogger
    fun accountLinksComponent(): accountlinks.AccountLinksComponent
    fun placementCalculator(): app.providers.PlacementCalculator
    fun getPassengerState(): booking.core.CartRepository
    fun seatsSelectionRouter(): app.seats.SeatsSelectionRouter
    fun staticBaseUrlProvider(): hosts.BaseUrlProvider
    fun bonusesLoader(): app.bonus.store.BonusesLoader
    fun getSegmentState(): booking.core.ProductCategoryRepository
    fun localeSettingSupplier(): app.locale.LocaleSettingSupplier
    fun screenRouter(): navigation2.ScreenRouter
    fun getPassengerHolder(): app.checkout.ExtraServicesHolder
    fun orderLinkLauncher(): app.dialog2.OrderLinkLauncher
    fun citizenshipProvider(): citizenship.data.CitizenshipProvider
    fun appConfigRepository(): app.config5.AppConfigRepo
    fun providePromocodeHolder(): app.checkout.PromocodeHolder
    fun getCartProvider(): app.ancillary.CartProvider
    fun recordIndexHolder(): app.checkout.FareHolder
    fun getExtraServicesHolder(): app.checkout.ExtraServicesHolder
    fun getBookingInteractor(): app.booking.request.BookingService
    fun getBonusesStore(): app.bonus.store.BonusesStore
    fun authListener(): altevo.AuthListener
    fun codesSearchFunction(): search2.CodesSearchFunction
    fun navigator(): routing.Navigator<app.navigation3.OrderNavigator>
    fun getCurrencyHolder(): app.checkout.BaggageHolder
    fun orderRepository(): orders.OrderRepository
    fun getRecordIndexHolder(): app.checkout.FareHolder
    fun getFareHolder(): app.checkout.TicketStateHolder
    fun provideBookingDataSource(): booking.source.BookingDataSource
    fun initCyroviaRule(): app.mainflow.InitCyroviaRule
    fun airlinesRepo(): airline.api.AirlinesRepo
    fun authService(): account.auth.AuthService
    fun getAccountLinkDependencies(): accountlink.di.AccountLinkDependencies
    fun getAppConfigRepository(): app.config5.AppConfigRepo
    fun provideAppConfigRepository(): app.config5.AppConfigRepo
    fun querySearchFunction(): search2.QuerySearchFunction
    fun smartLockApi(): auth.smartlock.SmartLockApi
    fun getSeatStatusSupplier(): seatstatus.SeatStatusSupplier
    /**
     * Nullable, like the deeplinkInfo argument of Builder.build.
     */
    fun deeplinkInfo(): ru.zenvinex.mainflow.MainFlowDestination.BookingDestination.DeeplinkInfo?
    fun application(): android.app.Application
    fun analyticsTracker(): app.vallanex.AnalyticsTracker
    fun codesSupplier(): search2.CodesSupplier
    fun getSearchVariantProvider(): search.params.SearchVariant

    /**
     * The values the graph hands out that no feature interface here names: the host's sources and
     * stores (ActivityDeps), the booking graph's (AppComponent) and the flight cart graph's
     * (CyroviaDependencies), and the ones the graph builds itself.
     */
    fun sessionStore(): session.SessionStore
    fun citizenshipsRepo(): citizenship.CitizenshipsRepo
    fun settingsSource(): settings.SettingsSource
    fun bookingRequestSource(): request.BookingRequestSource
    fun orderPdfSource(): order.OrderPdfSource
    /**
     * getOrderPdfSource, getSummaryProvider and getCallbackListener repeat the member just above
     * each of them, with a get prefix and the same type.
     */
    fun getOrderPdfSource(): order.OrderPdfSource
    fun summaryProvider(): summary.SummaryProvider
    fun getSummaryProvider(): summary.SummaryProvider
    fun documentRepository(): order.DocumentRepository
    fun callbackListener(): callbacks.CallbackListener
    fun getCallbackListener(): callbacks.CallbackListener
    fun analyticsLogger(): analytics.logging.AnalyticsEventLogger
    fun bookingMapper(): mapping.BookingMapper
    fun httpClientFactory(): http.HttpClientFactory
    fun checkoutDataSource(): checkoutdata.CheckoutDataSource
    fun bookingLoadState(): bookingload.BookingLoadState
    fun limitsSource(): limits.LimitsSource
    fun routeStore(): navigation.RouteStore
    fun bookingLoadRepository(): bookingload.BookingLoadRepository
    fun orderPaymentSource(): order.OrderPaymentSource
    fun ancillaryPreferences(): ancillarystate.AncillaryPreferences

    /**
     * Implemented by the object that ComponentFactory.builder() returns. railwayComponent is typed
     * AccountLinkDependencies and railwayInitializationParams is a Scheduler; go by these types
     * when wiring, not by the names.
     */
    interface Builder {
        /**
         * Only deeplinkInfo and fromSource may be null. ActivityViewModel passes its ActivityDeps,
         * the three graphs it has just built and its own constructor arguments, in this order.
         */
        fun build(
            deps: ActivityDeps,
            bookingComponent: AppComponent,
            cyroviaComponent: CyroviaDependencies,
            railwayComponent: AccountLinkDependencies,
            activity: Activity,
            deeplinkInfo: MainFlowDestination.BookingDestination.DeeplinkInfo?,
            fromSource: MainFlowDestination.BookingDestination.FromSource?,
            railwayInitializationParams: Scheduler,
        ): ActivityComponent
    }
}
