/*
 * Builds one dependency graph (MainDeps) lazily from two abstract values that subclasses supply,
 * and hands that graph, or objects taken from it, to the many provider interfaces the application
 * implements. Many getters return the graph itself because MainDeps implements those interfaces,
 * and the first call to any of them creates the graph. onCreate runs startup work only in the main
 * process and never in a restart process, in a fixed order: logging, localization, Rx error
 * handling, theme, first-launch flag, components, crash reporting, lifecycle observation, tracking
 * and message notifications. The process lifecycle callbacks report app start and stop with the
 * build token and account data. navigate turns URLs into activity launches through UrlRouter.
 */
package app.main

import suggestui.SuggestDependencies
import account.AccountView
import io.reactivex.rxjava3.kotlin.plusAssign
import app.activity.ActivityDeps
import airline.api.AirlinesRepo
import android.app.Application
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import baseurl.BaseUrlConfigProvider
import app.crash.CrashHandlerInstaller
import currency.CurrencyTool
import app.deeplink2.UrlNavigator
import app.deeplink2.UrlRouter
import app.deps5.MainDeps
import app.deps5.MainDepsHolder
import app.di.activity.AppComponent
import velnoNor.VelnoNorDependencies
import feature.FeatureComponent
import app.component5.FragmentDependencies
import app.di.core.DependencyHolder
import app.localization.LokaliseManager
import app.login.di.LoginComponentDeps
import notification.NotificationHelper
import app.resource.ids.ParentComponent
import payment.PaymentComponent
import app.locale2.PreferenceKey
import app.locale2.Preferences
import profile.ProfileDeps
import app.di8.PromoDependencies
import provider.ContextProvider
import push.PushDeps
import registry.Registry
import app.crash.CrashDependencies
import app.resources2.IconResources
import restart.RestartProcess
import app.ids.R
import ru.zenvinex.activities.NavHostDependencies
import ru.zenvinex.debug_panel.ui.screen.DebugDeps
import ru.zenvinex.main.MainActivity
import ru.zenvinex.tools.browser.BrowserDependencies
import search.SearchComponent
import service.Service
import service.ServiceProvider
import session.SessionHolder
import startup.ServicesInitializer
import app.booking4.initialize
import storage.StorageDeps
import tasks.DisposableTask
import app.ui.isCurrentProcess
import app.ui.toNightModeValue
import widget.WidgetService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.booking.orderdetails.OrderDependencies
import app.di.component.Dependencies
import app.di.component3.ComponentDependencies
import app.di14.AppDependencies as FeatureAppDependencies
import app.inject.SearchScreenDependencies
import prirera.di.PrireRaDependencies
import di.components.ComponentDeps
import di.components.FullDeps
import assistant2.ChatComponentDependencies
import injection.ComponentDeps as InjectionComponentDeps
import ru.zenvinex.mainflow.step_payment.secure.di.Secure3dsDependencies
abstract class BaseApplication : Application(),
    ServiceProvider,
    BaseUrlConfigProvider,
    UrlNavigator,
    CurrencyTool.Provider,
    AirlinesRepo.AirlinesRepoHolder,
    LifecycleObserver,
    ActivityDeps.ActivityDepsProvider,
    app.mainflow.component.ActivityDeps.Provider,
    FeatureComponent.Provider,
    StorageDeps.DependenciesProvider,
    VelnoNorDependencies.ParentDependencies,
    SessionHolder.Factory,
    AppComponent.ComponentProvider,
    NavHostDependencies.DependenciesProvider,
    BrowserDependencies.DependenciesProvider,
    PushDeps.Provider,
    PromoDependencies.ParentDependencies,
    LoginComponentDeps.Source,
    DebugDeps.Provider,
    ParentComponent.Provider,
    DependencyHolder.DependencyAccess,
    PaymentComponent.ComponentOwner,
    FragmentDependencies.Provider,
    ProfileDeps.Provider,
    SearchComponent.Provider,
    OrderDependencies.OrderDependenciesProvider,
    InjectionComponentDeps.Provider,
    FullDeps.Provider,
    ComponentDeps.DepsProvider,
    ComponentDependencies.Provider,
    FeatureAppDependencies.Holder,
    SearchScreenDependencies.Provider,
    PrireRaDependencies.Provider,
    SuggestDependencies.Provider,
    ChatComponentDependencies.ChatComponentParent,
    Secure3dsDependencies.Provider,
    Dependencies.Provider {
    /**
     * The companion is initialized with the class, so vector drawables from resources are enabled
     * once, before any instance or activity exists.
     */
    companion object {
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Holds the debug user-property subscription and each subscription returned by the startup
     * tasks in initComponents.
     */
    private val disposables = CompositeDisposable()
    /**
     * Uses the default synchronized lazy, so the graph is built exactly once even if several
     * threads ask for it first. Because it is deferred, the abstract appConfig and
     * dispatcherFactory overrides are read only after the subclass has been constructed.
     */
    private val componentLazy = lazy { MainDeps.create(this, appConfig, dispatcherFactory) }
    /**
     * Not synchronized, so the first read must not race. Both reads shown happen in the process
     * lifecycle callbacks.
     */
    private val accountLazy = lazy(LazyThreadSafetyMode.NONE) { component.getAccount() }
    private val tokenLazy = lazy(LazyThreadSafetyMode.NONE) { component.getBuildInfo().getToken() }

    private val accountInfo: AccountView get() = accountLazy.value

    private val component: MainDeps get() = componentLazy.value

    private val token: String get() = tokenLazy.value

    abstract val appConfig: ApplicationInfo2

    abstract val dispatcherFactory: IconResources

    private fun markFirstLaunch(preferences: Preferences) {
        // Stores true only when the key is absent. On the first launch it is missing and true is
        // written; on every later launch the key exists and false is written.
        preferences.set(PreferenceKey.IS_FIRST_LAUNCH, !preferences.contains(PreferenceKey.IS_FIRST_LAUNCH))
        component.getLaunchState().start()
    }

    private fun subscribeUserData() {
        // Only debug builds subscribe. Changes are delivered on the main thread, and the
        // subscription is kept in disposables.
        if (component.getBuildInfo().isDebug()) {
            disposables.plusAssign(component.getUserProperties().observeChanges().observeOn(AndroidSchedulers.mainThread()).subscribe { map ->
                    map.toString()
                })
        }
    }

    private fun initCrashReporting() {
        // The debug flag, this application as context, a no-op error handler and the graph's
        // sendException are passed to the installer as the reporting callback.
        CrashHandlerInstaller.install(component.getBuildInfo().isDebug(), object : CrashDependencies {
            override val context: Context = this@BaseApplication

            override val errorHandler: (Throwable) -> Unit = { }
        }, component.getErrorLogger()::sendException)
    }

    private fun initActivityTracking() {
        component.getActivityTracking().getTracker().register(this)
    }

    private fun initLogging() {
        component.getLoggingSetup().install()
        // Publishes the graph through MainDepsHolder. This runs first among the init steps in
        // onCreate, so later steps and code that reads the holder find it installed.
        MainDepsHolder.install(component)
    }

    private fun initLocalization() {
        // Translation errors go to the graph's error logger. init must run before setPreRelease
        // and updateTranslations, which both rely on it.
        LokaliseManager.init(this) { component.getErrorLogger().sendException(it) }
        if (component.getBuildInfo().isDebug()) {
            LokaliseManager.setPreRelease(true)
        }
        LokaliseManager.updateTranslations()
    }

    // Touches the components so they are created at startup, then keeps the startup subscriptions.
    private fun initComponents() {
        val deps = component
        deps.getUserProperties()
        deps.getAirlines()
        deps.getSessionManager()
        deps.getNetworkMonitor()
        // Feature toggles and notifications are initialized here because the steps after
        // initComponents in onCreate may depend on them.
        deps.getFeatureToggles().init()
        deps.notifications.initialize()
        // The sequence is lazy, so each startup task is invoked once, and only as the loop reaches
        // it. Its disposable is kept right away.
        val subscriptions = deps.getStartupTasks().asSequence().map(DisposableTask::invoke)
        for (subscription in subscriptions) {
            disposables.add(subscription)
        }
    }

    /**
     * Passes the applicationId to isCurrentProcess, so the result depends on the current process
     * name matching the package.
     */
    private fun isMainProcess(): Boolean = isCurrentProcess(appConfig.applicationId)

    // Creates a WebView once early; failures are ignored.
    private fun warmUpWebView() {
        try {
            // The view is destroyed at once, so no WebView stays alive after the warm-up.
            WebView(this).destroy()
        } catch (e: Exception) {
        }
    }

    override fun getSearchComponent(): SearchComponent = component

    override val browserDependencies: BrowserDependencies get() = component

    override fun getDebugInfo(): PushDeps = component

    override val airlinesRepo: AirlinesRepo get() = component.getAirlines()

    override fun get(): LoginComponentDeps = component

    override fun getSettings(): StorageDeps = component

    override fun velnoNorDependencies(): VelnoNorDependencies = component

    override val dependencyHolder: DependencyHolder get() = component

    override fun getPaymentComponent(): PaymentComponent = component

    override val currencyTool: CurrencyTool get() = component.getCurrency()

    override fun getNetworkComponent(): ParentComponent = component

    @Suppress("UNCHECKED_CAST")
    override fun <SERVICE : Service> getService(cls: Class<SERVICE>): SERVICE? {
        // Only WidgetService and the MessageLogger are served; any other class gets null, and the safe cast also yields
        // null on a type mismatch.
        val service = if (cls == WidgetService::class.java) component.getWidgetService() else if (cls == app.logging.MessageLogger::class.java) component.priceAlerts else null
        return service as? SERVICE
    }

    override fun provideProfileDeps(): ProfileDeps = component

    override fun create(): SessionHolder = component

    override val deps: MainDeps get() = component

    override val activityDeps: app.mainflow.component.ActivityDeps get() = component.activityDeps

    override fun navigate(url: String?, callback: UrlNavigator.NavigationCallback): Boolean {
        // Internal and external routes report true. The other three states return whatever the
        // callback returns.
        return when (val target = UrlRouter.resolve(url)) {
            is UrlRouter.UrlState.InternalRouteState -> {
                val intent = Intent(this, MainActivity::class.java)
                // The URL travels as the intent action, and the two flags replace any existing
                // task with a fresh MainActivity.
                intent.action = url
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                callback.startActivity(intent)
                true
            }
            is UrlRouter.UrlState.CanBeHandledExternally -> {
                // A failure to start the viewer, for example when no app can handle the URI, is
                // swallowed, and navigation still reports true.
                runCatching {
                    callback.startActivity(Intent(Intent.ACTION_VIEW, target.uri))
                }
                true
            }
            is UrlRouter.UrlState.EmptyUrlState -> callback.onEmpty()
            is UrlRouter.UrlState.NetworkUrlState -> callback.onNetworkUrlState()
            is UrlRouter.UrlState.UnknownUrlState -> callback.onUnknown()
        }
    }

    override fun getPromoDependencies(): PromoDependencies = component

    override fun getDebugPanelDependencies(): DebugDeps = component

    /**
     * ProcessLifecycleOwner sends ON_STOP when the whole app leaves the foreground, not per
     * activity. The first of these callbacks also resolves the token and account lazily.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        component.getEventTracker().onAppStopped(token, accountInfo.getUserId(), accountInfo.getAuthLogin())
    }

    /**
     * Sent when the first activity of the app becomes visible. It carries the same token and
     * account fields as the stop event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        component.getEventTracker().onAppStarted(token, accountInfo.getUserId(), accountInfo.getAuthLogin())
    }

    override fun onCreate() {
        super.onCreate()
        // A restart process returns before anything is initialized, so the graph is never built
        // there.
        if (RestartProcess.isRestartProcess(this)) {
            return
        }
        // Secondary processes also skip all initialization.
        if (!isMainProcess()) {
            return
        }
        warmUpWebView()
        initialize(this)
        Registry.install(ContextProvider(this))
        ServicesInitializer.init(this)
        // An empty handler is set first, so undeliverable Rx errors during early init are dropped
        // instead of crashing. At 286 it is replaced by the graph's error logger once logging and
        // localization are set up.
        RxJavaPlugins.setErrorHandler { }
        initLogging()
        initLocalization()
        subscribeUserData()
        RxJavaPlugins.setErrorHandler(component.getErrorLogger()::sendException)
        // The night mode is set from the stored theme before any activity is created, so the first
        // screen already uses it.
        AppCompatDelegate.setDefaultNightMode(toNightModeValue(component.getThemeSettings().getTheme()))
        markFirstLaunch(component.preferences())
        initComponents()
        initCrashReporting()
        // The observer is added only after the graph and its components exist, because the start
        // and stop callbacks read the graph's trackers and account.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        initActivityTracking()
        // Each message from the graph is shown as a notification with a fixed title on the main
        // thread. Stream errors go to the error logger.
        component.getMessages().observeMessage().observeOn(AndroidSchedulers.mainThread()).subscribe(
            { message ->
                val title = getString(R.string.notification_title)
                NotificationHelper.show(this, title, message!!)
            },
            component.getErrorLogger()::sendException
        )
        // Activity lifecycle events are passed to the screen tracker, and the debug flag is
        // forwarded to the logger.
        registerActivityLifecycleCallbacks(
            ActivityLifecycleLogger(component.getScreenTracker(), component.getBuildInfo().isDebug())
        )
    }

    fun getRootComponent(): MainDeps = component

    override val dependencies: FragmentDependencies get() = component

    override fun getFeatureComponent(): FeatureComponent = component.featureComponent

    override fun getAppComponent(): AppComponent = component

    override fun getNavHostDependencies(): NavHostDependencies = component

    /**
     * Each call returns a new adapter, and each method reads the graph at call time, so nothing is
     * cached in the adapter.
     */
    override fun getDependencies7(): ChatComponentDependencies = object : ChatComponentDependencies {
        override fun geoUseCase() = component.getReconnectChatUseCase()
        override fun chatUseCase() = component.getCloseChatUseCase()
        override fun featureFlags() = component.getAirlinesRepo()
        override fun router() = component.getExceptionLogger()
        override fun getLocaleSettingSupplier() = component.getLocaleSettingSupplier()
        override fun getCurrencyTool() = component.getCurrencyTool()
        override fun getRepository() = component.getAppConfigRepo()
        override fun getLocalStorage() = component.getAppNavigator()
        override fun chatSendUseCase() = component.getOpenChatUseCase()
        override fun chatWriterUseCase() = component.getSendMessageUseCase()
        override fun chatRepository() = component.getChatSource()
    }

    // FullDeps, ComponentDependencies, Dependencies and the feature's AppDependencies all come
    // from the one graph, which implements each of them.
    override fun provideDependencies(): MainDeps = component

    override fun provideSearchScreenDependencies(): SearchScreenDependencies = component

    override fun prireRaDependencies(): PrireRaDependencies = component

    override fun provideSuggestDependencies(): SuggestDependencies = component

    /**
     * Delegates to an object taken from the graph rather than to the graph itself.
     */
    override val dependencies20: OrderDependencies get() = component.dependencies20

    /**
     * Forwards to the graph's own provideComponentDeps, so the InjectionComponentDeps instance
     * comes from the graph and is not the graph itself.
     */
    override fun provideComponentDeps(): InjectionComponentDeps = component.provideComponentDeps()

    override fun secure3dsDependencies(): Secure3dsDependencies = component
}
