/*
 * Adapts the hosting flow's graphs to the three dependency interfaces that the booking second
 * step, the payment step and the online registration sheets read. Almost every member forwards to
 * one of the four sources passed in (the activity component, the booking component, the cart
 * component and the activity deps) and keeps nothing of what it gets. A few members instead build
 * a new helper on each call from other members of this class, so each caller gets its own instance
 * over the same underlying sources. The only state held here is the lazily created connectivity
 * monitor and the two destination values from the constructor.
 */
package app.mainflow.component

import android.content.Intent
import android.net.Uri
import api.config.ApiComponent
import app.booking.load.BookingRepositoryDispatcher
import app.booking.services.ServicesAnalyticsTracker
import app.di12.AppComponent
import app.di3.Step2Dependencies
import app.guarantee.GuaranteeNavigation
import app.lormeto.PaymentSummaryTracker
import booking.mapper.CurrencyRateMapper
import booking.token.BookingParamsResolver
import connectivity.ConnectivityMonitor
import launchers.BrowserLauncher
import mainflow.step_payment.di.StepPaymentFlow
import meal.MealEventSender
import pdf.PdfCartRepository
import pdf.PdfRendererFactory
import wallet.WalletSession
import meal.MealNavigator
import pelmetix.AgreementLauncher
import pelmetix.AgreementTypesLoader
import pelmetix.PaymentSheetFactory
import pelmetix.PaymentViewModel
import promocode.PromoCodeAnalytics
import push.deeplink.SbpBookingTokenStorage
import ru.zenvinex.mainflow.MainFlowDestination
import sbp.LastSbpTokenService

/**
 * What the booking flow's second step and payment step take from the flow that hosts them: the
 * booking graph's holders and stores, the activity graph's routers and the flight cart graph's
 * repositories, with the step-level helpers built over them on each call.
 */
internal class BookingStepsDependencies(
    private val component: ActivityComponent,
    private val bookingComponent: AppComponent,
    private val cartComponent: ApiComponent,
    private val deps: ActivityDeps,
    private val deeplinkInfo: MainFlowDestination.BookingDestination.DeeplinkInfo?,
    private val fromSource: MainFlowDestination.BookingDestination.FromSource?,
) : Step2Dependencies, StepPaymentFlow, app.deps2.Deps {

    /** One monitor for the flow: it listens to the network for as long as the flow lives. */
    private val connectivity by lazy { ConnectivityMonitor(deps.application) }

    /**
     * Pass-through members: each call asks the source again, so whether two calls return the same
     * object depends on that source's own scoping, not on this class.
     */
    override fun bookingRepository() = bookingComponent.getCache()
    override fun productsRepository() = cartComponent.productCategoryRepository()
    override fun errorLogger() = deps.exceptionLogger
    override fun step2Router() = component.checkoutRouter()
    override fun bookingEventReceiver() = bookingComponent.getNetworkConfig()
    override fun appConfigRepo() = deps.checkoutRepo
    override fun analyticsEventBroker() = deps.currencyRepo
    override fun itineraryRepository() = bookingComponent.getDeviceInfo()
    override fun getPaymentSummaryUseCase() = component.paymentSummaryUseCase()
    override fun appEnvironmentRepository() = deps.appEnvironment
    override fun paymentRepository() = bookingComponent.getHttpClient()
    override fun productCategoriesRepository() = cartComponent.passengerProductsSource()
    override fun bookingRequestStateStore() = bookingComponent.getSearchStore()
    /**
     * A new tracker on every call, wired from four members of this class, so it reads whatever
     * those members' sources hold at the time of the call.
     */
    override fun step1LormeToAnalytics() = PaymentSummaryTracker(
        bookingRepository(), itineraryRepository(), analyticsEventBroker(), getPaymentSummaryUseCase(),
    )
    /**
     * Always returns the lazy monitor, so every caller shares one instance; it is created on the
     * first call, with Kotlin's default synchronized lazy mode.
     */
    override fun connectivityMonitor(): ConnectivityMonitor = connectivity
    /**
     * Builds a new dispatcher on each call; bookingRepository() and bookingInitializationParams()
     * are each called twice, once for the resolver and once for the dispatcher, and both calls go
     * to the same booking component methods.
     */
    override fun reloadBookingUseCase() = BookingRepositoryDispatcher(
        BookingParamsResolver(bookingRepository(), bookingInitializationParams()),
        component.bookingCreator(),
        bookingService(),
        bookingInitializationParams(),
        bookingRepository(),
        aviaFaresRepository(),
    )
    override fun cartRepository() = cartComponent.searchState
    override fun currencyTool() = deps.currencyTool
    override fun staticTextRepository() = deps.bookingDataSource
    override fun router() = component.orderNavigator()
    /**
     * Wraps standAloneWebViewLauncher(), which is deps.cartRepository; the meal screens and the
     * agreement launcher below are built over that same launcher.
     */
    override fun screenFactory() = GuaranteeNavigation(standAloneWebViewLauncher())
    override fun lormeToAnalytics() = ServicesAnalyticsTracker(
        bookingRepository(), itineraryRepository(), analyticsEventBroker(), cartRepository(),
        insurancesRepository(), getPaymentSummaryUseCase(),
    )
    override fun guaranteeConfig() = component.guaranteeConfigProvider()
    override fun insurancesRepository() = bookingComponent.getWatcher()
    override fun standalonePdfRendererLauncher() = deps.standalonePdfRendererLauncher
    override fun bookingLocalizationRepository() = bookingComponent.getSession()
    /** Opens the page in the device's browser. */
    override fun browserLauncher() = BrowserLauncher { url -> Intent(Intent.ACTION_VIEW, Uri.parse(url)) }
    override fun passengersGroupRepository() = bookingComponent.getAnalytics()
    override fun aviaFaresRepository() = bookingComponent.getFeatureFlags()
    override fun mealScreens() = MealNavigator(standAloneWebViewLauncher())
    override fun mealAnalytics() = MealEventSender(
        bookingRepository(), itineraryRepository(), analyticsEventBroker(), getPaymentSummaryUseCase(),
    )
    override fun clipboard() = deps.orderLinkLauncher
    override fun account() = deps.account
    override fun bonusesStore() = component.bonusesStore()
    override fun promocodeRepository() = bookingComponent.getBookingStore()
    override fun standAloneWebViewLauncher() = deps.cartRepository
    override fun getLocalizationStateUseCase() = deps.localeSettingSupplier
    override fun step2SeatSelectionStatusUseCase() = component.seatStatusSupplier()
    override fun cartPublisherRepository() = cartComponent.cartSource()
    /**
     * A new payment helper per call, so any state it keeps is not shared between two callers; its
     * router is step2Router(), the activity's checkout router.
     */
    override fun step2PaymentHelper() = PaymentViewModel(
        paymentRepository(), appConfigRepo(), getPaymentSummaryUseCase(), account(), step2Router(),
        bookingService(), payBookingCommandFactory(), bonusesStore(),
    )
    override fun getAgreementTypeUseCase() = component.insuranceStatusResolver()
    override fun step2PaymentDetailsScreenFactory() = PaymentSheetFactory()
    override fun quoteDetailsRepository() = bookingComponent.getPreferences()
    override fun openAgreementDialogUseCase() = AgreementTypesLoader(
        appEnvironmentRepository(), appConfigRepo(), bookingLocalizationRepository(), bookingRepository(),
        itineraryRepository(), insurancesRepository(), productsRepository(),
        AgreementLauncher(standAloneWebViewLauncher()), router(), getLocalizationStateUseCase(),
    )
    override fun bookingService() = bookingComponent.getTicketsApi()
    override fun promocodeAnalytics() = PromoCodeAnalytics(
        bookingRepository(), itineraryRepository(), analyticsEventBroker(), getPaymentSummaryUseCase(),
    )
    override fun vipProductRepository() = bookingComponent.getCountriesApi()
    override fun contactDetailsRepository() = bookingComponent.getAuthStore()
    /**
     * The service and its storage are created new on each call, but both sit on deps.preferences,
     * so a token written through one instance can be read through another.
     */
    override fun lastSbpTokenService() = LastSbpTokenService(SbpBookingTokenStorage(deps.preferences))
    override fun sbpBanksRepository() = bookingComponent.getAppLogger()
    override fun application() = deps.application
    override fun pushSettingsInteractor() = deps.pushNotificationSettingsInteractor
    override fun mainFlowRouter() = deps.mainFlowRouter()
    /**
     * A new mapper on each call, over the currency tool from deps.
     */
    override fun currencyRateMapper() = CurrencyRateMapper(currencyTool())
    override fun updatePaymentUseCase() = bookingComponent.getLocale()
    override fun payBookingCommandFactory() = bookingComponent.getNotifications()
    override fun geoLocationRepository() = deps.geoLocationRepository
    override fun restartSearchIntentProvider() = component.restartSearchIntentProvider()
    override fun orderRepository() = deps.orderRepository
    override fun bookingInitializationParams() = bookingComponent.getInitParams()
    /**
     * Both values come straight from the constructor and may be null when the flow was opened
     * without them.
     */
    override fun fromSource() = fromSource
    override fun deeplinkInfo() = deeplinkInfo

    /** The refund sheet's bindings (AppDependencies) that the members above don't already give. */
    override fun provideRemoteConfig() = vipProductRepository()
    /**
     * Returns exactly what payBookingCommandFactory() returns, the booking component's
     * getNotifications().
     */
    override fun provideNotificationCenter() = payBookingCommandFactory()
    override fun provideOrderService() = component.getCurrencyFormatter()
    override fun provideDeviceInfo() = component.seatSelectionStateProvider()
    override fun openItineraryUseCase() = component.openItineraryUseCase()

    /** Handed to the sheet's graph, which reads no member of them. */
    override fun provideDiskCache() = object : PdfRendererFactory {}
    /**
     * Each call creates a new anonymous object; this compiles only while the interface has no
     * abstract members.
     */
    override fun provideWalletSession() = object : WalletSession {}
    override fun provideFileStorage() = object : PdfCartRepository {}

    /** The online registration sheets' dependencies (app.deps2.Deps), from the members above. */
    override val analyticsTracker get() = analyticsEventBroker()
    /**
     * Property getters have no backing field and call their member on every read. This property
     * resolves to itineraryRepository(), while the function bookingRepository() returns the
     * booking cache, because Kotlin lets a property and a function share one name.
     */
    override val bookingRepository get() = itineraryRepository()
    override val passengerRepository get() = insurancesRepository()
    override val linkResolver get() = errorLogger()
    override val pushService get() = appConfigRepo()
    override val bookingCartRepository get() = cartRepository()
    /**
     * The parentheses select the function bookingRepository(), the booking cache, not the property
     * above.
     */
    override val localizationRepository get() = bookingRepository()
    override val ticketRepository get() = router()
    override val networkClient get() = getPaymentSummaryUseCase()
    override val networkStatus get() = productsRepository()
    /**
     * Not recursive: cartRepository() with parentheses calls the function, which returns
     * cartComponent.searchState.
     */
    override val cartRepository get() = cartRepository()
    override val featureFlags get() = bookingLocalizationRepository()
    override val analytics get() = staticTextRepository()
    override val sessionProvider get() = currencyTool()
    override val webViewLauncher get() = standAloneWebViewLauncher()
}
