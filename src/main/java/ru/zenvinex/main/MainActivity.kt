/*
 * Hosts the main tabbed screen. It builds a dependency component from activity or application
 * providers, injects itself with it in onCreate, and hands that component, or small adapter
 * objects built from it, to every feature that asks for dependencies. onCreate then sets up, in
 * order: splash, content view, the TabsAdapter navigator, the view models, bottom-bar wiring,
 * deep-link handling, and the localization and onboarding observers. Rx subscriptions are grouped
 * by teardown point: the create and start groups are disposed in onDestroy, and the resume group
 * is cleared in onPause. One back callback tries fragments, modal stacks, tabs and finally the
 * dispatcher.
 */
package ru.zenvinex.main

import account.AccountDeletionDependencies
import account.AccountDependencies
import account.AccountEditDependencies
import app.booking.di.EmailConfirmationViewModel as AccountStatusViewModel
import activitydi.ActivityComponent
import app.resource.ids.ParentComponent as ActivityParentComponent
import analytics.Analytics
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.dialogs.showAboutScreen
import appdialogs.showLoginToAccountDialog
import appupdate.LaunchAppUpdate
import appupdate.ResumeAppUpdate
import backhandling.BackPressHandler
import baggage.BaggageDependencies
import app.startup2.BaseActivity
import base.isStartupActionRequired
import bonuses.BonusesDependencies
import brand.resolveBrandCase
import calendar.CalendarDependencies
import common.CommonDialogDependencies
import common.CommonScreenDependencies
import push.deeplink.DeepLinkHandler
import dialogs.createProgressDialog
import documents.DocumentsDependencies
import exchange.ExchangeDependencies
import favorites.FavoritesDependencies
import feedback.FeedbackDependencies
import app.locale2.Preferences as FlowRouter
import help.HelpDependencies
import history.HistoryDependencies
import host.ActivityResultHandler
import host.MainScreenHost
import hotels.HotelsDependencies
import insurance.InsuranceDependencies
import app.locale.LocalizationSettingSupplier as GetLocalizationChangedStateUseCase
import app.locale.LocaleSettingSupplier as GetLocalizationStateUseCase
import login.LoginSource
import app.di.activity.MainScreenComponent as MainComponent
import app.di.activity.AppComponent as MainComponentDependencies
import mainscreen.InitialLanguageSettingViewModel
import mainscreen.NavigationViewModel
import app.navigation.AppNavigator as AppRouter
import app.navigation.TabsProvider as TabIdRepository
import app.navigation.TabsState as TabState
import navigator.TabNavigator
import app.navigation.core.Navigator as AppNavigatorHolder
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import notifications.NotificationsDependencies
import onboarding2.OnboardingScreenFactory
import orders.OrdersDependencies
import passengers.PassengersDependencies
import payment.PaymentDependencies
import prices.PricesDependencies
import app.di8.PromoDependencies
import app.di14.CoreDependencies
import app.bankcardlist.di.BankCardDependencies
import app.creditcard.wiring.AppDependencies as CardDependencies
import refund.RefundDependencies
import app.ids.R
import ru.zenvinex.bottombar.android.view.BottomBar
import ru.zenvinex.core.main.model.AppBrand
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.rateapp.domain.InAppReviewService
import screens.DialogScreens
import tabs.FragmentProvider as TabFragmentProvider
import search.SearchDependencies
import search.SearchFormDependencies
import seats.SeatsDependencies
import services.ServicesDependencies
import settings.SettingsDependencies
import splash.AppSplashScreen
import specialservice.view.SpecialServiceView as SupportChat
import tickets.TicketsDependencies
import uikit.isLightTheme
import zenvelin.di.AirlinesListDependencies
import component.Dependencies as PriceCalendarDependencies
import app.di2.FeatureDependencies as PriceMapDependencies
import app.di.core2.AppDependencies as PriceSubscriptionsDependencies
import uikit.observeEvent
import app.update.snackbar.UpdatePresenter as UpdatePrompt
import app.update.snackbar.PresenterFactory as UpdatePromptFactory
import web.WebDependencies
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import dagger.Lazy
import javax.inject.Provider

/**
 * Each dependency interface listed here is satisfied in one of two ways: by returning the shared
 * component, or by building a small adapter object that picks values from the component or from
 * the application's app component.
 */
class MainActivity : BaseActivity(), MainScreenHost, PromoDependencies.ParentDependencies,
    SettingsDependencies.Provider, AccountDependencies.Provider, AccountEditDependencies.Provider,
    AccountDeletionDependencies.Provider, NotificationsDependencies.Provider, SearchDependencies.Provider,
    CommonScreenDependencies.Provider, CommonDialogDependencies.Provider, PaymentDependencies.Provider,
    SearchFormDependencies.Provider, RefundDependencies.Provider, ExchangeDependencies.Provider,
    HotelsDependencies.Provider, TicketsDependencies.Provider, OrdersDependencies.Provider,
    WebDependencies.Provider, InsuranceDependencies.Provider, PassengersDependencies.Provider,
    FavoritesDependencies.Provider, PricesDependencies.Provider, CalendarDependencies.Provider,
    BaggageDependencies.Provider, SeatsDependencies.Provider, ServicesDependencies.Provider,
    BonusesDependencies.Provider, HistoryDependencies.Provider, DocumentsDependencies.Provider,
    HelpDependencies.Provider, FeedbackDependencies.Provider, AirlinesListDependencies.Provider,
    util.ComponentProvider.Provider, CoreDependencies.Provider, BankCardDependencies.Provider, CardDependencies.Provider,
    PriceCalendarDependencies.ParentDependencies, app.injection.Dependencies.Component,
    PriceMapDependencies.DependenciesProvider, PriceSubscriptionsDependencies.AppDependenciesProvider,
    app.injection2.Dependencies.ParentDependencies, app.injection5.Dependencies.DependenciesHolder,
    di.components.AccountDeps.DepsProvider, citizenship.di.CitizenSearchDependencies.Provider {

    // Stays null until onCreate creates it with a callback into the host view model; onPause
    // cancels it.
    private var progressDialog: Dialog? = null

    // Nothing in this class assigns these lateinit fields; onCreate calls component.inject(this)
    // before any of them is read, and reading one earlier throws
    // UninitializedPropertyAccessException.
    lateinit var deepLinksHandler: DeepLinkHandler
    lateinit var router: AppRouter
    lateinit var analytics: Analytics
    lateinit var navigatorHolder: AppNavigatorHolder
    lateinit var flowRouter: FlowRouter
    lateinit var tabIdRepository: TabIdRepository
    lateinit var supportChat: SupportChat
    // get() is only called from the factory functions handed to the view-model helpers below, not
    // at injection time.
    lateinit var navigationViewModelProvider: Lazy<NavigationViewModel>
    lateinit var accountStatusViewModelProvider: Lazy<AccountStatusViewModel>
    lateinit var initialLanguageSettingViewModelProvider: Provider<InitialLanguageSettingViewModel>
    lateinit var inAppReviewService: InAppReviewService
    lateinit var launchAppUpdate: LaunchAppUpdate
    lateinit var resumeAppUpdate: ResumeAppUpdate
    lateinit var getLocalizationChangedStateUseCase: GetLocalizationChangedStateUseCase
    lateinit var getLocalizationStateUseCase: GetLocalizationStateUseCase

    // Kotlin's lazy accepts the helper because it is a () -> T function. The first read runs it
    // and caches the result for this activity instance, and onCreate forces all three reads.
    private val initialLanguageSettingViewModel: InitialLanguageSettingViewModel by lazy(
        SettingsViewModelLazy({ initialLanguageSettingViewModelProvider.get() }, this)
    )

    private val navigationViewModel: NavigationViewModel by lazy(
        NavigationViewModelLazy({ navigationViewModelProvider.get() }, this)
    )

    private val accountStatusViewModel: AccountStatusViewModel by lazy(
        AccountStatusViewModelLazy({ accountStatusViewModelProvider.get() }, this)
    )

    // Assigned in onCreate after setContentView; backCallback checks isInitialized because the
    // callback is registered before this assignment.
    private lateinit var navigator: TabsAdapter

    // createDisposables and startDisposables are disposed in onDestroy, while resumeDisposables is
    // only cleared in onPause. clear() keeps the container usable for the next onResume, whereas a
    // disposed CompositeDisposable would immediately dispose anything added to it later.
    private val createDisposables = CompositeDisposable()
    private val startDisposables = CompositeDisposable()
    private val resumeDisposables = CompositeDisposable()

    // The parent dependencies come either from the activity itself or from the application.
    private val component: MainComponent by lazy {
        // The lazy block runs on first access, normally component.inject in onCreate. It fails
        // with IllegalStateException when neither the activity nor the application provides the
        // holder, and the same lookup is repeated below for the network component.
        val mainHolder: Any = if ((this as Any) is MainComponentDependencies.ComponentProvider) {
            DaggerUtils.getComponent(this)
        } else {
            if (applicationContext !is MainComponentDependencies.ComponentProvider) {
                throw IllegalStateException("Can not find suitable dagger provider for $this")
            }
            DaggerUtils.getComponent(applicationContext)
        }
        // This app component feeds both ActivityComponent's configuration and MainComponent's
        // factory.
        val mainDependencies = (mainHolder as MainComponentDependencies.ComponentProvider).getAppComponent()
        val parentHolder: Any = if ((this as Any) is ActivityParentComponent.Provider) {
            DaggerUtils.getComponent(this)
        } else {
            if (applicationContext !is ActivityParentComponent.Provider) {
                throw IllegalStateException("Can not find suitable dagger provider for $this")
            }
            DaggerUtils.getComponent(applicationContext)
        }
        val parentComponent = (parentHolder as ActivityParentComponent.Provider).getNetworkComponent()
        // configuration().value() is read once, when the component is first built, and passed into
        // ActivityComponent together with the network component and this activity.
        val activityComponent = ActivityComponent.create(
            parentComponent,
            this,
            mainDependencies.configuration().value()
        )
        // This single MainComponent instance is what every get...Dependencies method returns and
        // what injects this activity.
        MainComponent.factory().create(mainDependencies, activityComponent, this)
    }

    // Both views are looked up by id on first use and then cached, so neither may be touched
    // before setContentView in onCreate.
    private val navigationView: BottomBar by lazy { findNavigationView() }
    private val noInternetBlock: TextView by lazy { findNoInternetBlock() }

    // Order of handling: the topmost BackPressHandler fragment, then a fallback when navigator is
    // missing, then open modals, then the tab navigator, and finally the dispatcher's next
    // callback or the default back behaviour.
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A press that arrives while the activity is finishing is swallowed without further
            // handling.
            if (isFinishing) return
            val fragments = supportFragmentManager.fragments
            // lastOrNull picks the most recently added handler: with fragments [A (handler), B, C
            // (handler)], C gets the press. Its result is not checked, so the press counts as
            // consumed even if the handler does nothing.
            val backHandler = fragments.lastOrNull { it is BackPressHandler }
            if (backHandler != null) {
                (backHandler as BackPressHandler).handleBackPressed()
                return
            }
            // remove() unregisters this callback for good. The re-dispatch below then reaches the
            // next callback or the default behaviour, and every later press on this activity skips
            // this code.
            if (!::navigator.isInitialized) {
                remove()
                analytics.logError(IllegalStateException("Navigator is not initialized"))
                onBackPressedDispatcher.onBackPressed()
                return
            }
            // Open modal screens are closed before the tabs handle the back press.
            if (navigator.modalStack().hasEntries() ||
                navigator.sheetStack().hasEntries() ||
                navigator.popupStack().hasEntries()
            ) {
                // Only one modal is closed per press, whichever of the three stacks it belongs to.
                navigator.closeTopModal()
                return
            }
            // True means the tab navigator consumed the press, and nothing further runs.
            if (navigator.handleBack()) return
            // The callback is disabled while re-dispatching, otherwise the dispatcher would call
            // this same callback again, and enabled again after, keeping its place. If that throws
            // IllegalStateException, the search tab is selected instead of leaving the screen.
            try {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            } catch (e: IllegalStateException) {
                analytics.logError(e)
                navigator.selectTab(navigator.searchTab())
            } finally {
                isEnabled = true
            }
        }
    }

    // All these getters return the same lazily built component, so that component must implement
    // each interface; a call before onCreate builds it early.
    override fun getPromoDependencies(): PromoDependencies = component

    override fun getSettingsDependencies(): SettingsDependencies = component

    override fun getAccountDependencies(): AccountDependencies = component

    override fun getAccountEditDependencies(): AccountEditDependencies = component

    override fun getAccountDeletionDependencies(): AccountDeletionDependencies = component

    override fun getNotificationsDependencies(): NotificationsDependencies = component

    override fun getSearchDependencies(): SearchDependencies = component

    override fun getCommonScreenDependencies(): CommonScreenDependencies = component

    override fun getCommonDialogDependencies(): CommonDialogDependencies = component

    override fun getPaymentDependencies(): PaymentDependencies = component

    override fun getSearchFormDependencies(): SearchFormDependencies = component

    override fun getRefundDependencies(): RefundDependencies = component

    override fun getExchangeDependencies(): ExchangeDependencies = component

    override fun getHotelsDependencies(): HotelsDependencies = component

    override fun getTicketsDependencies(): TicketsDependencies = component

    override fun getOrdersDependencies(): OrdersDependencies = component

    override fun getWebDependencies(): WebDependencies = component

    override fun getInsuranceDependencies(): InsuranceDependencies = component

    override fun getPassengersDependencies(): PassengersDependencies = component

    override fun getFavoritesDependencies(): FavoritesDependencies = component

    override fun getPricesDependencies(): PricesDependencies = component

    override fun getCalendarDependencies(): CalendarDependencies = component

    override fun getBaggageDependencies(): BaggageDependencies = component

    override fun getSeatsDependencies(): SeatsDependencies = component

    override fun getServicesDependencies(): ServicesDependencies = component

    override fun getBonusesDependencies(): BonusesDependencies = component

    override fun getHistoryDependencies(): HistoryDependencies = component

    override fun getDocumentsDependencies(): DocumentsDependencies = component

    override fun getHelpDependencies(): HelpDependencies = component

    override fun getFeedbackDependencies(): FeedbackDependencies = component

    override fun getAirlinesListDependencies(): AirlinesListDependencies = component

    // A new object is built on every call. Its initializers run once at construction and mix
    // values from the application's app component, fetched from applicationContext only, with
    // values from this activity's component.
    override fun getVipStatusDependencies(): app.injection2.Dependencies = object : app.injection2.Dependencies {
        private val graph = DaggerUtils.getComponent<MainComponentDependencies.ComponentProvider>(applicationContext).getAppComponent()
        override val preferences = graph.getSettings()
        override val entityResolver = graph.getEntityResolver()
        override val navigator = component.getAppNavigator()
        override val appConfigRepo = graph.getAppConfigRepo()
        override val analytics = graph.getAnalyticsClient()
        override val account = component.accountView
        override val paramActionListener = graph.getParamActionListener()
        override val accountApi = component.getAccountApi2()
    }

    override fun provideComponent(): util.ComponentProvider = component

    // Unlike the neighbouring objects, these properties use get(), so each read asks the component
    // again instead of holding a value fetched at construction.
    override fun provideCitizenshipDependencies(): citizenship.di.CitizenSearchDependencies = object : citizenship.di.CitizenSearchDependencies {
        override val countriesSearch get() = component.getCountriesSearch()
        override val localizationSettingSupplier get() = component.getLocalizationSettingSupplier()
        override val getPriorityCitizenshipsUseCase get() = component.getPriorityCitizenshipsUseCase()
        override val countryResultListener get() = component.getCountryResultListener()
    }

    // Each call yields a fresh object whose three values are read from the component when it is
    // constructed.
    override fun provideDeps(): di.components.AccountDeps = object : di.components.AccountDeps {
        override val remoteConfig = component.getAppNavigator()
        override val account = component.accountView
        override val accountApi = component.getAccountApi2()
    }

    // Every call creates a new object, and all its values are taken from the component at that
    // moment.
    override fun provideCoreDependencies(): CoreDependencies = object : CoreDependencies {
        override val emailActionHandler = component.getEmailActionHandler()
        override val localization = component.getUtmParamsManager()
        override val sessionStorage = component.getCredentialValidator()
        override val loginCallbacks = component.getLoginCallbacks()
        override val connectivity = component.connectivity
        override val cacheStorage = component.getAuthListener()
        override val currencyUseCase = component.getLocaleUpdateAction()
        override val socialLoginProviderFactory = component.getSocialLoginProviderFactory()
        override val account = component.accountView
        override val errorLogger = component.getAppLogger()
        override val permissions = component.getAccountLinksComponent()
        override val screenRouter = component.getScreenRouter()
        override val coroutineDispatchers = component.getAppConfigRepo()
        override val appEnvironment = component.appEnvironmentRepository
        override val features = component.getAuthTracker()
        override val httpClient = component.getAuthService()
        override val smartLockApi = component.getSmartLockApi()
    }

    // These members are functions, so every call on the returned object goes back to the
    // component.
    override fun getBankCardDependencies(): BankCardDependencies = object : BankCardDependencies {
        override fun account() = component.accountView
        override fun appConfigRepo() = component.getAppConfigRepo()
        override fun router() = component.getAppNavigator()
    }

    // The custom getter means every read of dependencies16 builds a new object rather than
    // returning a stored one.
    override val dependencies16: app.injection.Dependencies
        get() = object : app.injection.Dependencies {
            override val currencyRates = component.getRateAppWithTextAction()
            override val analytics3 = component.getWhatsNewSourceTracker()
            override val localizationRepository = component.getRateAppAction()
            override val checkoutRepository = component.getRateAppRouter()
            override val searchRepository = component.getRateAppComponent()
        }

    // account is captured when the object is built; the four getter functions query the component
    // on each call.
    override fun dependencies(): CardDependencies = object : CardDependencies {
        override val account = component.accountView
        override fun getAccountApi() = component.getAccountApi2()
        override fun getPaymentApi() = component.getAddCardRouter()
        override fun getConnectivity() = component.connectivity
        override fun getCoroutineDispatchers() = component.getAppConfigRepo()
    }

    // Members of app.injection3.Dependencies not overridden here are delegated to the component
    // returned by getAccountDependencies(), which is evaluated once per created object. The other
    // values come from the application's app component, and decorStateRepo is a new
    // DecorStateRepository on every call.
    override fun provideDependencies(): ProfileAndMapDependencies = object : ProfileAndMapDependencies,
        app.injection3.Dependencies by getAccountDependencies() {
        private val graph = DaggerUtils.getComponent<MainComponentDependencies.ComponentProvider>(applicationContext).getAppComponent()
        override val networkClient3 = graph.getAnalytics()
        override val paymentGateway = graph.getGeoSuggests()
        override val notificationCenter = graph.getFlightsFeature()
        override val searchController = graph.getConfig()
        override val settingsRepo = graph.getSearchCallback()
        override val featureFlags = graph.getPriceMapDataSource()
        override val localStorage = graph.getAppNavigator()
        override val appConfigurationRepo = graph.getAppConfigRepo()
        override val application = graph.getApplication()
        override val searchRouter = graph.getPriceMapStore()
        override val eventBus = graph.getLocalCountryRepository()
        override val decorStateRepo = app.search.router.DecorStateRepository()
    }

    // Each read builds a new object. imageLoader comes from this activity's component; every other
    // value comes from the application's app component.
    override val appDependencies: PriceSubscriptionsDependencies
        get() = object : PriceSubscriptionsDependencies {
            private val graph = DaggerUtils.getComponent<MainComponentDependencies.ComponentProvider>(applicationContext).getAppComponent()
            override val searchSessionRepository = graph.getSearchSessionRepository()
            override val favouriteSearch = graph.getFavouriteSearch()
            override val navigation = graph.getBraraRiaInteractor()
            override val localeSettingSupplier = graph.getLocaleSettingSupplier()
            override val connectivity = graph.getAnalytics()
            override val remoteConfig = graph.getAppNavigator()
            override val searchController = graph.getConfig()
            override val imageLoader = component.getSubscriptionAnalytics()
            override val paymentGateway = graph.getGeoSuggests()
            override val notifications = graph.getNotificationsInteractor()
        }

    // Each read builds a new object delegating to getHotelsDependencies() and a GraphDependencies;
    // the explicit overrides below take precedence over delegated members of the same name.
    override val dependencies: HotelsDependencies.Host
        get() = object : HotelsDependencies.Host, app.di15.Dependencies by getHotelsDependencies(),
            app.injection5.Dependencies by app.injection5.GraphDependencies(this) {
            override val tripSelectionListener = component.getTripSelectionListener()
            override val api2 = component.getLocaleSettingSupplier()
            override val searchDatesListener = component.getSearchDatesListener()
            override val remoteConfig = component.getAppNavigator()
            override val tracker = component.getSearchFeatureProvider()
            override val coroutineDispatchers = component.getAppConfigRepo()
        }

    override fun hideNavigationView() {
        navigationView.isVisible = false
    }

    override fun hideNoInternetBlock() {
        noInternetBlock.isVisible = false
    }

    // isVisible is true only for View.VISIBLE, so an INVISIBLE bar also reports false here.
    override fun isNavigationViewVisible(): Boolean {
        return navigationView.isVisible
    }

    override fun refreshNavigationView() {
        // Intentionally left empty.
    }

    override fun showNoInternetBlock() {
        noInternetBlock.isVisible = true
    }

    override fun showNavigationView() {
        navigationView.isVisible = true
    }

    /**
     * The component injects this activity in onCreate, before BaseActivity asks for it.
     */
    override fun initDependencies() {}

    // Connectivity callbacks drive the banner: connected hides it, and disconnected shows it.
    override fun onNetworkConnected() = hideNoInternetBlock()

    override fun onNetworkDisconnected() = showNoInternetBlock()

    // The fragment in fragment_container gets the result first. super is skipped only when that
    // fragment is an ActivityResultHandler and returns true; otherwise super.onActivityResult runs
    // as usual.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (!(fragment is ActivityResultHandler && fragment.handleActivityResult(requestCode, resultCode, data))) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Order matters. The back callback is registered, the activity injected and the splash
    // installed before super.onCreate. navigator needs both the content view and the injected
    // router, so it follows setContentView.
    override fun onCreate(savedInstanceState: Bundle?) {
        this.onBackPressedDispatcher.addCallback(this, backCallback)
        component.inject(this)
        installSplash()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Removes the window background drawable, leaving the layout as the only background.
        window.setBackgroundDrawable(null)
        // savedInstanceState is passed in so the navigator can use what onSaveInstanceState stored
        // through saveState.
        navigator = TabsAdapter(savedInstanceState)

        // The review-info request stays subscribed until onDestroy, as does the update launch
        // below.
        inAppReviewService.requestReviewInfo(this)
            .subscribe()
            .addTo(startDisposables)
        // launchAppUpdate is invoked as a function, and the stream it returns is subscribed right
        // away.
        launchAppUpdate()
            .subscribe()
            .addTo(createDisposables)

        // Creates the view models together with the activity.
        initialLanguageSettingViewModel
        navigationViewModel
        accountStatusViewModel
        setupNavigationView()

        // Only a fresh start handles the launch intent, so recreation does not handle the same
        // intent twice; later intents arrive through onNewIntent.
        if (savedInstanceState == null) {
            deepLinksHandler.handleIntent(intent, createBaseUriBuilder(), this)
        }

        observeLocalizationChanges()
        observeOnboarding()

        // The dialog's action is forwarded to the host view model.
        progressDialog = createProgressDialog(this) {
            hostViewModel().onDialogAction()
        }

        if (isStartupActionRequired(this)) {
            hostViewModel().onStartupAction()
        }
    }

    // Teardown mirrors onCreate: the deep-link handler is closed, the create and start
    // subscriptions disposed, and the bottom bar unbound before super.onDestroy. The back callback
    // is removed last.
    override fun onDestroy() {
        deepLinksHandler.close()

        createDisposables.dispose()
        startDisposables.dispose()

        navigationView.unbind()

        super.onDestroy()
        backCallback.remove()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Every new intent is handled, with or without saved state. Since setIntent is not called,
        // intent still returns the launching one.
        deepLinksHandler.handleIntent(intent, createBaseUriBuilder(), this)
    }

    override fun onPause() {
        // detach pairs with attach in onResume, so the navigator is attached only while the
        // activity is resumed.
        navigatorHolder.detach()
        // clear() disposes the update-resume subscription and runs the Disposable.fromAction added
        // in onResume, which removes the chat listener.
        resumeDisposables.clear()
        progressDialog?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // contentRoot() must be non-null here, or !! throws NullPointerException; the update
        // prompt is anchored to that view.
        val anchorView = contentRoot()!!
        val updatePrompt = UpdatePromptFactory.create(UpdatePrompt.PresenterType.AnchorType(anchorView))
        resumeAppUpdate
            .resume(updatePrompt.stateHandler)
            .subscribe()
            .addTo(resumeDisposables)

        navigatorHolder.attach(navigator)
        hostViewModel().messageBinder().bind(this)

        // The activity's hashCode is the listener id, so add and remove use the same key. For
        // example, resume adds id h, onPause's clear removes id h, and the next resume adds it
        // again, so this activity keeps at most one listener registered.
        val chatSessionObserverId = hashCode()
        supportChat.addUnreadCountListener(chatSessionObserverId, UnreadCountBinder(navigationView))
        io.reactivex.rxjava3.disposables.Disposable.fromAction {
            supportChat.removeUnreadCountListener(chatSessionObserverId)
        }.addTo(resumeDisposables)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The navigator state is written after super, into the same bundle that onCreate later
        // hands to TabsAdapter.
        navigator.saveState(outState)
    }

    private fun findNoInternetBlock(): TextView {
        return findViewById(R.id.no_internet_block)
    }

    private fun findNavigationView(): BottomBar {
        return findViewById(R.id.navigation_view)
    }

    private fun applyTabState(state: TabState) {
        navigationView.setTabsState(state)
    }

    private fun setupNavigationView() {
        // The current tab state is applied synchronously, and later changes are followed on the
        // main thread until onDestroy; it!! throws if an emission is null.
        navigationView.setTabsState(tabIdRepository.getState())

        tabIdRepository.observeState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { applyTabState(it!!) }
            .addTo(createDisposables)

        navigationView.setTabsState(tabIdRepository.getState())
        navigationView.bindActivity(this)
        // Each tab id maps to one navigationViewModel call, and opening orders also clears that
        // tab's badge; unknown ids do nothing.
        navigationView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.tab_search -> navigationViewModel.openSearch()
                R.id.tab_hotels -> navigationViewModel.openHotels()
                R.id.tab_orders -> {
                    navigationViewModel.openOrders()
                    navigationView.clearBadge(item.itemId)
                }
                R.id.tab_support -> navigationViewModel.openSupport()
                R.id.tab_profile -> navigationViewModel.openProfile()
            }
            // The navigator selects the item itself once the tab has switched.
            false
        }
    }

    private fun observeLocalizationChanges() {
        // Emissions are reduced to their settings, repeats are dropped, and the first value is
        // skipped so the current settings trigger nothing. For example, settings A, A, B become A,
        // B after distinctUntilChanged, then just B after skip(1), so recreate() runs once.
        createDisposables.plusAssign(
            getLocalizationChangedStateUseCase()
                .map { it.settings() }
                .distinctUntilChanged()
                .skip(1L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // recreate() rebuilds the activity, so onDestroy disposes these subscriptions
                    // and the new instance builds its own component.
                    recreate()
                }
        )
    }

    private fun observeOnboarding() {
        // Each onboarding event shows a new dialog under the same fixed fragment tag; it!! throws
        // if the event value is null.
        hostViewModel().onboardingScreens().observeEvent(this) {
            OnboardingScreenFactory.createScreen(it!!)
                .show(supportFragmentManager, "OnboardingScreenFactory.OnboardingDialogFragment")
        }
    }

    // With the defaults, the status bar gets the default colour with light icons. Dark icons
    // (isAppearanceLightStatusBars true) appear only when isAlwaysDark is false and the theme is
    // light, and the orders tab is the only caller passing false.
    private fun applyStatusBarColor(
        color: Int = getColor(R.color.status_bar_default),
        isAlwaysDark: Boolean = true
    ) {
        window?.apply {
            statusBarColor = color
            WindowCompat.getInsetsController(this, decorView)
                .isAppearanceLightStatusBars = isAlwaysDark.not() && isLightTheme(this@MainActivity)
        }
    }

    // A fresh builder is created for each call, so nothing carries over between handled intents.
    private fun createBaseUriBuilder(): Uri.Builder {
        return Uri.Builder()
            .scheme("https")
            .authority("booking.example")
    }

    private fun installSplash() {
        AppSplashScreen.install(this)
    }

    // Created in onCreate once router is injected, it maps tab positions to bottom-bar items, tab
    // fragments and dialog keys.
    inner class TabsAdapter(savedInstanceState: Bundle?) :
        TabNavigator(
            router,
            this@MainActivity,
            supportFragmentManager,
            R.id.fragment_container,
            savedInstanceState,
            navigatorConfig()
        ), DialogScreens.Creator, TabFragmentProvider {

        /**
         * Trace: the support position maps to tab_support but matches no status-bar branch, so the
         * colour stays as it was. A position matching no tab returns right after super, leaving
         * both the bar and the status bar untouched.
         */
        override fun onTabSelected(position: Int) {
            super.onTabSelected(position)
            val resId = when (position) {
                searchTab() -> R.id.tab_search
                hotelsTab() -> R.id.tab_hotels
                ordersTab() -> R.id.tab_orders
                supportTab() -> R.id.tab_support
                profileTab() -> R.id.tab_profile
                else -> return
            }
            when (position) {
                searchTab() -> applyStatusBarColor(getColor(R.color.status_bar_search))
                ordersTab() -> applyStatusBarColor(getColor(R.color.status_bar_orders), false)
                hotelsTab(), profileTab() -> applyStatusBarColor()
            }
            navigationView.selectItem(resId, false)
        }

        /**
         * Only four tabs get a fragment here; the support position falls to else and yields null.
         */
        override fun createTabFragment(index: Int): Fragment? {
            return when (index) {
                searchTab() -> createFragment("MAIN_SEARCH_FRAGMENT", null)
                hotelsTab() -> createFragment("HOTELS", null)
                ordersTab() -> createFragment("ORDER_LIST", null)
                profileTab() -> createFragment("PROFILE", null)
                else -> null
            }
        }

        /**
         * Returns Unit for the legal-information dialog, whatever showLoginToAccountDialog returns
         * for the login dialog, and null for any other key.
         */
        override fun createDialog(screenKey: String, data: Any?): Any? {
            return when (screenKey) {
                "DIALOG_LEGAL_INFORMATION" -> {
                    // The brand title is put in the instrumental case for the current localization
                    // language before it is shown.
                    activity.showAboutScreen(
                        dialogRouter(),
                        brandInfo().legalEntity(),
                        environment().links().legalInfo(),
                        brandInfo().brand().getTitle(
                            resolveBrandCase(
                                getLocalizationStateUseCase().settings().language(),
                                AppBrand.Case.INSTRUMENTAL
                            )
                        )
                    )
                    Unit
                }

                "DIALOG_LOGIN_TO_ACCOUNT" -> {
                    showLoginToAccountDialog(this@MainActivity) {
                        // The dialog's callback opens login with the value of LoginSource.OTHER as
                        // its source.
                        navigationViewModel.openLogin(LoginSource.OTHER.value)
                    }
                }

                else -> null
            }
        }
    }
}
