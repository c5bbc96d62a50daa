/*
 * Wires a MainActivity and the screens under it to objects owned by a parent AppComponent, using
 * Dagger's provider, memoizing and null-checking helpers. newFactory hands out a factory whose
 * create checks its three arguments and builds a ComponentImpl. The constructor stores the parent,
 * bundle holder and activity, then fills the provider fields in two passes whose order matters,
 * because each factory captures the provider fields it is given at that moment. Most getters
 * forward one parent binding through a null check, some build a fresh object on every call, and a
 * few read a DoubleCheck-wrapped provider so that one instance is shared for the life of that
 * component. inject resolves a set of these bindings into the activity's fields.
 */
package app.di.activity;

import android.app.Activity;
import android.app.Application;

import account.AccountView;
import account.CredentialValidator;
import account.api.AccountApi2;
import account.auth.AuthService;
import account.auth.AuthServiceImpl;
import accountlinks.AccountLinksComponent;
import account.paymentcard.AddCardRouter;
import account.paymentcard.PaymentCardRouter;
import airline.api.AirlinesRepo;
import analytics.Analytics;
import analytics.logging.AnalyticsEventLogger;
import app.auth.flow.SignInUseCase;
import app.booking.di.EmailConfirmationViewModel;
import app.bundle.BundleHolder;
import app.chat2.ChatSource;
import app.config5.AppConfigRepo;
import app.countries2.CountryListProvider;
import app.deps.SearchFeatureProvider;
import mainscreen.InitialLanguageSettingViewModel;
import app.di.factories.OrderBinderFactory;
import mainscreen.NavigationViewModel;
import app.di.factories.TicketBinderFactory;
import app.di4.Initializable;
import app.dialog2.EmailActionHandler;
import app.dialog2.EmailLinkHandler;
import app.filters.DateFormatter;
import app.filters.SearchController;
import app.filters.SearchSessionRepository;
import app.hotel.link.DestinationResolver;
import app.hotel.link.LinkFactory;
import app.inject.ContentSupplier;
import app.inject.SearchActions;
import app.lifecycle.LifecycleCallback;
import app.locale.LocaleSettingSupplier;
import app.locale.LocaleUpdateAction;
import app.locale.LocalizationSettingSupplier;
import app.locale2.Connectivity;
import app.locale2.Preferences;
import app.logging.AppLogger;
import app.logging.ExceptionLogger;
import app.main.MainActivityInjector;
import app.vallanex.AnalyticsTracker;
import app.vallanex.NavigationHost;
import app.vallanex.NotificationsInteractor;
import app.vallanex.PushNotificationSettingsInteractor;
import app.vallanex.UserSession;
import app.galvenor.SyncAction;
import app.navigation.AppNavigator;
import app.navigation2.SearchNavigator;
import app.navigation4.AppRouterNavigator;
import app.navigation6.WalletRepository;
import app.rateapp.RateAppRouterFactory;
import app.rateapp.RateAppRouterImpl;
import app.di.factories.RateAppAction;
import app.di.factories.RateAppWithTextAction;
import app.resources.RateAppRouter;
import app.roaming.RoamingOrdersRefresher;
import app.search.form2.SearchFormStore;
import app.search.pricesubs.BraraRiaAvailability;
import app.search.pricesubs.BraraRiaInteractor;
import app.search.pricesubs.PriceSubsFilterChecker;
import app.search.pricesubs.QueryAvailabilityFunction;
import app.search.pricesubs.SearchSubscriptionStateSource;
import app.search.pricesubs.SubscriptionQueryFunction;
import app.search.subscription.BraraRiaPresenter2;
import app.search3.SearchFormStateProvider;
import app.startup2.BaseActivityInjector;
import app.startup2.StartupViewModel;
import app.startup2.StartupViewModelFactory;
import app.whats_new.callbacks.WhatsNewSourceTracker;
import assistant.chat.CloseChatUseCase;
import assistant.chat.OpenChatUseCase;
import assistant.chat.ReconnectChatUseCase;
import assistant.chat.SendMessageUseCase;
import analytics.tracking.HomeAnalytics;
import analytics.tracking.HomeAnalyticsFactory;
import analytics.tracking.NotificationAnalytics;
import analytics.tracking.NotificationAnalyticsFactory;
import analytics.tracking.SearchResultsAnalyticsTracker;
import analytics.tracking.SubscriptionAnalyticsTracker;
import analytics.tracking.SubscriptionAnalyticsTrackerFactory;
import analytics2.HotelSearchListener;
import analytics2.ParamActionListener;
import analytics2.UserSettingsAnalytics;
import auth.social.SocialLoginProviderFactory;
import booking.pdf.PdfFileFactory;
import booking.pdf.PdfRepository;
import booking.routing.RouterNavigator;
import booking.routing.RouterNavigatorFactory;
import booking.source.BookingDataSource;
import chat.ChatHistory;
import chat.ChatSettings;
import citizenship.CountryResultListener;
import citizenship.data.CitizenshipProvider;
import app.presenters.CitizenshipRepository;
import citizenshipdata.GetPriorityCitizenshipsUseCase;
import app.localization.LocalizationDelegate;
import currency.CurrencyTool;
import entityresolver.EntityResolver;
import environment.AppEnvironmentRepository;
import flags.FeatureFlagSource;
import vallatec.VallaTec;
import geolocation.localization.ClearGeolocationAction;
import links.LinkBuilder;
import appsettings.LocalizationSettingsGateway;
import appsettings.LocalizationSettingsRepository;
import appsettings.LocalizationSettingsStore;
import location.LocationProvider;
import altevo.AuthListener;
import altevo.AuthTracker;
import altevo.LoginCallbacks;
import altevo.SimpleListener;
import mainscreen.MainScreenAnalytics;
import app.telmeRo.TelmeRoDialogContract;
import app.checkout.CurrencyHolder;
import connectivity.ConnectivityMonitor;
import onboarding.OnboardingRepository;
import orders2.OrderCategoryStore;
import pdf.download.PdfRouter;
import pdf.viewer.PdfViewer;
import pricemap.data.PriceMapDataSource;
import pricemap.di.ComponentProvider;
import pricing.PricingDeps;
import promo.PromoStore;
import push.deeplink.DeepLinkHandler;
import push.deeplink.PushNotificationHandler;
import push.deeplink.SbpBookingTokenStorage;
import ratings.di.RateAppComponent;
import retry.RetryPolicy;
import router.AppRouterStarter;
import router.AppRouterStarterFactory;
import router.DialogRouterFactory;
import router.DialogRouterImpl;
import search.callbacks.SearchDatesListener;
import search.callbacks.TripSelectionListener;
import search.events.SearchEventListener;
import search.history.SearchHistory;
import search.listener.SearchCallback;
import search.query.QueryResultFactory;
import search.query.SourcedQueryResultFactory;
import search.ui.SchedulerProvider;
import search2.ZenveLin;
import search2.CodesSearchFunction;
import search2.CodesSupplier;
import search2.QuerySearchFunction;
import app.search2.SearchInteractor;
import searchform.SearchFormRouter;
import searchform.SearchFormSource;
import auth.smartlock.SmartLockApi;
import specialservice.view.SpecialServiceView;
import subscriptions.analytics.SubscriptionAnalytics;
import subscriptions.api.FavouriteSearch;
import subscriptions.api.SubscriptionRepository;
import suggest.GeoSuggests;
import suggestion.CountriesSearch;
import suggestion.CountryRepository;
import support.events.SupportEventTracker;
import utm.UtmParamsManager;
import navigation2.ScreenRouter;
import countries.LocalCountryRepository;
import ru.zenvinex.main.MainActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holder for the entry point; the component itself is the private nested ComponentImpl, reachable
 * only through the MainScreenComponent.Factory returned by newFactory.
 */
public final class ActivityComponent {

    /**
     * Returns a new ComponentFactory on each call; the factory keeps no state, so each component
     * it creates has its own memoized instances and shares with other components only what the
     * parent returns.
     */
    public static MainScreenComponent.Factory newFactory() {
        return new ComponentFactory();
    }

    /**
     * Turns the three runtime inputs into a component; each create call yields an independent
     * ComponentImpl, so a new activity gets new memoized providers rather than those of an earlier
     * component.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static final class ComponentFactory implements MainScreenComponent.Factory {
        @Override
        public MainScreenComponent create(AppComponent appModule, BundleHolder bundleHolder, Activity _activity) {
            // Each argument is checked before anything is built, so a null parent, holder or
            // activity throws NullPointerException here instead of failing later inside a getter
            // or during inject.
            Preconditions.checkNotNull(appModule);

            Preconditions.checkNotNull(bundleHolder);
            Preconditions.checkNotNull(_activity);
            // Argument order matches the private constructor: parent, bundle holder, activity.
            return new ComponentImpl (appModule, bundleHolder, _activity);
        }
    }

    /**
     * Implements MainScreenComponent from three sources: bindings read from appModule on demand,
     * objects assembled by the private provide methods, and provider fields set up in
     * initProvidersA and initProvidersB. Fields wrapped with DoubleCheck.provider give one
     * instance per ComponentImpl, so anything memoized here lives as long as this component and no
     * longer. The unchecked and rawtypes suppressions cover the raw Provider casts made when
     * wrapping factories.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static final class ComponentImpl implements MainScreenComponent {
        // Parent graph; every binding not built here is fetched from it at call time rather than
        // copied at construction, so a forwarding getter returns whatever the parent hands back at
        // that moment.
        private final AppComponent appModule;

        private final ComponentImpl  self  = this;

        // Memoized view of dialogRouterImplProvider, typed as SearchActions; getSearchActions
        // reads it.
        private dagger.internal.Provider<SearchActions> searchActionsProvider;

        // Unmemoized source for the parent's search results tracker; read only through
        // searchEventListenerProvider.
        private dagger.internal.Provider<SearchResultsAnalyticsTracker> searchResultsTracker;

        private dagger.internal.Provider<SearchEventListener> searchEventListenerProvider;

        // Not memoized by itself, which is why getSearchActions goes through searchActionsProvider
        // instead of this field.
        private dagger.internal.Provider<DialogRouterImpl> dialogRouterImplProvider;

        private dagger.internal.Provider<AppRouterStarter> appRouterStarterProvider;

        // Memoized wrapper around appRouterStarterProvider, exposed as SchedulerProvider by
        // getSchedulerProvider.
        private dagger.internal.Provider<SchedulerProvider> schedulerProvider;

        // Forwards the parent's getCurrencyRepository binding as a LocalizationDelegate; it is the
        // first input to StartupViewModelFactory.
        private dagger.internal.Provider<LocalizationDelegate> currencyProvider;

        // This field and the five after it each forward one parent binding and are read only by
        // StartupViewModelFactory; none is memoized, so each get asks the parent again.
        private dagger.internal.Provider<Analytics> analyticsProvider;

        private dagger.internal.Provider<SmartLockApi> smartLockProvider;

        private dagger.internal.Provider<SpecialServiceView> specialServiceProvider;

        private dagger.internal.Provider<OnboardingRepository> onboardingProvider;

        private dagger.internal.Provider<Initializable> initializableProvider;

        private dagger.internal.Provider<Connectivity> connectivityProvider;

        // Handed to MainActivity as a provider, not an instance, so the activity decides when to
        // resolve the view model; no DoubleCheck wraps it.
        private dagger.internal.Provider<StartupViewModel> startupViewModel;

        // Produces NavigationViewModel from appNavigatorProvider; injected wrapped in
        // DoubleCheck.lazy, so the activity gets one instance created on first use.
        private dagger.internal.Provider<NavigationViewModel> ticketBinder;

        // Forwards the parent's EmailConfirmationViewModel; injected as a Lazy in the same way as
        // ticketBinder.
        private dagger.internal.Provider<EmailConfirmationViewModel> notificationProvider;

        // Forwards the parent's SyncAction; OrderBinderFactory is its only reader.
        private dagger.internal.Provider<SyncAction> syncActionProvider;

        // Provider of InitialLanguageSettingViewModel, handed to the activity without any
        // memoizing wrapper.
        private dagger.internal.Provider<InitialLanguageSettingViewModel> orderBinder;

        // Forwards the parent's getAnalyticsSettings binding; shared input to the home,
        // subscription and notification analytics factories.
        private dagger.internal.Provider<AnalyticsEventLogger> cacheProvider;

        // This field and the next forward the environment and config repositories and are read
        // only by HomeAnalyticsFactory.
        private dagger.internal.Provider<AppEnvironmentRepository> tokenProvider;

        private dagger.internal.Provider<AppConfigRepo> clientProvider;

        // Unmemoized HomeAnalytics source; themeStore is its memoized wrapper and the one
        // getThemeStore reads.
        private dagger.internal.Provider<HomeAnalytics> homeAnalytics;

        private dagger.internal.Provider<HomeAnalytics> themeStore;

        // Forwards the parent's AppNavigator and is the shared input to six factories: pdf router,
        // router navigator, rate app router, dialog router, app router starter and the
        // NavigationViewModel factory.
        private dagger.internal.Provider<AppNavigator> appNavigatorProvider;

        // Memoized as soon as it is created; getLocationStore returns its single PdfRouter.
        private dagger.internal.Provider<PdfRouter> pdfRouter;

        private dagger.internal.Provider<RouterNavigator> routerNavigator;

        private dagger.internal.Provider<TelmeRoDialogContract> telmeRoDialogContract;

        // Unmemoized; only rateAppRouter, its memoized wrapper, is read by a getter, so
        // getRateAppRouter returns the same RateAppRouterImpl for the life of this component.
        private dagger.internal.Provider<RateAppRouterImpl> rateAppRouterSource;

        private dagger.internal.Provider<RateAppRouter> rateAppRouter;

        // This field and the next forward the parent's account and getConfig bindings and are
        // inputs to SubscriptionAnalyticsTrackerFactory.
        private dagger.internal.Provider<AccountView> accountProvider;

        private dagger.internal.Provider<SearchController> searchControllerProvider;

        private dagger.internal.Provider<SubscriptionAnalyticsTracker> subscriptionTracker;

        private dagger.internal.Provider<SubscriptionAnalytics> subscriptionAnalytics;

        // Unmemoized; topicSubscriber below wraps it and is the instance handed to
        // PushNotificationHandler and returned by getTopicSubscriber.
        private dagger.internal.Provider<NotificationAnalytics> notificationAnalytics;

        private dagger.internal.Provider<NotificationAnalytics> topicSubscriber;

        // Read on each inject call for the two bundle setters, so the values come from the holder
        // at inject time, not at construction.
        private final BundleHolder bundleHolder;

        // Passed into every DeepLinkHandler and EmailLinkHandler built here, so each of those
        // objects refers to this component's activity.
        private final Activity _activity;

        // Builds a new WalletRepository on each call, wrapping the parent's AppNavigator;
        // getPricingDeps returns it, so every caller gets its own.
        private WalletRepository provideWalletRepository() {
            return new WalletRepository(Preconditions.checkNotNullFromComponent(appModule.getAppNavigator()));
        }

        // Builds a presenter from eight parent bindings, the memoized subscriptionAnalytics
        // instance and two helpers created fresh for it by provideSearchMapper and
        // provideClockFormatter. Reading subscriptionAnalytics needs initProvidersA to have run,
        // which the constructor guarantees. Arguments are evaluated left to right, so a null
        // parent binding throws NullPointerException before the helpers to its right are built.
        private BraraRiaPresenter2 provideProfileInteractor() {
            return new BraraRiaPresenter2(Preconditions.checkNotNullFromComponent(appModule.getConfig()), Preconditions.checkNotNullFromComponent(appModule.getAccount()), subscriptionAnalytics.get(), Preconditions.checkNotNullFromComponent(appModule.getAnalytics()), Preconditions.checkNotNullFromComponent(appModule.getBraraRiaInteractor()), Preconditions.checkNotNullFromComponent(appModule.getNotificationsInteractor()), Preconditions.checkNotNullFromComponent(appModule.getAppNavigator()), Preconditions.checkNotNullFromComponent(appModule.getSearchSessionRepository()), Preconditions.checkNotNullFromComponent(appModule.getGeoSuggests()), provideSearchMapper(), provideClockFormatter());
        }

        // Builds a new BraraRiaAvailability on each call from the parent's app config repo, scope
        // provider and getConfig binding; provideProfileInteractor is its only caller.
        private BraraRiaAvailability provideSearchMapper() {
            return new BraraRiaAvailability(Preconditions.checkNotNullFromComponent(appModule.getAppConfigRepo()), Preconditions.checkNotNullFromComponent(appModule.getScopeProvider()), Preconditions.checkNotNullFromComponent(appModule.getConfig()));
        }

        // Each DeepLinkHandler build creates its own PushNotificationHandler, but the subscription
        // and notification analytics it receives are the memoized instances, so all handlers of
        // one component report through the same two objects. provideMainNavigator is the only
        // caller.
        private PushNotificationHandler provideOrderRepository() {
            return new PushNotificationHandler(Preconditions.checkNotNullFromComponent(appModule.getAccount()), Preconditions.checkNotNullFromComponent(appModule.getAnalyticsClient()), Preconditions.checkNotNullFromComponent(appModule.getPushTokenStorage()), subscriptionAnalytics.get(), Preconditions.checkNotNullFromComponent(appModule.getAnalytics()), Preconditions.checkNotNullFromComponent(appModule.getPushSettingsRepository()), topicSubscriber.get(), Preconditions.checkNotNullFromComponent(appModule.getMainScreenAnalytics()), Preconditions.checkNotNullFromComponent(appModule.getEnvironmentRepository()));
        }

        // Builds a new SbpBookingTokenStorage over the parent's getSettings binding, once per
        // provideMainNavigator call.
        private SbpBookingTokenStorage provideTicketBinder() {
            return new SbpBookingTokenStorage(Preconditions.checkNotNullFromComponent(appModule.getSettings()));
        }

        // Assembles the DeepLinkHandler injected into MainActivity from the activity, thirteen
        // parent bindings and three objects built here: the push handler, the search interactor
        // and the token storage. Arguments are evaluated left to right, so a null binding stops
        // construction at that argument and the builders to its right never run.
        private DeepLinkHandler provideMainNavigator() {
            return new DeepLinkHandler(_activity, Preconditions.checkNotNullFromComponent(appModule.getAccount()), Preconditions.checkNotNullFromComponent(appModule.getAnalyticsClient()), Preconditions.checkNotNullFromComponent(appModule.getAppLogger()), Preconditions.checkNotNullFromComponent(appModule.getSearchSessionRepository()), Preconditions.checkNotNullFromComponent(appModule.getNotificationsInteractor()), Preconditions.checkNotNullFromComponent(appModule.getAppNavigator()), Preconditions.checkNotNullFromComponent(appModule.getFlightsFeature()), provideOrderRepository(), provideCityRepository(), Preconditions.checkNotNullFromComponent(appModule.getConfig()), provideTicketBinder(), Preconditions.checkNotNullFromComponent(appModule.getLocaleSettingSupplier()), Preconditions.checkNotNullFromComponent(appModule.getDeepLinkConfig()), Preconditions.checkNotNullFromComponent(appModule.getAppConfigRepo()), Preconditions.checkNotNullFromComponent(appModule.getUtmParamsManager()), Preconditions.checkNotNullFromComponent(appModule.getEnvironmentRepository()));
        }

        // Builds a new SearchNavigator on each call; getCurrencyHolder returns it typed as
        // navigation.SearchNavigation.
        private SearchNavigator provideAnalyticsTracker() {
            return new SearchNavigator(Preconditions.checkNotNullFromComponent(appModule.getAnalyticsSettings()), Preconditions.checkNotNullFromComponent(appModule.getLocaleSettingSupplier()), Preconditions.checkNotNullFromComponent(appModule.getConfig()));
        }

        // Builds a new PriceSubsFilterChecker over the parent's app config repo, one per presenter
        // built.
        private PriceSubsFilterChecker provideClockFormatter() {
            return new PriceSubsFilterChecker(Preconditions.checkNotNullFromComponent(appModule.getAppConfigRepo()));
        }

        // Builds a new EmailLinkHandler per getEmailActionHandler call, bound to the activity this
        // component was created with.
        private EmailLinkHandler provideNotificationHelper() {
            return new EmailLinkHandler(_activity, Preconditions.checkNotNullFromComponent(appModule.getEmailClient()));
        }

        // Not cached. Each call to getScreenRouter returns a new AppRouterNavigator.
        private AppRouterNavigator provideSessionTracker() {
            return new AppRouterNavigator(Preconditions.checkNotNullFromComponent(appModule.getAppNavigator()), Preconditions.checkNotNullFromComponent(appModule.getAccount()));
        }

        // Builds a new SearchInteractor on each call from five parent bindings;
        // provideMainNavigator is its only caller.
        private SearchInteractor provideCityRepository() {
            return new SearchInteractor(Preconditions.checkNotNullFromComponent(appModule.getFlightsFeature()), Preconditions.checkNotNullFromComponent(appModule.getConfig()), Preconditions.checkNotNullFromComponent(appModule.getAnalyticsClient()), Preconditions.checkNotNullFromComponent(appModule.getLocaleSettingSupplier()), Preconditions.checkNotNullFromComponent(appModule.getSearchRepository()));
        }

        // Builds a new AuthServiceImpl per getAuthService call from the parent's account and auth
        // API bindings.
        private AuthServiceImpl provideDeepLinkHandler() {
            return new AuthServiceImpl(Preconditions.checkNotNullFromComponent(appModule.getAccount()), Preconditions.checkNotNullFromComponent(appModule.getAuthApi()));
        }

        // First wiring pass. Each factory create and each DoubleCheck wrapper captures the
        // provider objects passed in at that moment, so a field must be assigned before any
        // statement that hands it on; moving the cacheProvider assignment below the
        // HomeAnalyticsFactory call would give that factory a null input.
        private void initProvidersA(final AppComponent appModule, final BundleHolder bundleHolder,
                final Activity _activity) {
            // cacheProvider is read by three factories below (home, subscription and notification
            // analytics), so it is assigned first.
            this.cacheProvider = new CacheProvider(appModule);
            this.tokenProvider = new TokenProvider(appModule);
            this.clientProvider = new ClientProvider(appModule);
            // Only themeStore, the wrapper built next, caches what this factory produces; no
            // getter reads this field directly.
            this.homeAnalytics = HomeAnalyticsFactory.create(cacheProvider, tokenProvider, clientProvider);
            // DoubleCheck.provider calls the wrapped provider on the first get and returns that
            // same object afterwards, locking so that concurrent first calls still yield one
            // instance. For example, the first getThemeStore call runs HomeAnalyticsFactory with
            // the three forwarded inputs and stores the result; a second call returns the stored
            // object without touching the factory.
            this.themeStore = DoubleCheck.provider((dagger.internal.Provider) homeAnalytics);
            this.appNavigatorProvider = new ProfileProvider(appModule);
            // Memoized straight away, so no unmemoized PdfRouter provider is kept in a field.
            this.pdfRouter = DoubleCheck.provider(PdfRouterFactory.create(appNavigatorProvider));
            // Unmemoized; read only through telmeRoDialogContract.
            this.routerNavigator = RouterNavigatorFactory.create(appNavigatorProvider);
            // Memoized view of routerNavigator, returned by getTelmeRoDialogContract. Reading
            // routerNavigator directly would not be cached.
            this.telmeRoDialogContract = DoubleCheck.provider((dagger.internal.Provider) routerNavigator);
            this.rateAppRouterSource = RateAppRouterFactory.create(appNavigatorProvider);
            this.rateAppRouter = DoubleCheck.provider((dagger.internal.Provider) rateAppRouterSource);
            // accountProvider and searchControllerProvider must be set before the subscription
            // tracker factory that follows reads them.
            this.accountProvider = new AccountProvider(appModule);
            this.searchControllerProvider = new SessionProvider(appModule);
            // The tracker factory is unscoped. Only subscriptionAnalytics below is memoized, and
            // it is the instance handed to PushNotificationHandler, BraraRiaPresenter2
            // and getSubscriptionAnalytics.
            this.subscriptionTracker = SubscriptionAnalyticsTrackerFactory.create(accountProvider, cacheProvider, searchControllerProvider);
            this.subscriptionAnalytics = DoubleCheck.provider((dagger.internal.Provider) subscriptionTracker);
            // Like the subscription tracker, this factory is kept in a field and read by getters
            // only through its memoized wrapper topicSubscriber.
            this.notificationAnalytics = NotificationAnalyticsFactory.create(cacheProvider);
            this.topicSubscriber = DoubleCheck.provider((dagger.internal.Provider) notificationAnalytics);
            // The dialog router is built from the AppNavigator and memoized on the next line;
            // getSearchActions returns that one instance typed as SearchActions.
            this.dialogRouterImplProvider = DialogRouterFactory.create(appNavigatorProvider);
            this.searchActionsProvider = DoubleCheck.provider((dagger.internal.Provider) dialogRouterImplProvider);
            // The parent's tracker is fetched lazily; the wrapper on the next line fetches it
            // once, so later getSearchEventListener calls keep returning the first object even if
            // the parent would now return another.
            this.searchResultsTracker = new CookieProvider(appModule);
            this.searchEventListenerProvider = DoubleCheck.provider((dagger.internal.Provider) searchResultsTracker);
            // Memoized on the next line and exposed by getSchedulerProvider.
            this.appRouterStarterProvider = AppRouterStarterFactory.create(appNavigatorProvider);
            this.schedulerProvider = DoubleCheck.provider((dagger.internal.Provider) appRouterStarterProvider);
            // These two forwarding providers are the first two StartupViewModelFactory inputs;
            // they are set in this pass, so initProvidersA must run before initProvidersB.
            this.currencyProvider = new CurrencyProvider(appModule);
            this.analyticsProvider = new ConfigProvider(appModule);
        }

        // Second wiring pass; it reads currencyProvider, analyticsProvider and
        // appNavigatorProvider set by initProvidersA, which the constructor calls first.
        private void initProvidersB(final AppComponent appModule, final BundleHolder bundleHolder,
                final Activity _activity) {
            this.smartLockProvider = new SearchProvider(appModule);
            this.specialServiceProvider = new TicketProvider(appModule);
            this.onboardingProvider = new CityProvider(appModule);
            this.initializableProvider = new RouteProvider(appModule);
            this.connectivityProvider = new StartupProvider(appModule);
            // All seven inputs are passed as providers rather than resolved objects; five of them
            // are created just above in this pass.
            this.startupViewModel = StartupViewModelFactory.create(currencyProvider, analyticsProvider, smartLockProvider, specialServiceProvider, onboardingProvider, initializableProvider, connectivityProvider);
            // Unmemoized factory; the activity's single instance comes from the DoubleCheck.lazy
            // wrapper applied in injectMainActivity.
            this.ticketBinder = TicketBinderFactory.create(appNavigatorProvider);
            this.notificationProvider = new NotificationProvider(appModule);
            this.syncActionProvider = new AnalyticsProvider(appModule);
            // syncActionProvider must be assigned before this call, which is why it is set on the
            // line above.
            this.orderBinder = OrderBinderFactory.create(syncActionProvider);
        }

        // Sets every MainActivity dependency through the static injector helpers, base-class
        // fields first. Direct parent bindings are resolved now, so a null from the parent throws
        // NullPointerException during inject; fields given a provider or Lazy defer resolution
        // until the activity asks. The returned value is the same instance and may be ignored.
        @CanIgnoreReturnValue
        private MainActivity injectMainActivity(MainActivity instance) {
            // Passed as a provider; the activity calls get when it needs a startup view model.
            BaseActivityInjector.setStartupViewModel(instance, startupViewModel);
            app.startup2.BaseActivityInjector.setAppLogger(instance, Preconditions.checkNotNullFromComponent(appModule.getAppLogger()));
            app.startup2.BaseActivityInjector.setEnvironmentRepository(instance, Preconditions.checkNotNullFromComponent(appModule.getEnvironmentRepository()));
            // Each inject call builds a fresh DeepLinkHandler with its own push handler, search
            // interactor and token storage.
            MainActivityInjector.setDeepLinkHandler(instance, provideMainNavigator());
            MainActivityInjector.setNavigator(instance, Preconditions.checkNotNullFromComponent(appModule.getAppNavigator()));
            MainActivityInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(appModule.getAnalyticsClient()));
            MainActivityInjector.setSupportChat(instance, Preconditions.checkNotNullFromComponent(appModule.getSupportChat()));
            MainActivityInjector.setPreferences(instance, Preconditions.checkNotNullFromComponent(appModule.getSettings()));
            MainActivityInjector.setResultRouter(instance, Preconditions.checkNotNullFromComponent(appModule.getResultRouter()));
            // The field set by setErrorReporter receives the parent's SpecialServiceView binding.
            MainActivityInjector.setErrorReporter(instance, Preconditions.checkNotNullFromComponent(appModule.getSpecialServiceView()));
            // DoubleCheck.lazy defers creation until the activity's first get and then keeps that
            // instance. A new Lazy is made on every inject, so injecting twice and calling get on
            // each Lazy creates two NavigationViewModel instances in total.
            MainActivityInjector.setTicketBinder(instance, DoubleCheck.lazy(ticketBinder));
            // Same deferral for the email confirmation view model, fetched from the parent on the
            // Lazy's first get.
            MainActivityInjector.setNotificationProvider(instance, DoubleCheck.lazy(notificationProvider));
            // Handed over without a Lazy or memoizing wrapper.
            MainActivityInjector.setOrderBinder(instance, orderBinder);
            MainActivityInjector.setSearchSession(instance, Preconditions.checkNotNullFromComponent(appModule.getSearchSession()));
            // Both bundle values are read from the holder at inject time; a null from either
            // getter throws NullPointerException after the earlier setters have already run,
            // leaving the activity only partly injected.
            MainActivityInjector.setSessionBundle(instance, Preconditions.checkNotNullFromComponent(bundleHolder.getBundleData()));
            MainActivityInjector.setAppBundle(instance, Preconditions.checkNotNullFromComponent(bundleHolder.getBundleExtras()));
            MainActivityInjector.setScopeProvider(instance, Preconditions.checkNotNullFromComponent(appModule.getScopeProvider()));
            // setNetworkClient receives the parent's LocaleSettingSupplier binding.
            MainActivityInjector.setNetworkClient(instance, Preconditions.checkNotNullFromComponent(appModule.getLocaleSettingSupplier()));
            return instance;
        }

        @Override
        public void inject(MainActivity activity) {
            // Delegates to injectMainActivity and discards the returned instance.
            injectMainActivity(activity);
        }

        @Override
        public Preferences getSettings() {
            // From here on most getters forward one parent binding through
            // checkNotNullFromComponent, which throws NullPointerException if the parent returns
            // null; nothing is cached at this level, so each call asks the parent again.
            return Preconditions.checkNotNullFromComponent(appModule.getSettings());
        }

        @Override
        public ReconnectChatUseCase geoUseCase() {
            // Returns the parent's ReconnectChatUseCase binding.
            return Preconditions.checkNotNullFromComponent(appModule.getReconnectChatUseCase());
        }

        @Override
        public support.events.SupportNavigator getSupportNavigator() {
            return Preconditions.checkNotNullFromComponent(appModule.getSupportNavigator());
        }

        @Override
        public geolocation.localization.ClearLocalizationAction getClearLocalizationAction() {
            return Preconditions.checkNotNullFromComponent(appModule.getClearLocalizationAction());
        }

        @Override
        public languages.AvailableLanguagesSource getAvailableLanguagesSource() {
            return Preconditions.checkNotNullFromComponent(appModule.getAvailableLanguagesSource());
        }

        @Override
        public currency.AvailableCurrenciesSource getAvailableCurrenciesSource() {
            return Preconditions.checkNotNullFromComponent(appModule.getAvailableCurrenciesSource());
        }

        @Override
        public currency.CurrencySignSource getCurrencySignSource() {
            return Preconditions.checkNotNullFromComponent(appModule.getCurrencySignSource());
        }

        @Override
        public RateAppRouter getRateAppRouter() {
            // Memoized: every call returns the RateAppRouterImpl created on the first call for
            // this component.
            return rateAppRouter.get();
        }

        @Override
        public DateFormatter getDateFormatter() {
            // Returns the object the parent exposes through getStorage, typed here as
            // DateFormatter.
            return Preconditions.checkNotNullFromComponent(appModule.getStorage());
        }

        @Override
        public PdfRouter getLocationStore() {
            // Returns the single memoized PdfRouter built from the AppNavigator.
            return pdfRouter.get();
        }

        @Override
        public PriceMapDataSource getPriceMapDataSource() {
            return Preconditions.checkNotNullFromComponent(appModule.getPriceMapDataSource());
        }

        @Override
        public SearchFormSource getSearchFormSource() {
            // Builds a new SearchFormSource on every call from four parent bindings; callers that
            // want one shared source must keep it themselves.
            return new SearchFormSource(Preconditions.checkNotNullFromComponent(appModule.getFlightsFeature()), Preconditions.checkNotNullFromComponent(appModule.getEnvironmentRepository()), Preconditions.checkNotNullFromComponent(appModule.getLocaleSettingSupplier()), Preconditions.checkNotNullFromComponent(appModule.getPriceMapDataSource()));
        }

        @Override
        public CountryRepository getCountryRepository() {
            // Returns the parent's getNavigator binding as a CountryRepository; it is not the
            // AppNavigator that this component's own getNavigator returns.
            return Preconditions.checkNotNullFromComponent(appModule.getNavigator());
        }

        @Override
        public LifecycleCallback getLifecycleCallback() {
            return Preconditions.checkNotNullFromComponent(appModule.getLifecycleCallback());
        }

        @Override
        public EmailActionHandler getEmailActionHandler() {
            // Returns a new EmailLinkHandler on each call, tied to this component's activity.
            return provideNotificationHelper();
        }

        @Override
        public BookingDataSource getBookingDataSource() {
            // Creates a new BookingDataSource per call, wrapping the parent's booking repository.
            return BookingDataSourceFactory.create(Preconditions.checkNotNullFromComponent(appModule.getBookingRepository()));
        }

        @Override
        public LinkBuilder getLinkBuilder() {
            return Preconditions.checkNotNullFromComponent(appModule.getLinkBuilder());
        }

        @Override
        public SearchHistory getSearchHistory() {
            // Returns the parent's getInsuranceFeature binding, typed as SearchHistory.
            return Preconditions.checkNotNullFromComponent(appModule.getInsuranceFeature());
        }

        @Override
        public AirlinesRepo getAirlinesRepository() {
            return Preconditions.checkNotNullFromComponent(appModule.getAirlinesRepo());
        }

        @Override
        public PaymentCardRouter getCardApi() {
            // PaymentCardRouterFactory.create runs on every call, so each caller gets its own
            // router over the parent's AppNavigator.
            return PaymentCardRouterFactory.create(Preconditions.checkNotNullFromComponent(appModule.getAppNavigator()));
        }

        @Override
        public LinkFactory getLinkFactory() {
            return Preconditions.checkNotNullFromComponent(appModule.getLinkFactory());
        }

        @Override
        public UtmParamsManager getUtmParamsManager() {
            return Preconditions.checkNotNullFromComponent(appModule.getUtmParamsManager());
        }

        @Override
        public SearchSessionRepository getSearchSessionRepository() {
            return Preconditions.checkNotNullFromComponent(appModule.getSearchSessionRepository());
        }

        @Override
        public UserSession getUserSession() {
            return Preconditions.checkNotNullFromComponent(appModule.getUserSession());
        }

        @Override
        public PushNotificationSettingsInteractor getPushNotificationSettings() {
            return Preconditions.checkNotNullFromComponent(appModule.getPushNotificationSettings());
        }

        @Override
        public PdfRepository getPdfRepository() {
            return Preconditions.checkNotNullFromComponent(appModule.getPdfRepository());
        }

        @Override
        public CloseChatUseCase getCloseChatUseCase() {
            return Preconditions.checkNotNullFromComponent(appModule.getCloseChatUseCase());
        }

        @Override
        public CredentialValidator getCredentialValidator() {
            return Preconditions.checkNotNullFromComponent(appModule.getCredentialValidator());
        }

        @Override
        public RetryPolicy getRetryPolicy() {
            return Preconditions.checkNotNullFromComponent(appModule.getRetryPolicy());
        }

        @Override
        public ExceptionLogger router() {
            // Returns the parent's ExceptionLogger binding.
            return Preconditions.checkNotNullFromComponent(appModule.getExceptionLogger());
        }

        @Override
        public SearchFormRouter getSearchFormRouter() {
            return Preconditions.checkNotNullFromComponent(appModule.getSearchFormRouter());
        }

        @Override
        public NavigationHost getNavigationHost() {
            return Preconditions.checkNotNullFromComponent(appModule.getNavigationHost());
        }

        @Override
        public PromoStore getPromoStore() {
            return Preconditions.checkNotNullFromComponent(appModule.getPromoStore());
        }

        @Override
        public QueryResultFactory getQueryResultFactory() {
            // Returns the parent's getTrackingFeature binding as a QueryResultFactory;
            // getSourcedQueryResultFactory reads getTrackingProvider instead.
            return Preconditions.checkNotNullFromComponent(appModule.getTrackingFeature());
        }

        @Override
        public ParamActionListener getParamActionListener() {
            return Preconditions.checkNotNullFromComponent(appModule.getParamActionListener());
        }

        @Override
        public FavouriteSearch getFavouriteSearch() {
            return Preconditions.checkNotNullFromComponent(appModule.getFavouriteSearch());
        }

        @Override
        public GetPriorityCitizenshipsUseCase getPriorityCitizenshipsUseCase() {
            // Returns the parent's getPreferences binding as the priority citizenships use case;
            // the Preferences from getSettings comes from a different parent method.
            return Preconditions.checkNotNullFromComponent(appModule.getPreferences());
        }

        @Override
        public FeatureFlagSource getFeatureFlagSource() {
            return Preconditions.checkNotNullFromComponent(appModule.getFeatureFlagSource());
        }

        @Override
        public LoginCallbacks getLoginCallbacks() {
            return Preconditions.checkNotNullFromComponent(appModule.getLoginCallbacks());
        }

        @Override
        public HotelSearchListener getHotelSearchListener() {
            return Preconditions.checkNotNullFromComponent(appModule.getHotelSearchListener());
        }

        @Override
        public CountriesSearch getCountriesSearch() {
            return Preconditions.checkNotNullFromComponent(appModule.getCountriesSearch());
        }

        @Override
        public ChatHistory getChatHistory() {
            return Preconditions.checkNotNullFromComponent(appModule.getChatHistory());
        }

        @Override
        public BraraRiaInteractor getBraraRiaInteractor() {
            return Preconditions.checkNotNullFromComponent(appModule.getBraraRiaInteractor());
        }

        @Override
        public SearchFeatureProvider getSearchFeatureProvider() {
            return Preconditions.checkNotNullFromComponent(appModule.getSearchFeatureProvider());
        }

        @Override
        public SignInUseCase getSignInUseCase() {
            return Preconditions.checkNotNullFromComponent(appModule.getSignInUseCase());
        }

        @Override
        public RoamingOrdersRefresher getRoamingOrdersRefresher() {
            return Preconditions.checkNotNullFromComponent(appModule.getRoamingOrdersRefresher());
        }

        @Override
        public SupportEventTracker getSupportEventTracker() {
            return Preconditions.checkNotNullFromComponent(appModule.getSupportEventTracker());
        }

        @Override
        public ChatSettings getChatSettings() {
            return Preconditions.checkNotNullFromComponent(appModule.getChatSettings());
        }

        @Override
        public PushNotificationSettingsInteractor getPushSettingsInteractor() {
            // Same parent binding as getPushNotificationSettings and
            // getPushNotificationSettingsInteractor.
            return Preconditions.checkNotNullFromComponent(appModule.getPushNotificationSettings());
        }

        // The getters of account.AccountDependencies (app.injection3.Dependencies) and
        // orders.OrdersDependencies: the parent's bindings that the getters above also forward.
        @Override
        public AccountApi2 getAccountApi() {
            // getAccountApi and getAccountApi2 both return the parent's getErrorReporter binding.
            return Preconditions.checkNotNullFromComponent(appModule.getErrorReporter());
        }

        @Override
        public AccountView getAccountView() {
            return Preconditions.checkNotNullFromComponent(appModule.getAccount());
        }

        @Override
        public AnalyticsEventLogger getAnalyticsEventLogger() {
            // Same parent call as CacheProvider, so this returns the object that feeds the three
            // analytics factories.
            return Preconditions.checkNotNullFromComponent(appModule.getAnalyticsSettings());
        }

        @Override
        public AuthTracker getFeatures() {
            // getFeatures and getAuthTracker return the same parent binding.
            return Preconditions.checkNotNullFromComponent(appModule.getAuthTracker());
        }

        @Override
        public BraraRiaInteractor getNavigation() {
            // getNavigation, getPriceSubscriptions and getBraraRiaInteractor all return the
            // parent's BraraRiaInteractor.
            return Preconditions.checkNotNullFromComponent(appModule.getBraraRiaInteractor());
        }

        @Override
        public LocalizationSettingSupplier getNetworkProvider() {
            // Three getters (getNetworkProvider, getLocalizationSettingSupplier and
            // getLocalizationSettings) return the parent's getScopeProvider binding as a
            // LocalizationSettingSupplier.
            return Preconditions.checkNotNullFromComponent(appModule.getScopeProvider());
        }

        @Override
        public SupportEventTracker getPayments() {
            // Returns the parent's SupportEventTracker, as getSupportEventTracker does.
            return Preconditions.checkNotNullFromComponent(appModule.getSupportEventTracker());
        }

        @Override
        public PushNotificationSettingsInteractor getPushNotificationSettingsInteractor() {
            return Preconditions.checkNotNullFromComponent(appModule.getPushNotificationSettings());
        }

        @Override
        public AppNavigator getRemoteConfig() {
            // Returns the parent's AppNavigator; getAppNavigator and getNavigator do the same.
            return Preconditions.checkNotNullFromComponent(appModule.getAppNavigator());
        }

        @Override
        public AppConfigRepo getRepository() {
            // One of five getters returning the parent's AppConfigRepo; the others are
            // getAppConfigRepo, getConfigRepo, getConfigRepository and getConfigStorage.
            return Preconditions.checkNotNullFromComponent(appModule.getAppConfigRepo());
        }

        @Override
        public AppEnvironmentRepository provideAppEnvironmentRepository() {
            // Three getters forward the environment repository: this one,
            // getAppEnvironmentRepository and getEnvironmentRepository.
            return Preconditions.checkNotNullFromComponent(appModule.getEnvironmentRepository());
        }

        @Override
        public SearchSubscriptionStateSource getSearchSubscriptionStateSource() {
            return Preconditions.checkNotNullFromComponent(appModule.getSearchSubscriptionStateSource());
        }

        @Override
        public LocationProvider getLocationProvider() {
            return Preconditions.checkNotNullFromComponent(appModule.getLocationProvider());
        }

        @Override
        public ComponentProvider getComponentProvider() {
            return Preconditions.checkNotNullFromComponent(appModule.getComponentProvider());
        }

        @Override
        public BraraRiaInteractor getPriceSubscriptions() {
            return Preconditions.checkNotNullFromComponent(appModule.getBraraRiaInteractor());
        }

        @Override
        public ClearGeolocationAction getClearGeolocationAction() {
            return Preconditions.checkNotNullFromComponent(appModule.getClearGeolocationAction());
        }

        @Override
        public QueryAvailabilityFunction getQueryAvailabilityFunction() {
            return Preconditions.checkNotNullFromComponent(appModule.getQueryAvailabilityFunction());
        }

        // Builds a full BraraRiaPresenter2 on every call before wrapping it. Callers that
        // need one shared presenter must keep the result themselves.
        @Override
        public ContentSupplier getContentSupplier() {
            // Each call also creates a fresh BraraRiaAvailability and PriceSubsFilterChecker,
            // while the subscription analytics inside is always the memoized instance.
            return ContentSupplierFactory.create(provideProfileInteractor());
        }

        @Override
        public LocaleSettingSupplier getLocaleSettingSupplier() {
            return Preconditions.checkNotNullFromComponent(appModule.getLocaleSettingSupplier());
        }

        @Override
        public LocalCountryRepository getLocalCountryRepository() {
            return Preconditions.checkNotNullFromComponent(appModule.getLocalCountryRepository());
        }

        @Override
        public CurrencyTool getCurrencyTool() {
            return Preconditions.checkNotNullFromComponent(appModule.getCurrencyTool());
        }

        @Override
        public DestinationResolver getDestinationResolver() {
            return Preconditions.checkNotNullFromComponent(appModule.getDestinationResolver());
        }

        @Override
        public OpenChatUseCase getOpenChatUseCase() {
            return Preconditions.checkNotNullFromComponent(appModule.getOpenChatUseCase());
        }

        @Override
        public SearchActions getSearchActions() {
            // Returns the memoized DialogRouterImpl from initProvidersA, typed as SearchActions.
            return searchActionsProvider.get();
        }

        @Override
        public AppEnvironmentRepository getAppEnvironmentRepository() {
            return Preconditions.checkNotNullFromComponent(appModule.getEnvironmentRepository());
        }

        @Override
        public NotificationAnalytics getTopicSubscriber() {
            // The same memoized instance that each PushNotificationHandler built by this component
            // receives.
            return topicSubscriber.get();
        }

        @Override
        public OrderCategoryStore getOrderCategoryStore() {
            return Preconditions.checkNotNullFromComponent(appModule.getOrderCategoryStore());
        }

        @Override
        public Connectivity getConnectivity() {
            // Returns the parent's getAnalytics binding typed as Connectivity, the same object
            // StartupProvider feeds to the startup view model.
            return Preconditions.checkNotNullFromComponent(appModule.getAnalytics());
        }

        @Override
        public PdfViewer getPdfViewer() {
            return Preconditions.checkNotNullFromComponent(appModule.getPdfViewer());
        }

        @Override
        public HomeAnalytics getThemeStore() {
            // Memoized HomeAnalytics; the first call builds it from the analytics settings,
            // environment and config repositories.
            return themeStore.get();
        }

        @Override
        public AppConfigRepo getAppConfigRepo() {
            return Preconditions.checkNotNullFromComponent(appModule.getAppConfigRepo());
        }

        @Override
        public MainScreenAnalytics getMainScreenAnalytics() {
            return Preconditions.checkNotNullFromComponent(appModule.getMainScreenAnalytics());
        }

        @Override
        public QuerySearchFunction getQuerySearchFunction() {
            return Preconditions.checkNotNullFromComponent(appModule.getQuerySearchFunction());
        }

        @Override
        public AuthListener getAuthListener() {
            return Preconditions.checkNotNullFromComponent(appModule.getAuthListener());
        }

        @Override
        public AppNavigator getAppNavigator() {
            return Preconditions.checkNotNullFromComponent(appModule.getAppNavigator());
        }

        @Override
        public PdfFileFactory getPdfFileFactory() {
            return Preconditions.checkNotNullFromComponent(appModule.getPdfFileFactory());
        }

        @Override
        public WhatsNewSourceTracker getWhatsNewSourceTracker() {
            return Preconditions.checkNotNullFromComponent(appModule.getWhatsNewSourceTracker());
        }

        @Override
        public LocaleUpdateAction getLocaleUpdateAction() {
            return Preconditions.checkNotNullFromComponent(appModule.getLocaleUpdateAction());
        }

        @Override
        public Analytics getAnalytics() {
            // Returns getAnalyticsClient, the same object ConfigProvider supplies; the parent's
            // getAnalytics goes to getConnectivity instead.
            return Preconditions.checkNotNullFromComponent(appModule.getAnalyticsClient());
        }

        @Override
        public LocalizationSettingsStore getLocalizationSettingsStore() {
            return Preconditions.checkNotNullFromComponent(appModule.getLocalizationSettingsStore());
        }

        @Override
        public SearchDatesListener getSearchDatesListener() {
            return Preconditions.checkNotNullFromComponent(appModule.getSearchDatesListener());
        }

        @Override
        public SocialLoginProviderFactory getSocialLoginProviderFactory() {
            return Preconditions.checkNotNullFromComponent(appModule.getSocialLoginProviderFactory());
        }

        @Override
        public AccountView getAccount() {
            return Preconditions.checkNotNullFromComponent(appModule.getAccount());
        }

        @Override
        public SearchEventListener getSearchEventListener() {
            // Returns the first tracker the parent supplied to this component, held by
            // DoubleCheck.
            return searchEventListenerProvider.get();
        }

        @Override
        public AnalyticsTracker getAnalyticsTracker() {
            return Preconditions.checkNotNullFromComponent(appModule.getAnalyticsTracker());
        }

        @Override
        public SimpleListener getSimpleListener() {
            return Preconditions.checkNotNullFromComponent(appModule.getSimpleListener());
        }

        @Override
        public navigation.SearchNavigation getCurrencyHolder() {
            // Returns a new SearchNavigator on each call, built from the analytics settings,
            // locale setting supplier and getConfig binding.
            return provideAnalyticsTracker();
        }

        @Override
        public AccountApi2 getAccountApi2() {
            return Preconditions.checkNotNullFromComponent(appModule.getErrorReporter());
        }

        @Override
        public LocalizationSettingsGateway getLocalizationSettingsGateway() {
            return Preconditions.checkNotNullFromComponent(appModule.getLocalizationSettingsGateway());
        }

        @Override
        public SubscriptionRepository getSubscriptionRepository() {
            return Preconditions.checkNotNullFromComponent(appModule.getSubscriptionRepository());
        }

        @Override
        public NotificationsInteractor getNotificationsInteractor() {
            return Preconditions.checkNotNullFromComponent(appModule.getNotificationsInteractor());
        }

        @Override
        public SearchController getSearchController() {
            // Returns the parent's getConfig binding, the same one SessionProvider supplies to the
            // subscription tracker factory.
            return Preconditions.checkNotNullFromComponent(appModule.getConfig());
        }

        @Override
        public SourcedQueryResultFactory getSourcedQueryResultFactory() {
            return Preconditions.checkNotNullFromComponent(appModule.getTrackingProvider());
        }

        @Override
        public CountryResultListener getCountryResultListener() {
            // Creates a new listener per call over the parent's AppNavigator.
            return CitizenshipListenerFactory.create(Preconditions.checkNotNullFromComponent(appModule.getAppNavigator()));
        }

        @Override
        public AddCardRouter getAddCardRouter() {
            // Same pattern: a new AddCardRouter per call over the parent's AppNavigator.
            return AddCardRouterFactory.create(Preconditions.checkNotNullFromComponent(appModule.getAppNavigator()));
        }

        @Override
        public RateAppWithTextAction getRateAppWithTextAction() {
            return Preconditions.checkNotNullFromComponent(appModule.getRateAppWithTextAction());
        }

        @Override
        public PricingDeps getPricingDeps() {
            // Returns a new WalletRepository per call; nothing is cached.
            return provideWalletRepository();
        }

        @Override
        public AppLogger getAppLogger() {
            return Preconditions.checkNotNullFromComponent(appModule.getAppLogger());
        }

        @Override
        public AccountLinksComponent getAccountLinksComponent() {
            return Preconditions.checkNotNullFromComponent(appModule.getAccountLinksComponent());
        }

        @Override
        public SubscriptionQueryFunction getSubscriptionQueryFunction() {
            return Preconditions.checkNotNullFromComponent(appModule.getSubscriptionQueryFunction());
        }

        @Override
        public SchedulerProvider getSchedulerProvider() {
            // Returns the memoized AppRouterStarter typed as SchedulerProvider.
            return schedulerProvider.get();
        }

        @Override
        public RateAppAction getRateAppAction() {
            return Preconditions.checkNotNullFromComponent(appModule.getRateAppAction());
        }

        @Override
        public SearchFormStateProvider getSearchFormStateProvider() {
            return Preconditions.checkNotNullFromComponent(appModule.getSearchFormStateProvider());
        }

        @Override
        public LocalizationSettingSupplier getLocalizationSettingSupplier() {
            return Preconditions.checkNotNullFromComponent(appModule.getScopeProvider());
        }

        @Override
        public LocalizationSettingSupplier getLocalizationSettings() {
            return Preconditions.checkNotNullFromComponent(appModule.getScopeProvider());
        }

        @Override
        public SubscriptionAnalytics getSubscriptionAnalytics() {
            // The same instance passed to every PushNotificationHandler and BraraRiaPresenter2
            // that this component builds.
            return subscriptionAnalytics.get();
        }

        @Override
        public ScreenRouter getScreenRouter() {
            return provideSessionTracker();
        }

        @Override
        public SearchFormStore getSearchFormStore() {
            // Returns the parent's getFlightsFeature binding, the same one used by
            // SearchFormSource, SearchInteractor and DeepLinkHandler.
            return Preconditions.checkNotNullFromComponent(appModule.getFlightsFeature());
        }

        @Override
        public CountryListProvider getCountryListProvider() {
            return Preconditions.checkNotNullFromComponent(appModule.getCountryListProvider());
        }

        @Override
        public AppConfigRepo getConfigRepo() {
            return Preconditions.checkNotNullFromComponent(appModule.getAppConfigRepo());
        }

        @Override
        public TripSelectionListener getTripSelectionListener() {
            return Preconditions.checkNotNullFromComponent(appModule.getTripSelectionListener());
        }

        @Override
        public GeoSuggests getGeoSuggests() {
            return Preconditions.checkNotNullFromComponent(appModule.getGeoSuggests());
        }

        @Override
        public CitizenshipRepository getCitizenshipRepository() {
            return Preconditions.checkNotNullFromComponent(appModule.getCitizenshipRepository());
        }

        @Override
        public SearchCallback getSearchCallback() {
            return Preconditions.checkNotNullFromComponent(appModule.getSearchCallback());
        }

        @Override
        public AppEnvironmentRepository getEnvironmentRepository() {
            return Preconditions.checkNotNullFromComponent(appModule.getEnvironmentRepository());
        }

        @Override
        public AuthTracker getAuthTracker() {
            return Preconditions.checkNotNullFromComponent(appModule.getAuthTracker());
        }

        @Override
        public CodesSearchFunction getCodesSearchFunction() {
            return Preconditions.checkNotNullFromComponent(appModule.getCodesSearchFunction());
        }

        @Override
        public AppNavigator getNavigator() {
            return Preconditions.checkNotNullFromComponent(appModule.getAppNavigator());
        }

        @Override
        public AppConfigRepo getConfigRepository() {
            return Preconditions.checkNotNullFromComponent(appModule.getAppConfigRepo());
        }

        @Override
        public SendMessageUseCase getSendMessageUseCase() {
            return Preconditions.checkNotNullFromComponent(appModule.getSendMessageUseCase());
        }

        @Override
        public TelmeRoDialogContract getTelmeRoDialogContract() {
            // Returns the memoized RouterNavigator built from the AppNavigator.
            return telmeRoDialogContract.get();
        }

        @Override
        public AirlinesRepo getAirlinesRepo() {
            return Preconditions.checkNotNullFromComponent(appModule.getAirlinesRepo());
        }

        @Override
        public AuthService getAuthService() {
            // Returns a new AuthServiceImpl per call; no instance is cached.
            return provideDeepLinkHandler();
        }

        @Override
        public RateAppComponent getRateAppComponent() {
            return Preconditions.checkNotNullFromComponent(appModule.getRateAppComponent());
        }

        @Override
        public AppConfigRepo getConfigStorage() {
            return Preconditions.checkNotNullFromComponent(appModule.getAppConfigRepo());
        }

        @Override
        public CitizenshipProvider getCitizenshipProvider() {
            return Preconditions.checkNotNullFromComponent(appModule.getCitizenshipProvider());
        }

        @Override
        public CodesSupplier getCodesSupplier() {
            return Preconditions.checkNotNullFromComponent(appModule.getCodesSupplier());
        }

        @Override
        public SmartLockApi getSmartLockApi() {
            return Preconditions.checkNotNullFromComponent(appModule.getSmartLockApi());
        }

        @Override
        public LocalizationSettingsRepository getLocalizationSettingsRepository() {
            return Preconditions.checkNotNullFromComponent(appModule.getLocalizationSettingsRepository());
        }

        @Override
        public VallaTec getVallaTec() {
            return Preconditions.checkNotNullFromComponent(appModule.getVallaTec());
        }

        @Override
        public Application getApplication() {
            // getApplication and getAppContext forward the same parent call.
            return Preconditions.checkNotNullFromComponent(appModule.getApplication());
        }

        @Override
        public ConnectivityMonitor getConnectivityMonitor() {
            return Preconditions.checkNotNullFromComponent(appModule.getConnectivityMonitor());
        }

        @Override
        public UserSettingsAnalytics getUserSettingsAnalytics() {
            return Preconditions.checkNotNullFromComponent(appModule.getUserSettingsAnalytics());
        }

        @Override
        public NotificationsInteractor getNotifications() {
            // Same parent call as getNotificationsInteractor.
            return Preconditions.checkNotNullFromComponent(appModule.getNotificationsInteractor());
        }

        @Override
        public ChatSource getChatSource() {
            return Preconditions.checkNotNullFromComponent(appModule.getChatSource());
        }

        @Override
        public ZenveLin getZenveLin() {
            return Preconditions.checkNotNullFromComponent(appModule.getZenveLin());
        }

        @Override
        public Application getAppContext() {
            return Preconditions.checkNotNullFromComponent(appModule.getApplication());
        }

        @Override
        public EntityResolver getEntityResolver() {
            return Preconditions.checkNotNullFromComponent(appModule.getEntityResolver());
        }

        // The provide methods read the appModule and _activity fields rather than the constructor
        // arguments, so these assignments must come before any of them can run.
        private ComponentImpl(AppComponent appModule, BundleHolder bundleHolderParam, Activity _activityParam) {
            this.appModule = appModule;
            this._activity = _activityParam;
            this.bundleHolder = bundleHolderParam;

            // initProvidersA must come first: initProvidersB reads currencyProvider,
            // analyticsProvider and appNavigatorProvider, and the reverse order would pass nulls
            // into StartupViewModelFactory and the NavigationViewModel factory.
            initProvidersA(appModule, bundleHolder, _activity);
            initProvidersB(appModule, bundleHolder, _activity);

        }

        // Forwards the parent's getAnalyticsSettings binding; like every nested provider below,
        // each get asks the parent again and checks for null, with nothing cached here.
        @SuppressWarnings("unchecked")
        private static final class CacheProvider implements dagger.internal.Provider<AnalyticsEventLogger> {
            private final AppComponent appModule;

            CacheProvider(AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public AnalyticsEventLogger get() {
                return Preconditions.checkNotNullFromComponent(appModule.getAnalyticsSettings());
            }
        }

        // Environment repository source for HomeAnalyticsFactory.
        @SuppressWarnings("unchecked")
        private static final class TokenProvider implements dagger.internal.Provider<AppEnvironmentRepository> {
            private final AppComponent appModule;

            TokenProvider(AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public AppEnvironmentRepository get() {
                return Preconditions.checkNotNullFromComponent(appModule.getEnvironmentRepository());
            }
        }

        // App config repo source for HomeAnalyticsFactory.
        @SuppressWarnings("unchecked")
        private static final class ClientProvider implements dagger.internal.Provider<AppConfigRepo> {
            private final AppComponent appModule;

            ClientProvider(AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public AppConfigRepo get() {
                return Preconditions.checkNotNullFromComponent(appModule.getAppConfigRepo());
            }
        }

        // AppNavigator source shared by the six factories set up in initProvidersA and
        // initProvidersB.
        @SuppressWarnings("unchecked")
        private static final class ProfileProvider implements dagger.internal.Provider<AppNavigator> {
            private final AppComponent appModule;

            ProfileProvider(AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public AppNavigator get() {
                return Preconditions.checkNotNullFromComponent(appModule.getAppNavigator());
            }
        }

        // Account source for SubscriptionAnalyticsTrackerFactory.
        @SuppressWarnings("unchecked")
        private static final class AccountProvider implements dagger.internal.Provider<AccountView> {
            private final AppComponent appModule;

            AccountProvider(AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public AccountView get() {
                return Preconditions.checkNotNullFromComponent(appModule.getAccount());
            }
        }

        // Supplies the parent's getConfig binding as a SearchController for
        // SubscriptionAnalyticsTrackerFactory.
        @SuppressWarnings("unchecked")
        private static final class SessionProvider implements dagger.internal.Provider<SearchController> {
            private final AppComponent appModule;

            SessionProvider(AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public SearchController get() {
                return Preconditions.checkNotNullFromComponent(appModule.getConfig());
            }
        }

        // Supplies the parent's search results tracker; wrapped in DoubleCheck as
        // searchEventListenerProvider, so only its first result is kept.
        @SuppressWarnings("unchecked")
        private static final class CookieProvider implements dagger.internal.Provider<SearchResultsAnalyticsTracker> {
            private final AppComponent appModule;

            CookieProvider(AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public SearchResultsAnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(appModule.getSearchResultsAnalyticsTracker());
            }
        }

        // Supplies the parent's getCurrencyRepository binding as a LocalizationDelegate for the
        // startup view model.
        @SuppressWarnings("unchecked")
        private static final class CurrencyProvider implements dagger.internal.Provider<LocalizationDelegate> {
            private final AppComponent appModule;

            CurrencyProvider(AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public LocalizationDelegate get() {
                return Preconditions.checkNotNullFromComponent(appModule.getCurrencyRepository());
            }
        }

        // Supplies the parent's getAnalyticsClient binding as Analytics for the startup view
        // model.
        @SuppressWarnings("unchecked")
        private static final class ConfigProvider implements dagger.internal.Provider<Analytics> {
            private final AppComponent appModule;

            ConfigProvider(AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public Analytics get() {
                return Preconditions.checkNotNullFromComponent(appModule.getAnalyticsClient());
            }
        }

        // Supplies the parent's SmartLockApi to the startup view model.
        @SuppressWarnings("unchecked")
        private static final class SearchProvider implements dagger.internal.Provider<SmartLockApi> {
            private final AppComponent appModule;

            SearchProvider(AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public SmartLockApi get() {
                return Preconditions.checkNotNullFromComponent(appModule.getSmartLockApi());
            }
        }

        // Supplies the parent's SpecialServiceView to the startup view model.
        @SuppressWarnings("unchecked")
        private static final class TicketProvider implements dagger.internal.Provider<SpecialServiceView> {
            private final AppComponent appModule;

            TicketProvider(AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public SpecialServiceView get() {
                return Preconditions.checkNotNullFromComponent(appModule.getSpecialServiceView());
            }
        }

        // Supplies the parent's OnboardingRepository to the startup view model.
        @SuppressWarnings("unchecked")
        private static final class CityProvider implements dagger.internal.Provider<OnboardingRepository> {
            private final AppComponent appModule;

            CityProvider(AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public OnboardingRepository get() {
                return Preconditions.checkNotNullFromComponent(appModule.getOnboardingRepository());
            }
        }

        // Supplies the parent's Initializable to the startup view model.
        @SuppressWarnings("unchecked")
        private static final class RouteProvider implements dagger.internal.Provider<Initializable> {
            private final AppComponent appModule;

            RouteProvider(AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public Initializable get() {
                return Preconditions.checkNotNullFromComponent(appModule.getInitializable());
            }
        }

        // Supplies the parent's getAnalytics binding as Connectivity to the startup view model.
        @SuppressWarnings("unchecked")
        private static final class StartupProvider implements dagger.internal.Provider<Connectivity> {
            private final AppComponent appModule;

            StartupProvider(AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public Connectivity get() {
                return Preconditions.checkNotNullFromComponent(appModule.getAnalytics());
            }
        }

        // Supplies the parent's email confirmation view model; injectMainActivity wraps it in
        // DoubleCheck.lazy, so it is resolved on the activity's first get.
        @SuppressWarnings("unchecked")
        private static final class NotificationProvider implements dagger.internal.Provider<EmailConfirmationViewModel> {
            private final AppComponent appModule;

            NotificationProvider(AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public EmailConfirmationViewModel get() {
                return Preconditions.checkNotNullFromComponent(appModule.getEmailConfirmationViewModel());
            }
        }

        // Supplies the parent's SyncAction to OrderBinderFactory.
        @SuppressWarnings("unchecked")
        private static final class AnalyticsProvider implements dagger.internal.Provider<SyncAction> {
            private final AppComponent appModule;

            AnalyticsProvider(AppComponent appModule) {
                this.appModule = appModule;
            }

            @Override
            public SyncAction get() {
                return Preconditions.checkNotNullFromComponent(appModule.getSyncAction());
            }
        }
    }
}
