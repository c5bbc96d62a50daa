package app.main

import account.AccountView
import io.reactivex.rxjava3.kotlin.plusAssign
import activity.ActivityDeps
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
import crash.CrashReporting
import currency.CurrencyTool
import app.deeplink2.UrlNavigator
import deeplink.UrlParser
import app.deps5.MainDeps
import app.deps5.MainDepsHolder
import app.di.activity.AppComponent
import velnoNor.VelnoNorDependencies
import feature.FeatureComponent
import app.component5.FragmentDependencies
import app.di.core.DependencyHolder
import localization.LocalizationManager
import app.login.di.LoginComponentDeps
import notification.NotificationHelper
import parent.ParentComponent
import payment.PaymentComponent
import app.locale2.PreferenceKey
import app.locale2.Preferences
import profile.ProfileDeps
import app.di8.PromoDependencies
import provider.ContextProvider
import push.PushDeps
import registry.Registry
import reporting.CrashDeps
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
import startup.StartupInitializer
import storage.StorageDeps
import tasks.DisposableTask
import app.ui.ProcessUtils
import app.ui.ThemeUtils
import widget.WidgetService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
abstract class BaseApplication : Application(),
    ServiceProvider,
    BaseUrlConfigProvider,
    UrlNavigator,
    CurrencyTool.Provider,
    AirlinesRepo.AirlinesRepoHolder,
    LifecycleObserver,
    ActivityDeps.Provider,
    FeatureComponent.Provider,
    StorageDeps.DependenciesProvider,
    VelnoNorDependencies.ParentDependencies,
    SessionHolder.Factory,
    AppComponent.ComponentProvider,
    NavHostDependencies.DependenciesProvider,
    BrowserDependencies.DependenciesProvider,
    PushDeps.Provider,
    PromoDependencies.ParentDependencies,
    LoginComponentDeps.LoginComponentDepsSource,
    DebugDeps.Provider,
    ParentComponent.Provider,
    DependencyHolder.DependencyAccess,
    PaymentComponent.ComponentOwner,
    FragmentDependencies.Provider,
    ProfileDeps.Provider,
    SearchComponent.Provider {
    companion object {
        /**
         * Runs once, when the class is first loaded, before any instance exists.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    private val disposables = CompositeDisposable()
    /**
     * The default lazy mode is synchronized, so the graph is built once even if several threads
     * ask for it first.
     */
    private val componentLazy = lazy { MainDeps.create(this, appConfig, dispatcherFactory) }
    /**
     * NONE takes no lock, so the first read should come from one thread; here the readers are the
     * process lifecycle callbacks.
     */
    private val accountLazy = lazy(LazyThreadSafetyMode.NONE) { component.getAccount() }
    private val tokenLazy = lazy(LazyThreadSafetyMode.NONE) { component.getBuildInfo().getToken() }

    private val accountInfo: AccountView get() = accountLazy.value

    private val component: MainDeps get() = componentLazy.value

    private val token: String get() = tokenLazy.value

    abstract val appConfig: ApplicationInfo2

    abstract val dispatcherFactory: IconResources

    private fun markFirstLaunch(preferences: Preferences) {
        // The flag is true only when the key was absent: the first launch stores true, and every
        // later launch finds the key and stores false.
        preferences.set(PreferenceKey.IS_FIRST_LAUNCH, !preferences.contains(PreferenceKey.IS_FIRST_LAUNCH))
        component.getLaunchState().start()
    }

    private fun subscribeUserData() {
        if (component.getBuildInfo().isDebug()) {
            disposables.plusAssign(component.getUserProperties().observeChanges().observeOn(AndroidSchedulers.mainThread()).subscribe { map ->
                    map.toString()
                })
        }
    }

    private fun initCrashReporting() {
        CrashReporting.init(component.getBuildInfo().isDebug(), object : CrashDeps {
            override val context: Context = this@BaseApplication

            // Errors passed to this handler are dropped; exceptions still reach the error logger
            // passed below.
            override val errorHandler: (Throwable) -> Unit = { }
        }, component.getErrorLogger()::sendException)
    }

    private fun initActivityTracking() {
        component.getActivityTracking().getTracker().register(this)
    }

    private fun initLogging() {
        component.getLoggingSetup().install()
        MainDepsHolder.set(component)
    }

    private fun initLocalization() {
        LocalizationManager.init(this) { component.getErrorLogger().sendException(it) }
        if (component.getBuildInfo().isDebug()) {
            LocalizationManager.setDebug(true)
        }
        LocalizationManager.start()
    }

    // Touches the components so they are created at startup, then keeps the startup subscriptions.
    private fun initComponents() {
        val deps = component
        deps.getUserProperties()
        deps.getAirlines()
        deps.getSessionManager()
        deps.getNetworkMonitor()
        deps.getFeatureToggles().init()
        // The sequence is lazy, so each task is invoked only as the loop pulls it, and its result
        // is added to disposables right away.
        val subscriptions = deps.getStartupTasks().asSequence().map(DisposableTask::invoke)
        for (subscription in subscriptions) {
            disposables.add(subscription)
        }
    }

    private fun isMainProcess(): Boolean = ProcessUtils.isMainProcess(this, appConfig.applicationId)

    // Creates a WebView once early; failures are ignored.
    private fun warmUpWebView() {
        try {
            WebView(this).destroy()
        } catch (e: Exception) {
        }
    }

    override fun getSearchComponent(): SearchComponent = component

    override fun getBrowserDependencies(): BrowserDependencies = component

    override fun getDebugInfo(): PushDeps = component

    override fun getAirlinesRepo(): AirlinesRepo = component.getAirlines()

    override fun getPushComponent(): LoginComponentDeps = component

    override fun getSettings(): StorageDeps = component

    override fun getVelnoNorDependencies(): VelnoNorDependencies = component

    override fun getDependencyHolder(): DependencyHolder = component

    override fun getPaymentComponent(): PaymentComponent = component

    override val currencyTool: CurrencyTool get() = component.getCurrency()

    override fun getNetworkComponent(): ParentComponent = component

    @Suppress("UNCHECKED_CAST")
    override fun <SERVICE : Service> getService(cls: Class<SERVICE>): SERVICE? {
        // Only WidgetService is served; any other class gets null, and the safe cast also yields
        // null on a type mismatch.
        val service = if (cls == WidgetService::class.java) component.getWidgetService() else null
        return service as? SERVICE
    }

    override fun getLogComponent(): ProfileDeps = component

    override fun create(): SessionHolder = component

    override fun getDeps(): ActivityDeps = component

    override fun handleUrl(url: String?, callback: UrlNavigator.Callback): Boolean {
        // App and External targets always return true; Close, Back and Default return whatever the
        // callback returns.
        return when (val target = UrlParser.parse(url)) {
            is UrlParser.Target.App -> {
                val intent = Intent(this, MainActivity::class.java)
                // The url travels as the intent action, and the flags clear the current task so
                // MainActivity starts in a fresh one.
                intent.action = url
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                callback.startActivity(intent)
                true
            }
            is UrlParser.Target.External -> {
                // A failure to start the external view is swallowed, and the url still counts as
                // handled.
                runCatching {
                    callback.startActivity(Intent(Intent.ACTION_VIEW, target.uri))
                }
                true
            }
            is UrlParser.Target.Close -> callback.onClose()
            is UrlParser.Target.Back -> callback.onBack()
            is UrlParser.Target.Default -> callback.onDefault()
        }
    }

    override fun getPromoDependencies(): PromoDependencies = component

    override fun getDebugPanel(): DebugDeps = component

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        component.getEventTracker().onAppStopped(token, accountInfo.userId, accountInfo.email)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        component.getEventTracker().onAppStarted(token, accountInfo.userId, accountInfo.email)
    }

    override fun onCreate() {
        super.onCreate()
        // A restart process returns before anything else runs, so it never builds MainDeps or
        // registers observers; the component is lazy, so returning here keeps it unbuilt.
        if (RestartProcess.isRestartProcess(this)) {
            return
        }
        // Secondary processes stop here too, so the startup below runs only in the main process.
        if (!isMainProcess()) {
            return
        }
        warmUpWebView()
        StartupInitializer.init(this)
        Registry.install(ContextProvider(this))
        ServicesInitializer.init(this)
        RxJavaPlugins.setErrorHandler { }
        // This also puts the component into MainDepsHolder before localization and the other steps
        // that follow.
        initLogging()
        initLocalization()
        subscribeUserData()
        RxJavaPlugins.setErrorHandler(component.getErrorLogger()::sendException)
        AppCompatDelegate.setDefaultNightMode(ThemeUtils.toNightMode(component.getThemeSettings().getTheme()))
        markFirstLaunch(component.getPreferences())
        initComponents()
        initCrashReporting()
        // From here on, start and stop events read the token and account, which are built on first
        // use.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        initActivityTracking()
        component.getMessages().observeMessage().observeOn(AndroidSchedulers.mainThread()).subscribe(
            { message ->
                val title = getString(R.string.notification_title)
                // A null message throws here.
                NotificationHelper.show(this, title, message!!)
            },
            component.getErrorLogger()::sendException
        )
        // Registered last, so it logs screens only after the component and its startup
        // subscriptions exist.
        registerActivityLifecycleCallbacks(
            ActivityLifecycleLogger(component.getScreenTracker(), component.getBuildInfo().isDebug())
        )
    }

    fun getRootComponent(): MainDeps = component

    override fun getDependencies(): FragmentDependencies = component

    override fun getFeatureComponent(): FeatureComponent = component

    override fun getAppComponent(): AppComponent = component

    override fun getNavHostDependencies(): NavHostDependencies = component
}
