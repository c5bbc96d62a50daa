/*
 * Builds the per-activity object graph for the booking flow. builder() returns a builder whose
 * build() checks most of its inputs and constructs a MainFlowComponent. That component stores four
 * dependency objects, the activity, the scheduler and two booking-destination values. It then
 * fills its provider fields in three init passes, and their order matters because each pass reads
 * fields the earlier ones set. Accessors forward to a getter on a dependency object, read a
 * provider field, or build a new object. Providers wrapped in DoubleCheck give one instance for
 * the component's lifetime; the rest look up or construct again on every call, and many accessors
 * are aliases that must keep returning the same source.
 */
package app.mainflow.component;

import android.app.Activity;
import android.app.Application;

import account.AccountView;
import account.CredentialValidator;
import account.api.AccountApi2;
import accountlink.di.AccountLinkDependencies;
import accountlinks.AccountLinksComponent;
import airline.api.AirlinesRepo;
import analytics.Analytics;
import analytics.logging.AnalyticsEventLogger;
import cyrovia.di.CyroviaDependencies;
import app.ancillary.AncillaryApplier;
import app.ancillary.Preferences;
import ancillarystate.AncillaryPreferences;
import app.ancillary.CartProvider;
import booking.core.CartRepository;
import booking.core.ProductCategoryRepository;
import api.version.ApiVersionProvider;
import app.di12.AppComponent;
import app.navigation.AppNavigator;
import altevo.AuthListener;
import altevo.AuthTracker;
import altevo.LoginCallbacks;
import account.auth.AuthService;
import hosts.BaseUrlProvider;
import app.bonus.store.BonusesLoader;
import app.bonus.store.BonusesStore;
import app.booking.request.BookingService;
import app.booking.request.BookingRequestTracker;
import booking.source.BookingDataSource;
import app.booking.load.BookingLoadDispatcher;
import bookingload.BookingLoadRepository;
import bookingload.BookingLoadState;
import app.booking.load.BookingRepositoryDispatcher;
import booking.token.BookingParamsResolver;
import app.booking.passenger2.BookingRequestFactory;
import app.order.options.PaymentAnalyticsPolicy;
import callbacks.CallbackListener;
import app.checkout.BaggageHolder;
import app.checkout.CurrencyHolder;
import app.checkout.ExtraServicesHolder;
import app.checkout.FareHolder;
import app.checkout.InsuranceHolder;
import app.checkout.PassengerHolder;
import app.checkout.PromocodeHolder;
import app.checkout.RecordIndexHolder;
import app.checkout.SeatMapHolder;
import app.checkout.TicketStateHolder;
import checkoutdata.CheckoutDataSource;
import app.checkout.ui.CheckoutRouter;
import citizenship.CitizenshipsRepo;
import citizenshipdata.GetPriorityCitizenshipsUseCase;
import citizenship.data.CitizenshipProvider;
import citizenship.CountryResultListener;
import app.config5.AppConfigRepo;
import contactdetails.TextPair;
import contactdetails.TextPairFactory;
import suggestion.CountryRepository;
import booking.BookingCreator;
import currency.CurrencyTool;
import app.dialog2.EmailActionHandler;
import app.dialog2.EmailLinkHandler;
import app.dialog2.OrderLinkLauncher;
import environment.AppEnvironmentRepository;
import app.analytics.events2.EventBus;
import app.filters.SearchController;
import app.filters.SearchSessionRepository;
import geolocation.GeoLocationRepository;
import booking.analytics.GeoLocationAnalyticsTracker;
import http.HttpClientFactory;
import app.itinerary.insurance.InsuranceStatusResolver;
import app.selection.SelectionOption;
import limits.LimitsSource;
import app.locale.LocaleSettingSupplier;
import app.locale.LocaleUpdateAction;
import app.locale.LocalizationSettingSupplier;
import app.logging.AppLogger;
import app.logging.ExceptionLogger;
import search2.ZenveLin;
import search2.CodesSearchFunction;
import search2.CodesSupplier;
import search2.QuerySearchFunction;
import mapping.BookingMapper;
import app.vallanex.AnalyticsTracker;
import app.vallanex.PushNotificationSettingsInteractor;
import app.navigation3.OrderNavigator;
import navigation.RouteStore;
import app.locale2.Connectivity;
import webview.StandAloneWebViewLauncher;
import order.DocumentRepository;
import launchers.OrderLauncher;
import order.OrderPaymentSource;
import order.OrderPdfSource;
import order.PdfRendererLauncher;
import pdf.StandalonePdfRendererLauncher;
import orders.OrderRepository;
import app.booking2.OrderSource;
import passenger.BonusesStoreFactory;
import app.booking.passenger.BookingItineraryProvider;
import passenger.CallbackListenerFactory;
import app.booking.passenger.CountryPickerCallbacks;
import passenger.NavigatorFactory;
import passenger.OrderNavigatorFactory;
import passenger.PassengerErrorsStoreFactory;
import app.booking.passenger.BookingFlowFactory;
import passenger.PlacementCalculatorFactory;
import passenger.ResultCallbackFactory;
import passenger.SegmentTypeMapFactory;
import passenger.Step1TravellerStoreFactory;
import app.booking.passenger.TravelInfoSource;
import passenger.TravellerErrorCheckerFactory;
import passenger.TravellerRouterFactory;
import passenger.TravellersAnalyticsFactory;
import app.passengers.form.PassengerErrorsStore;
import app.passengers.form.Step1TravellerStore;
import app.passengers.form.TravellerErrorChecker;
import banks.BankRepository;
import payment.PaymentRepository;
import app.providers.PlacementCalculator;
import app.providers.PlacesCompletable;
import pricing.PaymentSummaryUseCase;
import pricing.PaymentSummaryUseCaseFactory;
import app.railway.epics.RailwayStateStore;
import railway.tariff.RailwayTariffResolver;
import request.BookingRequestSource;
import restart.RestartSearchIntentProvider;
import restart.RestartSearchIntentProviderFactory;
import app.component7.ResultCallback;
import routing.Navigator;
import app.mainflow.InitCyroviaRule;
import rules.InitAncillariesRuleFactory;
import app.mainflow.InitRailwayRule;
import rules.InitRailwayRuleFactory;
import checkout.Direction;
import ru.zenvinex.mainflow.BookingFlowViewModel;
import ru.zenvinex.mainflow.MainFlowDestination.BookingDestination;
import ru.zenvinex.mainflow.step2.guarantee.config.GuaranteeConfigProvider;
import ru.zenvinex.mainflow.step2.guarantee.config.GuaranteeConfigProviderFactory;
import app.scheduler.Scheduler;
import navigation2.ScreenRouter;
import screens.LimitsProvider;
import app.navigation4.AppRouterNavigator;
import screens.ScreenRouterImpl;
import booking.app.BookingEventStore;
import search.params.SearchVariant;
import seatselection2.PassengerSeatListener;
import app.seats.SeatsSelectionCallbacks;
import app.seats.SeatsSelectionRouter;
import app.seatselection.SeatSelectionPriceProvider;
import app.seatselection.SeatSelectionStateProvider;
import seatselection.SeatSelectionStateProviderFactory;
import app.seatselection.SeatStatusSource;
import seatsimpl.SeatsSelectionCallbacksImpl;
import seatsimpl.SeatsSelectionRouterImpl;
import seatstatus.PriceStateSource;
import seatstatus.SeatStatusSupplier;
import app.carriage.SegmentTypeMap;
import session.SessionStore;
import settings.SettingsSource;
import auth.smartlock.SmartLockApi;
import auth.social.SocialLoginProvider;
import step1.Step1Router;
import step1.Step1RouterFactory;
import app.submit.errors.PassengerStepEventSender;
import stepanalytics.PassengerStepEventSenderFactory;
import app.submit.errors.Step1AnalyticsPolicy;
import stepanalytics.Step1AnalyticsPolicyFactory;
import suggestion.CountriesSearch;
import suggest.GeoSuggests;
import summary.SummaryProvider;
import summary.SummaryProviderFactory;
import app.travel3.TravelApi;
import app.travellers.router.TravellerRouter;
import app.passengers.analytics.TravellersAnalytics;
import baseurl.BaseUrlConfigProvider;
import utm.UtmParamsManager;
import app.booking.passenger.BookingEventsFactory;
import app.callback2.Listener;
import itinerary.usecase.BookingItineraryOpener;
import itinerary.usecase.OpenItineraryUseCase;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ComponentFactory {
    /**
     * Hands out a new ComponentBuilder on each call. The builder holds no fields, so every input
     * reaches build() in that single call and nothing can be left half set between calls.
     */
    public static ActivityComponent.Builder builder() {
        return new ComponentBuilder();
    }

    /**
     * Has one method, which both checks inputs and constructs the component. Two builders from
     * builder() never share anything, because the builder keeps no state of its own.
     */
    private static final class ComponentBuilder implements ActivityComponent.Builder {

        @Override
        public ActivityComponent build(
                ActivityDeps activityDeps,
                AppComponent appComponent,
                CyroviaDependencies cyroviaDeps,
                AccountLinkDependencies accountLinkDeps,
                Activity activity,
                BookingDestination.DeeplinkInfo deeplinkInfo,
                BookingDestination.FromSource fromSource,
                Scheduler scheduler
        ) {
            // Six of the eight arguments are passed through Preconditions.checkNotNull before construction.
            // deeplinkInfo and fromSource are not, and deeplinkInfo() and fromSource() later
            // return them exactly as given here.
            Preconditions.checkNotNull(activityDeps);
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(cyroviaDeps);
            Preconditions.checkNotNull(accountLinkDeps);
            Preconditions.checkNotNull(activity);
            // The scheduler is checked here, so the schedulerProvider wrapper and segmentTypeMap()
            // later work from a non-null value. A null scheduler fails at build time rather than
            // when the railway rule or a segment map is first requested.
            Preconditions.checkNotNull(scheduler);
            // The constructor lists cyroviaDeps before activityDeps, unlike build(). Every
            // parameter has a distinct type, so a swapped argument fails to compile rather than
            // wiring the wrong object.
            return new MainFlowComponent(
                    cyroviaDeps,
                    activityDeps,
                    appComponent,
                    accountLinkDeps,
                    activity,
                    deeplinkInfo,
                    fromSource,
                    scheduler
            );
        }
    }

    /**
     * Per-activity component. Its values come from four dependency objects plus the activity, the
     * scheduler and the two booking-destination values given to build(). The four objects are
     * ActivityDeps, AppComponent, AccountLinkDependencies and CyroviaDependencies. Each
     * accessor does one of three things: forwards to a getter on one of those objects, returns
     * get() from a provider field, or constructs a new object on every call.
     */
    private static final class MainFlowComponent implements ActivityComponent {
        /**
         * The provider fields are assigned in the three init passes that the constructor runs and
         * are not reassigned afterwards. They cannot be final, because Java only allows final
         * fields to be assigned in a constructor or initializer, not in helper methods it calls.
         */
        private dagger.internal.Provider<TravelApi> travelApiProvider;
        private dagger.internal.Provider<AccountLinkDependencies> accountLinkDependenciesProvider;
        /**
         * Backed by ActivityDeps.getGetPriorityCitizenshipsUseCase(). Its only reader is the
         * Step1TravellerStore factory.
         */
        private dagger.internal.Provider<GetPriorityCitizenshipsUseCase> priorityCitizenshipsUseCaseProvider;
        private dagger.internal.Provider<SearchController> searchControllerProvider;
        private dagger.internal.Provider<TravellerRouter> travellerRouterProvider;
        private dagger.internal.Provider<AppLogger> appLoggerProvider;
        /**
         * Memoized. TextPairFactory takes no inputs, so one TextPair instance serves both the step
         * event sender and the travellers analytics.
         */
        private dagger.internal.Provider<TextPair> textPairProvider;
        private dagger.internal.Provider<EventBus> eventBusProvider;
        /**
         * Supplies the BookingEventStore from AppComponent.getNetworkConfig(). It feeds the
         * payment summary, step-one analytics, seat selection state and both init rules.
         */
        private dagger.internal.Provider<BookingEventStore> searchRepositoryProvider;
        /**
         * Supplies the TicketStateHolder from AppComponent.getFeatureFlags(). The payment summary,
         * step event sender and seat selection state read it through this field.
         */
        private dagger.internal.Provider<TicketStateHolder> fareHolderProvider;
        /**
         * Supplies the CartRepository from CyroviaDependencies.getSearchState(). It is one of the
         * three sources in this graph that come from CyroviaDependencies rather than AppComponent.
         */
        private dagger.internal.Provider<CartRepository> passengerStateProvider;
        private dagger.internal.Provider<BonusesStore> bonusesStoreProvider;
        /**
         * Supplies the FareHolder from AppComponent.getPreferences(). The payment summary is its
         * only reader.
         */
        private dagger.internal.Provider<FareHolder> recordIndexHolderProvider;
        private dagger.internal.Provider<PaymentRepository> paymentRepositoryProvider;
        private dagger.internal.Provider<InsuranceHolder> insuranceHolderProvider;
        private dagger.internal.Provider<PassengerHolder> contactsHolderProvider;
        private dagger.internal.Provider<PromocodeHolder> promocodeHolderProvider;
        /**
         * Supplies the BookingRequestTracker from AppComponent.getSearchStore(). It feeds the
         * payment summary, seat selection state and the ancillaries init rule.
         */
        private dagger.internal.Provider<BookingRequestTracker> bookingRepositoryProvider;
        /**
         * Memoized, so a single PaymentSummaryUseCase is shared by every consumer in the graph.
         * These include the seat router and callbacks, Direction, the payment analytics policy,
         * the step analytics and the travellers analytics.
         */
        private dagger.internal.Provider<PaymentSummaryUseCase> paymentSummaryUseCaseProvider;
        private dagger.internal.Provider<PassengerStepEventSender> passengerStepEventSenderProvider;
        private dagger.internal.Provider<TravellersAnalytics> travellersAnalyticsProvider;
        private dagger.internal.Provider<PassengerErrorsStore> passengerErrorsStoreProvider;
        private dagger.internal.Provider<ApiVersionProvider> apiVersionProviderProvider;
        private dagger.internal.Provider<Step1TravellerStore> step1TravellerStoreProvider;
        private dagger.internal.Provider<SummaryProvider> summaryProviderProvider;
        private dagger.internal.Provider<TravellerErrorChecker> travellerErrorCheckerProvider;
        private dagger.internal.Provider<ProductCategoryRepository> segmentStateProvider;
        private dagger.internal.Provider<SeatSelectionStateProvider> seatSelectionStateProvider;
        private dagger.internal.Provider<AppConfigRepo> appConfigRepoProvider;
        private dagger.internal.Provider<GuaranteeConfigProvider> guaranteeConfigProvider;
        private dagger.internal.Provider<Step1AnalyticsPolicy> step1AnalyticsPolicyProvider;
        /**
         * Supplies the Preferences from CyroviaDependencies.getOrderState(). The ancillaries init
         * rule is its only reader.
         */
        private dagger.internal.Provider<Preferences> orderStateProvider;
        /**
         * Supplies the CartProvider from CyroviaDependencies.getHostState(). It is the same getter
         * that cartProvider() and getCartProvider() forward to.
         */
        private dagger.internal.Provider<CartProvider> ancillaryApplierProvider;
        private dagger.internal.Provider<ExceptionLogger> exceptionLoggerProvider;
        /**
         * Supplies the AncillaryApplier from CyroviaDependencies.getTariffState(). The ancillaries
         * init rule is its only reader.
         */
        private dagger.internal.Provider<AncillaryApplier> tariffStateProvider;
        private dagger.internal.Provider<InitCyroviaRule> initCyroviaRuleProvider;
        private dagger.internal.Provider<RailwayStateStore> railwayStateStoreProvider;
        /**
         * Wraps the scheduler passed to build(). InitRailwayRuleFactory is its only reader, while
         * segmentTypeMap() uses the scheduler field directly.
         */
        private dagger.internal.Provider<Scheduler> schedulerProvider;
        private dagger.internal.Provider<InitRailwayRule> initRailwayRuleProvider;
        /**
         * Memoized navigator built over the order navigator. navigator() and getNavigator() both
         * return this one instance.
         */
        private dagger.internal.Provider<Navigator<OrderNavigator>> navigatorProvider;
        private dagger.internal.Provider<AppNavigator> appNavigatorProvider;
        private dagger.internal.Provider<AccountView> accountViewProvider;
        private dagger.internal.Provider<OrderLauncher> orderLauncherProvider;
        private dagger.internal.Provider<PdfRendererLauncher> pdfRendererLauncherProvider;
        private dagger.internal.Provider<LocalizationSettingSupplier> localizationSettingSupplierProvider;
        /**
         * Supplies the ExtraServicesHolder from AppComponent.getCache(). It reaches the restart
         * provider, payment summary, both analytics, the step-one store and both init rules.
         */
        private dagger.internal.Provider<ExtraServicesHolder> passengerHolderProvider;
        /**
         * Supplies the BaggageHolder from AppComponent.getDeviceInfo(). It is the same getter that
         * baggageHolder(), currencyHolder() and their aliases forward to.
         */
        private dagger.internal.Provider<BaggageHolder> currencyHolderProvider;
        /**
         * Read only by OrderNavigatorFactory. The restartSearchIntentProvider() accessor does not
         * use this field: it builds its own instance from the same four getters.
         */
        private dagger.internal.Provider<RestartSearchIntentProvider> restartSearchIntentProvider;
        /**
         * Memoized. Every accessor that returns OrderNavigator, and every router or callback built
         * with orderNavigatorProvider.get(), gets the one instance made on first use.
         */
        private dagger.internal.Provider<OrderNavigator> orderNavigatorProvider;
        private dagger.internal.Provider<RouteStore> routeStoreProvider;
        /**
         * Supplies the StandAloneWebViewLauncher from ActivityDeps.getCartRepository(). It is not
         * the CartRepository that the getCartRepository() accessor returns.
         */
        private dagger.internal.Provider<StandAloneWebViewLauncher> cartRepositoryProvider;
        /**
         * Unscoped, and read only by the Step1TravellerStore factory. createStep1Router() builds
         * routers directly and does not go through this field.
         */
        private dagger.internal.Provider<Step1Router> step1RouterProvider;
        private final MainFlowComponent self = this;
        /**
         * The ActivityDeps passed to build(). It backs most forwarding accessors and every
         * ActivityDeps-backed provider.
         */
        private final ActivityDeps appModule;
        /**
         * The AppComponent passed to build(). It backs the checkout holders and stores that the
         * accessors forward to.
         */
        private final AppComponent rxModule;
        /**
         * The AccountLinkDependencies passed to build(). Three accessors and provideOrderService()
         * return it unwrapped; it also backs the railway state store, the tariff resolver and the
         * places completable.
         */
        private final AccountLinkDependencies walletModule;
        private final CyroviaDependencies cyroviaDeps;
        /**
         * The DeeplinkInfo passed to build(). It may be null, because build() does not check it;
         * it is handed to bookingFlowViewModel() and deeplinkInfo() as is.
         */
        private final BookingDestination.DeeplinkInfo flowDependencies;
        /**
         * The FromSource passed to build(). It may be null, because build() does not check it; it
         * is handed to bookingFlowViewModel() and fromSource() as is.
         */
        private final BookingDestination.FromSource stepDependencies;
        /**
         * The activity the graph was built for. The email link handler and the onCreate action use
         * it.
         */
        private final Activity activity;
        private final Scheduler scheduler;

        /**
         * Builds a new handler on every emailActionHandler() call. It pairs the activity field
         * with the URL launcher from ActivityDeps, and a null launcher throws NullPointerException
         * through checkNotNullFromComponent.
         */
        private EmailLinkHandler createEmailLinkHandler() {
            return new EmailLinkHandler(activity, Preconditions.checkNotNullFromComponent(appModule.getUrlLauncher()));
        }

        /**
         * First init pass. Its parameters shadow the fields of the same names and the body reads
         * the parameters; since the constructor assigns the fields first, both hold the same
         * values. Statements inside must keep their order, because later factories receive the
         * provider fields set earlier in this method.
         */
        private void initCoreModules(
                CyroviaDependencies cyroviaDeps,
                ActivityDeps appModule,
                AppComponent rxModule,
                AccountLinkDependencies walletModule,
                Activity activity,
                BookingDestination.DeeplinkInfo flowDependencies,
                BookingDestination.FromSource stepDependencies,
                Scheduler scheduler
        ) {
            // These seven providers come first because RestartSearchIntentProviderFactory and
            // OrderNavigatorFactory take them just below. A field not yet assigned there would be
            // passed as null.
            appNavigatorProvider = new AppNavigatorProvider(appModule);
            accountViewProvider = new AccountViewProvider(appModule);
            orderLauncherProvider = new OrderLauncherProvider(appModule);
            pdfRendererLauncherProvider = new PdfRendererLauncherProvider(appModule);
            localizationSettingSupplierProvider = new LocalizationSettingSupplierProvider(appModule);
            passengerHolderProvider = new PassengerHolderProvider(rxModule);
            currencyHolderProvider = new CurrencyHolderProvider(rxModule);
            // Takes four providers in the order pdf launcher, localization supplier, passenger
            // holder, currency holder. The result is not memoized, but the order navigator is, so
            // it is asked for at most once through that path.
            restartSearchIntentProvider = RestartSearchIntentProviderFactory.create(
                    pdfRendererLauncherProvider,
                    localizationSettingSupplierProvider,
                    passengerHolderProvider,
                    currencyHolderProvider
            );
            // DoubleCheck makes the navigator a single instance for this component. It must be
            // assigned before step1RouterProvider, travellerRouterProvider and navigatorProvider
            // are built from it.
            orderNavigatorProvider = DoubleCheck.provider(OrderNavigatorFactory.create(
                    appNavigatorProvider,
                    accountViewProvider,
                    orderLauncherProvider,
                    restartSearchIntentProvider
            ));
            // The route store and cart providers must be set before Step1RouterFactory.create on
            // the line after next.
            routeStoreProvider = new RouteStoreProvider(appModule);
            cartRepositoryProvider = new CartRepositoryProvider(appModule);
            step1RouterProvider = Step1RouterFactory.create(orderNavigatorProvider, routeStoreProvider, cartRepositoryProvider);
            travelApiProvider = new TravelApiProvider(appModule);
            // Wraps the already checked AccountLinkDependencies so it can be passed where a
            // Provider is expected. The payment summary and step-one store factories take it in
            // that form.
            accountLinkDependenciesProvider = InstanceFactory.create(walletModule);
            priorityCitizenshipsUseCaseProvider = new PriorityCitizenshipsUseCaseProvider(appModule);
            searchControllerProvider = new SearchControllerProvider(appModule);
            // Memoized traveller router that depends on the order navigator assigned above.
            travellerRouterProvider = DoubleCheck.provider(TravellerRouterFactory.create(orderNavigatorProvider));
            appLoggerProvider = new AppLoggerProvider(appModule);
            textPairProvider = DoubleCheck.provider(TextPairFactory.create());
            eventBusProvider = new EventBusProvider(appModule);
            searchRepositoryProvider = new SearchRepositoryProvider(rxModule);
            fareHolderProvider = new FareHolderProvider(rxModule);
            // Passenger state comes from CyroviaDependencies. The passenger holder comes from
            // AppComponent; the two are separate sources.
            passengerStateProvider = new PassengerStateProvider(cyroviaDeps);
            // Memoized with no inputs, so bonusesStore(), getBonusesStore(), bonusesLoader() and
            // the payment summary all see one store.
            bonusesStoreProvider = DoubleCheck.provider(BonusesStoreFactory.create());
            // Last provider of the first pass. The payment summary in the second pass needs it, so
            // it must stay in this pass or move earlier.
            recordIndexHolderProvider = new RecordIndexHolderProvider(rxModule);
        }

        /**
         * Second init pass. It reads provider fields set by initCoreModules, such as
         * searchRepositoryProvider, passengerHolderProvider and bonusesStoreProvider. Running it
         * first would pass null fields into the factories it calls.
         */
        private void initFlowModules(
                CyroviaDependencies cyroviaDeps,
                ActivityDeps appModule,
                AppComponent rxModule,
                AccountLinkDependencies walletModule,
                Activity activity,
                BookingDestination.DeeplinkInfo flowDependencies,
                BookingDestination.FromSource stepDependencies,
                Scheduler scheduler
        ) {
            // These five AppComponent-backed providers must be assigned before the payment summary
            // factory below takes them.
            paymentRepositoryProvider = new PaymentRepositoryProvider(rxModule);
            insuranceHolderProvider = new InsuranceHolderProvider(rxModule);
            contactsHolderProvider = new ContactsHolderProvider(rxModule);
            promocodeHolderProvider = new PromocodeHolderProvider(rxModule);
            bookingRepositoryProvider = new BookingRepositoryProvider(rxModule);
            // Twelve providers in fixed positions. Their Provider types are all distinct, so
            // swapping two fails to compile. DoubleCheck makes the resulting use case one shared
            // instance.
            paymentSummaryUseCaseProvider = DoubleCheck.provider(PaymentSummaryUseCaseFactory.create(
                    searchRepositoryProvider,
                    passengerHolderProvider,
                    fareHolderProvider,
                    passengerStateProvider,
                    bonusesStoreProvider,
                    accountLinkDependenciesProvider,
                    recordIndexHolderProvider,
                    paymentRepositoryProvider,
                    insuranceHolderProvider,
                    contactsHolderProvider,
                    promocodeHolderProvider,
                    bookingRepositoryProvider
            ));
            // Not memoized: each get() asks the factory again. The step-one store receives one
            // sender when it is first built, because that store is memoized.
            passengerStepEventSenderProvider = PassengerStepEventSenderFactory.create(
                    textPairProvider,
                    eventBusProvider,
                    currencyHolderProvider,
                    passengerHolderProvider,
                    paymentSummaryUseCaseProvider,
                    fareHolderProvider
            );
            // Memoized. It needs the payment summary assigned just above, so it cannot move ahead
            // of it.
            travellersAnalyticsProvider = DoubleCheck.provider(TravellersAnalyticsFactory.create(
                    eventBusProvider,
                    textPairProvider,
                    paymentSummaryUseCaseProvider,
                    currencyHolderProvider,
                    passengerHolderProvider,
                    accountViewProvider
            ));
            // One errors store, shared by the step-one store, the traveller error checker and
            // passengerErrorsStore(). All three therefore work on the same instance.
            passengerErrorsStoreProvider = DoubleCheck.provider(PassengerErrorsStoreFactory.create());
            apiVersionProviderProvider = new ApiVersionProviderProvider(appModule);
            // Fifteen providers. It needs step1RouterProvider from the first pass and the step
            // event sender, travellers analytics, errors store and API version providers set just
            // above.
            step1TravellerStoreProvider = DoubleCheck.provider(Step1TravellerStoreFactory.create(
                    step1RouterProvider,
                    currencyHolderProvider,
                    passengerHolderProvider,
                    accountViewProvider,
                    travelApiProvider,
                    accountLinkDependenciesProvider,
                    priorityCitizenshipsUseCaseProvider,
                    localizationSettingSupplierProvider,
                    searchControllerProvider,
                    travellerRouterProvider,
                    appLoggerProvider,
                    passengerStepEventSenderProvider,
                    travellersAnalyticsProvider,
                    passengerErrorsStoreProvider,
                    apiVersionProviderProvider
            ));
            summaryProviderProvider = DoubleCheck.provider(SummaryProviderFactory.create());
            // Memoized, over the shared errors store and the travel API provider.
            travellerErrorCheckerProvider = DoubleCheck.provider(TravellerErrorCheckerFactory.create(
                    passengerErrorsStoreProvider,
                    travelApiProvider
            ));
            // Segment state comes from CyroviaDependencies.
            segmentStateProvider = new SegmentStateProvider(cyroviaDeps);
            // Memoized. Every SeatSelectionPriceProvider and SeatStatusSource built later wraps
            // this one state object.
            seatSelectionStateProvider = DoubleCheck.provider(SeatSelectionStateProviderFactory.create(
                    fareHolderProvider,
                    passengerStateProvider,
                    segmentStateProvider,
                    searchRepositoryProvider,
                    bookingRepositoryProvider
            ));
            appConfigRepoProvider = new AppConfigRepoProvider(appModule);
            // Memoized config provider over the app logger and the config repo read through
            // ActivityDeps.getCheckoutRepo().
            guaranteeConfigProvider = DoubleCheck.provider(GuaranteeConfigProviderFactory.create(
                    appLoggerProvider,
                    appConfigRepoProvider
            ));
            // Memoized policy built from five providers, including the shared payment summary.
            step1AnalyticsPolicyProvider = DoubleCheck.provider(Step1AnalyticsPolicyFactory.create(
                    passengerHolderProvider,
                    currencyHolderProvider,
                    searchRepositoryProvider,
                    eventBusProvider,
                    paymentSummaryUseCaseProvider
            ));
            // The three CyroviaDependencies-backed providers and the exception logger are set here
            // because the ancillaries rule factory below takes them.
            orderStateProvider = new OrderStateProvider(cyroviaDeps);
            ancillaryApplierProvider = new AncillaryApplierProvider(cyroviaDeps);
            exceptionLoggerProvider = new ExceptionLoggerProvider(appModule);
            tariffStateProvider = new TariffStateProvider(cyroviaDeps);
            // InitAncillariesRuleFactory produces the InitCyroviaRule. DoubleCheck keeps it to one
            // instance, returned by initCyroviaRule() and getInitCyroviaRule().
            initCyroviaRuleProvider = DoubleCheck.provider(InitAncillariesRuleFactory.create(
                    searchRepositoryProvider,
                    passengerHolderProvider,
                    orderStateProvider,
                    ancillaryApplierProvider,
                    exceptionLoggerProvider,
                    tariffStateProvider,
                    bookingRepositoryProvider
            ));
            // The railway state store is read from AccountLinkDependencies, not from
            // CyroviaDependencies.
            railwayStateStoreProvider = new RailwayStateStoreProvider(walletModule);
            // Must be set in this pass, because initPaymentModules reads it.
            schedulerProvider = InstanceFactory.create(scheduler);
        }

        /**
         * Third init pass. It only reads fields set by the earlier passes, so it has to run last.
         */
        private void initPaymentModules(
                CyroviaDependencies cyroviaDeps,
                ActivityDeps appModule,
                AppComponent rxModule,
                AccountLinkDependencies walletModule,
                Activity activity,
                BookingDestination.DeeplinkInfo flowDependencies,
                BookingDestination.FromSource stepDependencies,
                Scheduler scheduler
        ) {
            // Six providers from the earlier passes: search repository, exception logger, railway
            // state store, currency holder, config repo and scheduler. One rule is kept for the
            // component's lifetime.
            initRailwayRuleProvider = DoubleCheck.provider(InitRailwayRuleFactory.create(
                    searchRepositoryProvider,
                    exceptionLoggerProvider,
                    railwayStateStoreProvider,
                    currencyHolderProvider,
                    appConfigRepoProvider,
                    schedulerProvider
            ));
            // Memoized navigator built over the memoized order navigator.
            navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(orderNavigatorProvider));
        }

        /**
         * Builds a new LimitsProvider over a new Step1Router on each limitsSource() call.
         */
        private LimitsProvider createLimitsProvider() {
            return new LimitsProvider(createStep1Router());
        }

        /**
         * Builds a new resolver from AppComponent's cache and init params on each call. Only
         * bookingLoader() uses it.
         */
        private BookingParamsResolver createBookingParamsResolver() {
            return new BookingParamsResolver(
                    Preconditions.checkNotNullFromComponent(rxModule.getCache()),
                    Preconditions.checkNotNullFromComponent(rxModule.getInitParams())
            );
        }

        /**
         * Builds a new TravelInfoSource from cache and device info. itinerarySource() and
         * getSelectionOption() each get their own instance.
         */
        private TravelInfoSource createBookingItineraryProvider() {
            return new TravelInfoSource(
                    Preconditions.checkNotNullFromComponent(rxModule.getCache()),
                    Preconditions.checkNotNullFromComponent(rxModule.getDeviceInfo())
            );
        }

        /**
         * Built from the same four sources as createSeatsSelectionCallbacks(). Each call gives a
         * new router, and only the payment summary use case is shared.
         */
        private SeatsSelectionRouterImpl createSeatsSelectionRouter() {
            return new SeatsSelectionRouterImpl(
                    Preconditions.checkNotNullFromComponent(rxModule.getCache()),
                    Preconditions.checkNotNullFromComponent(rxModule.getDeviceInfo()),
                    Preconditions.checkNotNullFromComponent(appModule.getCurrencyRepo()),
                    paymentSummaryUseCaseProvider.get()
            );
        }

        /**
         * Each call gives new callbacks over cache, device info, the ActivityDeps currency repo
         * and the shared payment summary.
         */
        private SeatsSelectionCallbacksImpl createSeatsSelectionCallbacks() {
            return new SeatsSelectionCallbacksImpl(
                    Preconditions.checkNotNullFromComponent(rxModule.getCache()),
                    Preconditions.checkNotNullFromComponent(rxModule.getDeviceInfo()),
                    Preconditions.checkNotNullFromComponent(appModule.getCurrencyRepo()),
                    paymentSummaryUseCaseProvider.get()
            );
        }

        /**
         * Builds a router directly rather than through step1RouterProvider. It uses the same
         * sources: the shared order navigator, ActivityDeps.getRouteStore() and
         * ActivityDeps.getCartRepository().
         */
        private Step1Router createStep1Router() {
            return new Step1Router(
                    orderNavigatorProvider.get(),
                    Preconditions.checkNotNullFromComponent(appModule.getRouteStore()),
                    Preconditions.checkNotNullFromComponent(appModule.getCartRepository())
            );
        }

        /**
         * Each call wraps the single memoized seat selection state in a new price provider.
         */
        private SeatSelectionPriceProvider createSeatSelectionPriceProvider() {
            return new SeatSelectionPriceProvider(seatSelectionStateProvider.get());
        }

        /**
         * Each call wraps the same memoized state in a new status source. seatStatusSupplier() and
         * getSeatStatusSupplier() therefore return different objects over one state.
         */
        private SeatStatusSource createSeatStatusSource() {
            return new SeatStatusSource(seatSelectionStateProvider.get());
        }

        /**
         * Combines five AppComponent holders with segment state from CyroviaDependencies. It
         * is rebuilt on every orderSource() call.
         */
        private BookingItineraryProvider createPassengerOrderSource() {
            return new BookingItineraryProvider(
                    Preconditions.checkNotNullFromComponent(rxModule.getCache()),
                    Preconditions.checkNotNullFromComponent(rxModule.getFeatureFlags()),
                    Preconditions.checkNotNullFromComponent(rxModule.getDeviceInfo()),
                    Preconditions.checkNotNullFromComponent(rxModule.getAnalytics()),
                    Preconditions.checkNotNullFromComponent(rxModule.getSession()),
                    Preconditions.checkNotNullFromComponent(cyroviaDeps.getSegmentState())
            );
        }

        /**
         * The flow's screen router: the app's screen router over the host's navigator and account,
         * with the navigator from orderNavigatorProvider. It is constructed per screenRouter() call.
         */
        private ScreenRouterImpl createScreenRouter() {
            return new ScreenRouterImpl(
                    new AppRouterNavigator(
                            Preconditions.checkNotNullFromComponent(appModule.getAppNavigator()),
                            Preconditions.checkNotNullFromComponent(appModule.getAccount())
                    ),
                    orderNavigatorProvider.get()
            );
        }

        /**
         * A new tracker for each bookingFlowViewModel() call, from the ActivityDeps currency repo
         * and geolocation repository.
         */
        private GeoLocationAnalyticsTracker createGeoLocationAnalyticsTracker() {
            return new GeoLocationAnalyticsTracker(
                    Preconditions.checkNotNullFromComponent(appModule.getCurrencyRepo()),
                    Preconditions.checkNotNullFromComponent(appModule.getGeoLocationRepository())
            );
        }

        /**
         * Builds a new BookingCreator from init params and cache, in that order, for
         * bookingLoader(). This is separate from bookingCreator(), which forwards
         * AppComponent.getBookingCreator().
         */
        private BookingCreator createBookingTokenResolver() {
            return new BookingCreator(
                    Preconditions.checkNotNullFromComponent(rxModule.getInitParams()),
                    Preconditions.checkNotNullFromComponent(rxModule.getCache())
            );
        }

        /**
         * Many accessors below only forward to one getter on AppComponent, ActivityDeps,
         * CyroviaDependencies or AccountLinkDependencies through Preconditions.checkNotNullFromComponent. Pairs under
         * different names, such as fareHolder and getFareHolder, call the same getter. Both names
         * are overrides, so both must stay and return the same source.
         */
        @Override
        public BookingEventStore searchRepository() {
            // The same getter backs SearchRepositoryProvider, getSearchRepository(),
            // getItineraryRepository() and provideBookingApi().
            return Preconditions.checkNotNullFromComponent(rxModule.getNetworkConfig());
        }

        @Override
        public TicketStateHolder fareHolder() {
            // AppComponent.getFeatureFlags() backs this method, ticketStateHolder(),
            // getFareHolder(), getBookingSettings(), provideTicketStateHolder() and
            // FareHolderProvider. The accessor named getFeatureFlags() reads a different getter.
            return Preconditions.checkNotNullFromComponent(rxModule.getFeatureFlags());
        }

        /**
         * Returns the FromSource exactly as passed to build(). It was not passed through Preconditions.checkNotNull
         * there.
         */
        @Override
        public BookingDestination.FromSource fromSource() {
            return stepDependencies;
        }

        @Override
        public SeatMapHolder seatMapHolder() {
            // Forwards AppComponent.getAuthStore(). getTicketSearch() returns this too.
            return Preconditions.checkNotNullFromComponent(rxModule.getAuthStore());
        }

        @Override
        public AppEnvironmentRepository appEnvironmentRepository() {
            // The same getter also backs getAppEnvironmentRepository(),
            // provideAppEnvironmentRepository(), getAppEnvironment() and getTicketRules().
            return Preconditions.checkNotNullFromComponent(appModule.getAppEnvironment());
        }

        @Override
        public StandalonePdfRendererLauncher standalonePdfRendererLauncher() {
            // Two accessors, this one and getStandalonePdfRendererLauncher(), forward the same
            // ActivityDeps getter.
            return Preconditions.checkNotNullFromComponent(appModule.getStandalonePdfRendererLauncher());
        }

        /**
         * Public but not an override. Each call builds a new Direction from cache, device info,
         * HTTP client, the shared payment summary and the currency repo, in that order.
         */
        public Direction createPaymentFlowHandlers() {
            return new Direction(
                    Preconditions.checkNotNullFromComponent(rxModule.getCache()),
                    Preconditions.checkNotNullFromComponent(rxModule.getDeviceInfo()),
                    Preconditions.checkNotNullFromComponent(rxModule.getHttpClient()),
                    paymentSummaryUseCaseProvider.get(),
                    Preconditions.checkNotNullFromComponent(appModule.getCurrencyRepo())
            );
        }

        @Override
        public SessionStore sessionStore() {
            return Preconditions.checkNotNullFromComponent(appModule.getSessionStore());
        }

        @Override
        public StandAloneWebViewLauncher cartRepository() {
            // Returns a StandAloneWebViewLauncher from ActivityDeps.getCartRepository(). The
            // getCartRepository() accessor below instead returns a CartRepository from
            // CyroviaDependencies.getSearchState().
            return Preconditions.checkNotNullFromComponent(appModule.getCartRepository());
        }

        @Override
        public CitizenshipsRepo citizenshipsRepo() {
            return Preconditions.checkNotNullFromComponent(appModule.getCitizenshipsRepo());
        }

        @Override
        public OrderNavigator orderNavigator() {
            // Returns the memoized navigator, so repeated calls give the same instance;
            // getOrderNavigator(), getTicketRepository() and provideCartStore() do the same.
            return orderNavigatorProvider.get();
        }

        @Override
        public StandalonePdfRendererLauncher getStandalonePdfRendererLauncher() {
            return Preconditions.checkNotNullFromComponent(appModule.getStandalonePdfRendererLauncher());
        }

        @Override
        public EmailActionHandler emailActionHandler() {
            // A new EmailLinkHandler per call, and getEmailActionHandler() delegates here.
            return createEmailLinkHandler();
        }

        @Override
        public BookingDataSource bookingDataSource() {
            // The same getter also backs getBookingDataSource(), provideBookingDataSource() and
            // getDependencies().
            return Preconditions.checkNotNullFromComponent(appModule.getBookingDataSource());
        }

        @Override
        public SettingsSource settingsSource() {
            return Preconditions.checkNotNullFromComponent(appModule.getSettingsSource());
        }

        @Override
        public RestartSearchIntentProvider restartSearchIntentProvider() {
            // Delegates to getRestartSearchIntentProvider(), so each call builds a new instance.
            // It is not the provider the order navigator was created with.
            return getRestartSearchIntentProvider();
        }

        @Override
        public EventBus eventBus() {
            // Returns the EventBus from ActivityDeps.getCurrencyRepo(). The same getter backs
            // getEventBus(), provideAdTracker() and EventBusProvider, and getNotificationManager()
            // calls this method.
            return Preconditions.checkNotNullFromComponent(appModule.getCurrencyRepo());
        }

        @Override
        public BookingRequestTracker bookingRepository() {
            // AppComponent.getSearchStore() also backs provideBookingRepository(),
            // getBookingRequestTracker(), getSegmentMapper() and BookingRepositoryProvider.
            return Preconditions.checkNotNullFromComponent(rxModule.getSearchStore());
        }

        /**
         * Builds a new view model on each call from thirteen positional arguments. The geolocation
         * tracker, bookingLoader() with its two resolvers, and the Direction from
         * createPaymentFlowHandlers() are all new each time. Only the order navigator and the
         * payment summary inside Direction are shared. DeeplinkInfo and FromSource go in as passed
         * to build(), possibly null.
         */
        @Override
        public BookingFlowViewModel bookingFlowViewModel() {
            return new BookingFlowViewModel(
                    orderNavigatorProvider.get(),
                    Preconditions.checkNotNullFromComponent(rxModule.getNetworkConfig()),
                    Preconditions.checkNotNullFromComponent(rxModule.getSearchStore()),
                    Preconditions.checkNotNullFromComponent(appModule.getExceptionLogger()),
                    Preconditions.checkNotNullFromComponent(appModule.getAccount()),
                    createGeoLocationAnalyticsTracker(),
                    flowDependencies,
                    Preconditions.checkNotNullFromComponent(rxModule.getCache()),
                    Preconditions.checkNotNullFromComponent(appModule.getConnectivity()),
                    bookingLoader(),
                    stepDependencies,
                    Preconditions.checkNotNullFromComponent(rxModule.getTicketsApi()),
                    createPaymentFlowHandlers()
            );
        }

        @Override
        public EventBus getEventBus() {
            return Preconditions.checkNotNullFromComponent(appModule.getCurrencyRepo());
        }

        @Override
        public TravelApi travelApi() {
            return Preconditions.checkNotNullFromComponent(appModule.getTravelApi());
        }

        @Override
        public InitRailwayRule initRailwayRule() {
            // Returns the memoized railway rule; getInitRailwayRule() delegates here.
            return initRailwayRuleProvider.get();
        }

        @Override
        public BaggageHolder currencyHolder() {
            // AppComponent.getDeviceInfo() backs this method, baggageHolder(), getBaggageHolder(),
            // getBookingRepository(), getCurrencyHolder(), provideBaggageHolder() and
            // CurrencyHolderProvider. provideCurrencyHolder() returns a CurrencyHolder from a
            // different getter.
            return Preconditions.checkNotNullFromComponent(rxModule.getDeviceInfo());
        }

        @Override
        public UtmParamsManager utmParamsManager() {
            return Preconditions.checkNotNullFromComponent(appModule.getUtmParamsManager());
        }

        @Override
        public AppConfigRepo appConfigRepo() {
            // ActivityDeps.getCheckoutRepo() backs this method and its aliases: getAppConfigRepo,
            // provideAppConfigRepo, appConfigRepository, getAppConfigRepository,
            // provideAppConfigRepository, getCoroutineDispatchers, getMapsClient and
            // getRepository. AppConfigRepoProvider uses it too.
            return Preconditions.checkNotNullFromComponent(appModule.getCheckoutRepo());
        }

        @Override
        public SearchSessionRepository searchSessionRepository() {
            return Preconditions.checkNotNullFromComponent(appModule.getSearchSessionRepository());
        }

        /**
         * A new resolver is built on every call. Segment state comes from CyroviaDependencies;
         * the currency and insurance holders come from AppComponent.
         */
        @Override
        public InsuranceStatusResolver insuranceStatusResolver() {
            return new InsuranceStatusResolver(
                    Preconditions.checkNotNullFromComponent(rxModule.getDeviceInfo()),
                    Preconditions.checkNotNullFromComponent(rxModule.getWatcher()),
                    Preconditions.checkNotNullFromComponent(cyroviaDeps.getSegmentState())
            );
        }

        @Override
        public PassengerHolder contactsHolder() {
            // AppComponent.getCountriesApi() backs this method, getContactsHolder(),
            // getNotifications(), provideRemoteConfig() and ContactsHolderProvider.
            return Preconditions.checkNotNullFromComponent(rxModule.getCountriesApi());
        }

        @Override
        public PassengerHolder getContactsHolder() {
            return Preconditions.checkNotNullFromComponent(rxModule.getCountriesApi());
        }

        @Override
        public CheckoutRouter checkoutRouter() {
            // A new router per call over the shared order navigator; getNetworkInfo() delegates
            // here.
            return new CheckoutRouter(orderNavigatorProvider.get());
        }

        @Override
        public BookingDataSource getBookingDataSource() {
            return Preconditions.checkNotNullFromComponent(appModule.getBookingDataSource());
        }

        @Override
        public RailwayTariffResolver railwayTariffResolver() {
            // Forwards AccountLinkDependencies.getViewDependency(). provideVaultClient() delegates
            // here.
            return Preconditions.checkNotNullFromComponent(walletModule.getViewDependency());
        }

        @Override
        public CredentialValidator credentialValidator() {
            return Preconditions.checkNotNullFromComponent(appModule.getCredentialValidator());
        }

        @Override
        public InsuranceHolder insuranceHolder() {
            // AppComponent.getWatcher() backs this method, getInsuranceHolder(),
            // provideInsuranceHolder(), getPassengerRepository() and InsuranceHolderProvider.
            return Preconditions.checkNotNullFromComponent(rxModule.getWatcher());
        }

        @Override
        public ExceptionLogger exceptionLogger() {
            // ActivityDeps.getExceptionLogger() backs this method, getExceptionLogger(),
            // getLinkResolver(), provideExceptionLogger() and ExceptionLoggerProvider.
            return Preconditions.checkNotNullFromComponent(appModule.getExceptionLogger());
        }

        @Override
        public BookingRequestSource bookingRequestSource() {
            return Preconditions.checkNotNullFromComponent(rxModule.getBookingRequestSource());
        }

        @Override
        public Analytics analytics() {
            return Preconditions.checkNotNullFromComponent(appModule.getAnalytics());
        }

        @Override
        public OrderPdfSource orderPdfSource() {
            return Preconditions.checkNotNullFromComponent(appModule.getOrderPdfSource());
        }

        @Override
        public AccountView accountView() {
            // ActivityDeps.getAccount() backs this method, getAccount() and AccountViewProvider;
            // screen routers and the bonuses loader read it too.
            return Preconditions.checkNotNullFromComponent(appModule.getAccount());
        }

        @Override
        public BookingCreator bookingCreator() {
            // Forwards the BookingCreator held by AppComponent. bookingLoader() builds its own
            // through createBookingTokenResolver() instead.
            return Preconditions.checkNotNullFromComponent(rxModule.getBookingCreator());
        }

        @Override
        public OpenItineraryUseCase openItineraryUseCase() {
            // A new opener per call, over the shared order navigator and the BaggageHolder from
            // AppComponent.getDeviceInfo().
            return new BookingItineraryOpener(orderNavigatorProvider.get(), baggageHolder());
        }

        @Override
        public Listener getNotificationManager() {
            // Each call asks BookingEventsFactory for a listener built from eventBus(),
            // baggageHolder() and extraServicesHolder(). Their sources are
            // ActivityDeps.getCurrencyRepo(), AppComponent.getDeviceInfo() and
            // AppComponent.getCache().
            return BookingEventsFactory.createBookingActionHandler(eventBus(), baggageHolder(), extraServicesHolder());
        }

        @Override
        public SummaryProvider summaryProvider() {
            // Returns the memoized summary provider; getSummaryProvider() returns the same one.
            return summaryProviderProvider.get();
        }

        @Override
        public DocumentRepository documentRepository() {
            return Preconditions.checkNotNullFromComponent(appModule.getDocumentRepository());
        }

        @Override
        public AccountLinkDependencies accountLinkDependencies() {
            // Returns the object build() checked, with no further wrapping.
            // getAccountLinkDependencies(), getCurrencyFormatter() and provideOrderService()
            // return the same instance.
            return walletModule;
        }

        @Override
        public BaseUrlProvider apiBaseUrlProvider() {
            // ActivityDeps.getApiBaseUrlProvider() backs this method and the aliases
            // getAlternateBaseUrlProvider(), getBaseUrlProvider() and provideNavigation().
            // webBaseUrlProvider() and staticBaseUrlProvider() read different getters.
            return Preconditions.checkNotNullFromComponent(appModule.getApiBaseUrlProvider());
        }

        @Override
        public PromocodeHolder promocodeHolder() {
            // AppComponent.getBookingStore() backs this method, getPromocodeHolder(),
            // providePromocodeHolder(), getBookingState(), provideSyncScheduler() and
            // PromocodeHolderProvider.
            return Preconditions.checkNotNullFromComponent(rxModule.getBookingStore());
        }

        @Override
        public GetPriorityCitizenshipsUseCase priorityCitizenshipsUseCase() {
            return Preconditions.checkNotNullFromComponent(appModule.getGetPriorityCitizenshipsUseCase());
        }

        @Override
        public AppConfigRepo getAppConfigRepo() {
            return Preconditions.checkNotNullFromComponent(appModule.getCheckoutRepo());
        }

        @Override
        public TravellersAnalytics travellersAnalytics() {
            // Returns the memoized analytics; getTravellersAnalytics() delegates here.
            return travellersAnalyticsProvider.get();
        }

        @Override
        public GeoLocationRepository geoLocationRepository() {
            return Preconditions.checkNotNullFromComponent(appModule.getGeoLocationRepository());
        }

        @Override
        public Connectivity connectivity() {
            return Preconditions.checkNotNullFromComponent(appModule.getConnectivity());
        }

        @Override
        public AuthTracker authTracker() {
            return Preconditions.checkNotNullFromComponent(appModule.getAuthTracker());
        }

        @Override
        public CartRepository passengerState() {
            // CyroviaDependencies.getSearchState() backs this method, getPassengerState(),
            // getCartRepository(), provideCartRepository() and PassengerStateProvider.
            // getCartSource() reads getPassengerState() instead.
            return Preconditions.checkNotNullFromComponent(cyroviaDeps.getSearchState());
        }

        @Override
        public GeoSuggests geoSuggests() {
            return Preconditions.checkNotNullFromComponent(appModule.getGeoSuggests());
        }

        @Override
        public CountriesSearch countriesSearch() {
            return Preconditions.checkNotNullFromComponent(appModule.getCountriesSearch());
        }

        @Override
        public ExtraServicesHolder passengerHolder() {
            // AppComponent.getCache() backs this method and its aliases: extraServicesHolder,
            // getPassengerHolder, getExtraServicesHolder, getLocalizationRepository and
            // provideExtraServicesHolder. PassengerHolderProvider uses it too.
            return Preconditions.checkNotNullFromComponent(rxModule.getCache());
        }

        @Override
        public Step1AnalyticsPolicy step1AnalyticsPolicy() {
            // Returns the memoized policy; getStep1AnalyticsPolicy() delegates here.
            return step1AnalyticsPolicyProvider.get();
        }

        @Override
        public BaggageHolder getBookingRepository() {
            return Preconditions.checkNotNullFromComponent(rxModule.getDeviceInfo());
        }

        @Override
        public BookingService bookingInteractor() {
            // AppComponent.getTicketsApi() backs this method, getBookingInteractor(),
            // getTrainOffers() and provideTransactionLog(). bookingFlowViewModel() and
            // bookingLoader() pass the same getter's result.
            return Preconditions.checkNotNullFromComponent(rxModule.getTicketsApi());
        }

        @Override
        public CountryRepository countryRepository() {
            return Preconditions.checkNotNullFromComponent(appModule.getCountryRepository());
        }

        @Override
        public RestartSearchIntentProvider getRestartSearchIntentProvider() {
            // A new provider per call from the pdf launcher, localization supplier, cache and
            // device info. These are the same four getters that the providers given to
            // RestartSearchIntentProviderFactory read.
            return new RestartSearchIntentProvider(
                    Preconditions.checkNotNullFromComponent(appModule.getPdfRendererLauncher()),
                    Preconditions.checkNotNullFromComponent(appModule.getLocalizationSettingSupplier()),
                    Preconditions.checkNotNullFromComponent(rxModule.getCache()),
                    Preconditions.checkNotNullFromComponent(rxModule.getDeviceInfo())
            );
        }

        @Override
        public CartProvider cartProvider() {
            // CyroviaDependencies.getHostState() backs this method, getCartProvider() and
            // AncillaryApplierProvider.
            return Preconditions.checkNotNullFromComponent(cyroviaDeps.getHostState());
        }

        @Override
        public PlacesCompletable placesCompletable() {
            // Forwards AccountLinkDependencies.getRepositoryDependency(); getPlacesProviders()
            // delegates here.
            return Preconditions.checkNotNullFromComponent(walletModule.getRepositoryDependency());
        }

        @Override
        public PaymentRepository paymentRepository() {
            // AppComponent.getHttpClient() backs this method, getPaymentRepository(),
            // providePaymentRepository(), getFormValidator() and PaymentRepositoryProvider.
            return Preconditions.checkNotNullFromComponent(rxModule.getHttpClient());
        }

        @Override
        public PaymentSummaryUseCase paymentSummaryUseCase() {
            // Returns the shared payment summary, which DoubleCheck builds on the first get().
            return paymentSummaryUseCaseProvider.get();
        }

        @Override
        public PaymentRepository getPaymentRepository() {
            return Preconditions.checkNotNullFromComponent(rxModule.getHttpClient());
        }

        @Override
        public TravelApi getTravelApi() {
            return Preconditions.checkNotNullFromComponent(appModule.getTravelApi());
        }

        @Override
        public InsuranceHolder getInsuranceHolder() {
            return Preconditions.checkNotNullFromComponent(rxModule.getWatcher());
        }

        @Override
        public PriceStateSource priceStateSource() {
            // A new price provider per call, over the shared seat selection state.
            return createSeatSelectionPriceProvider();
        }

        @Override
        public SeatStatusSupplier seatStatusSupplier() {
            // A new status source per call; getSeatStatusSupplier() builds another.
            return createSeatStatusSource();
        }

        @Override
        public BonusesStore bonusesStore() {
            // Returns the memoized store; getBonusesStore(), getDeepLinks() and
            // provideRetryPolicy() return the same one.
            return bonusesStoreProvider.get();
        }

        @Override
        public CallbackListener callbackListener() {
            // Each call asks CallbackListenerFactory for a listener over the currency repo, device
            // info and cache. getCallbackListener() delegates here.
            return CallbackListenerFactory.create(
                    Preconditions.checkNotNullFromComponent(appModule.getCurrencyRepo()),
                    Preconditions.checkNotNullFromComponent(rxModule.getDeviceInfo()),
                    Preconditions.checkNotNullFromComponent(rxModule.getCache())
            );
        }

        @Override
        public BookingLoadDispatcher bookingLoadDispatcher() {
            // Forwards AppComponent.getDispatchers(); getBookingLoadDispatcher() delegates here.
            return Preconditions.checkNotNullFromComponent(rxModule.getDispatchers());
        }

        @Override
        public ExtraServicesHolder extraServicesHolder() {
            return Preconditions.checkNotNullFromComponent(rxModule.getCache());
        }

        @Override
        public BookingRepositoryDispatcher bookingLoader() {
            // Builds a new dispatcher from six positional arguments. The params resolver and
            // BookingCreator are new each time; the rest come from AppComponent getters.
            return new BookingRepositoryDispatcher(
                    createBookingParamsResolver(),
                    createBookingTokenResolver(),
                    Preconditions.checkNotNullFromComponent(rxModule.getTicketsApi()),
                    Preconditions.checkNotNullFromComponent(rxModule.getInitParams()),
                    Preconditions.checkNotNullFromComponent(rxModule.getCache()),
                    Preconditions.checkNotNullFromComponent(rxModule.getFeatureFlags())
            );
        }

        @Override
        public SearchVariant searchVariantProvider() {
            // AppComponent.getInitParams() backs this method, getSearchVariantProvider() and
            // getSearchVariant(). The booking resolvers read the same getter.
            return Preconditions.checkNotNullFromComponent(rxModule.getInitParams());
        }

        @Override
        public Analytics getAnalytics() {
            return Preconditions.checkNotNullFromComponent(appModule.getAnalytics());
        }

        @Override
        public InsuranceHolder provideInsuranceHolder() {
            return Preconditions.checkNotNullFromComponent(rxModule.getWatcher());
        }

        @Override
        public ResultCallback resultCallback() {
            // A new callback per call over the shared order navigator; getResultCallback()
            // delegates here.
            return ResultCallbackFactory.create(orderNavigatorProvider.get());
        }

        @Override
        public LocalizationSettingSupplier localizationSettingSupplier() {
            // ActivityDeps.getLocalizationSettingSupplier() backs this method,
            // getLocalizationSettingSupplier(), getNetworkProvider() and
            // LocalizationSettingSupplierProvider.
            return Preconditions.checkNotNullFromComponent(appModule.getLocalizationSettingSupplier());
        }

        @Override
        public OrderNavigator getOrderNavigator() {
            return orderNavigatorProvider.get();
        }

        @Override
        public PaymentAnalyticsPolicy getPaymentAnalyticsPolicy() {
            // Eleven positional arguments, all of distinct types. Passenger state comes from
            // CyroviaDependencies; everything else comes from AppComponent or ActivityDeps,
            // except the shared payment summary use case. A new policy is built per call.
            return new PaymentAnalyticsPolicy(
                    Preconditions.checkNotNullFromComponent(rxModule.getDeviceInfo()),
                    Preconditions.checkNotNullFromComponent(rxModule.getNetworkConfig()),
                    Preconditions.checkNotNullFromComponent(rxModule.getSearchStore()),
                    Preconditions.checkNotNullFromComponent(appModule.getCurrencyRepo()),
                    paymentSummaryUseCaseProvider.get(),
                    Preconditions.checkNotNullFromComponent(rxModule.getCache()),
                    Preconditions.checkNotNullFromComponent(cyroviaDeps.getSearchState()),
                    Preconditions.checkNotNullFromComponent(rxModule.getHttpClient()),
                    Preconditions.checkNotNullFromComponent(rxModule.getWatcher()),
                    Preconditions.checkNotNullFromComponent(rxModule.getCountriesApi()),
                    Preconditions.checkNotNullFromComponent(rxModule.getBookingStore())
            );
        }

        @Override
        public TravellerErrorChecker travellerErrorChecker() {
            // Returns the memoized checker; getDatabase() delegates here.
            return travellerErrorCheckerProvider.get();
        }

        @Override
        public CurrencyTool currencyTool() {
            // ActivityDeps.getCurrencyTool() backs this method, getCurrencyTool() and
            // getSessionProvider(); bookingMapper() passes it too.
            return Preconditions.checkNotNullFromComponent(appModule.getCurrencyTool());
        }

        @Override
        public PromocodeHolder getPromocodeHolder() {
            return Preconditions.checkNotNullFromComponent(rxModule.getBookingStore());
        }

        @Override
        public CountryResultListener countryResultListener() {
            // A new listener on every request, over the current order navigator: the picked
            // country goes back as the navigator's result.
            return CountryPickerCallbacks.createCountryPickerCallback(orderNavigatorProvider.get());
        }

        @Override
        public SegmentTypeMap segmentTypeMap() {
            // A new map per call from the scheduler field, not from schedulerProvider.
            // provideDispatchers() delegates here.
            return SegmentTypeMapFactory.create(scheduler);
        }

        @Override
        public AppEnvironmentRepository getAppEnvironmentRepository() {
            return Preconditions.checkNotNullFromComponent(appModule.getAppEnvironment());
        }

        @Override
        public ProductCategoryRepository segmentState() {
            // CyroviaDependencies.getSegmentState() backs this method and its aliases:
            // getSegmentState, getNetworkStatus, getProductCategoryRepository and
            // provideProductCategoryRepository. SegmentStateProvider, the order source and the
            // insurance resolver read it as well.
            return Preconditions.checkNotNullFromComponent(cyroviaDeps.getSegmentState());
        }

        @Override
        public LocalizationSettingSupplier getLocalizationSettingSupplier() {
            return Preconditions.checkNotNullFromComponent(appModule.getLocalizationSettingSupplier());
        }

        @Override
        public BaseUrlProvider webBaseUrlProvider() {
            // A separate ActivityDeps getter from the API and static base URL providers, though
            // all three return BaseUrlProvider.
            return Preconditions.checkNotNullFromComponent(appModule.getWebBaseUrlProvider());
        }

        @Override
        public Connectivity getConnectivity() {
            return Preconditions.checkNotNullFromComponent(appModule.getConnectivity());
        }

        @Override
        public BookingRequestTracker provideBookingRepository() {
            return Preconditions.checkNotNullFromComponent(rxModule.getSearchStore());
        }

        @Override
        public SeatSelectionStateProvider seatSelectionStateProvider() {
            // Returns the memoized state that the price and status wrappers share.
            return seatSelectionStateProvider.get();
        }

        @Override
        public ApiVersionProvider apiVersionProvider() {
            // ActivityDeps.getApiVersionProvider() backs this method, getImageLoader() and
            // ApiVersionProviderProvider.
            return Preconditions.checkNotNullFromComponent(appModule.getApiVersionProvider());
        }

        @Override
        public AppConfigRepo provideAppConfigRepo() {
            return Preconditions.checkNotNullFromComponent(appModule.getCheckoutRepo());
        }

        @Override
        public OrderSource orderSource() {
            // A new BookingItineraryProvider per call; getOrderSource() delegates here.
            return createPassengerOrderSource();
        }

        @Override
        public ZenveLin zenveLin() {
            return Preconditions.checkNotNullFromComponent(appModule.getZenveLin());
        }

        @Override
        public LoginCallbacks loginCallbacks() {
            return Preconditions.checkNotNullFromComponent(appModule.getLoginCallbacks());
        }

        @Override
        public PaymentRepository providePaymentRepository() {
            return Preconditions.checkNotNullFromComponent(rxModule.getHttpClient());
        }

        @Override
        public CartRepository getCartRepository() {
            return Preconditions.checkNotNullFromComponent(cyroviaDeps.getSearchState());
        }

        @Override
        public Step1TravellerStore step1TravellerStore() {
            // Returns the memoized step-one store; getEnvironment() delegates here.
            return step1TravellerStoreProvider.get();
        }

        @Override
        public LocaleUpdateAction localeUpdateAction() {
            return Preconditions.checkNotNullFromComponent(appModule.getLocaleUpdateAction());
        }

        @Override
        public AnalyticsEventLogger analyticsLogger() {
            return Preconditions.checkNotNullFromComponent(appModule.getAnalyticsEventLogger());
        }

        @Override
        public SelectionOption itinerarySource() {
            // Builds a new TravelInfoSource on each call. getSelectionOption() delegates here, so
            // it also gets a new one.
            return createBookingItineraryProvider();
        }

        @Override
        public BookingMapper bookingMapper() {
            // A new mapper per call from the currency tool and the localization setting supplier.
            return new BookingMapper(
                    Preconditions.checkNotNullFromComponent(appModule.getCurrencyTool()),
                    Preconditions.checkNotNullFromComponent(appModule.getLocalizationSettingSupplier())
            );
        }

        @Override
        public SocialLoginProvider socialLoginProvider() {
            return Preconditions.checkNotNullFromComponent(appModule.getSocialLoginProvider());
        }

        @Override
        public AccountView getAccount() {
            return Preconditions.checkNotNullFromComponent(appModule.getAccount());
        }

        @Override
        public HttpClientFactory httpClientFactory() {
            return Preconditions.checkNotNullFromComponent(appModule.getHttpClientFactory());
        }

        @Override
        public PushNotificationSettingsInteractor pushNotificationSettingsInteractor() {
            return Preconditions.checkNotNullFromComponent(appModule.getPushNotificationSettingsInteractor());
        }

        @Override
        public BaseUrlConfigProvider baseUrlConfigProvider() {
            return Preconditions.checkNotNullFromComponent(appModule.getBaseConfigUrlProvider());
        }

        @Override
        public CheckoutDataSource checkoutDataSource() {
            return Preconditions.checkNotNullFromComponent(appModule.getCheckoutDataSource());
        }

        @Override
        public AccountApi2 accountApi() {
            return Preconditions.checkNotNullFromComponent(appModule.getAccountApi());
        }

        @Override
        public SeatsSelectionCallbacks seatsSelectionCallbacks() {
            return createSeatsSelectionCallbacks();
        }

        @Override
        public BaggageHolder baggageHolder() {
            // One of the several BaggageHolder accessors backed by AppComponent.getDeviceInfo().
            // openItineraryUseCase() and getNotificationManager() call this one.
            return Preconditions.checkNotNullFromComponent(rxModule.getDeviceInfo());
        }

        @Override
        public BaggageHolder getBaggageHolder() {
            return Preconditions.checkNotNullFromComponent(rxModule.getDeviceInfo());
        }

        @Override
        public SearchController searchController() {
            return Preconditions.checkNotNullFromComponent(appModule.getSearchController());
        }

        @Override
        public TicketStateHolder ticketStateHolder() {
            return Preconditions.checkNotNullFromComponent(rxModule.getFeatureFlags());
        }

        @Override
        public BookingLoadState bookingLoadState() {
            return Preconditions.checkNotNullFromComponent(rxModule.getBookingLoadState());
        }

        @Override
        public PassengerSeatListener passengerSeatListener() {
            // Each call asks BookingFlowFactory for a listener over the same three sources that
            // callbackListener() uses. provideProductGateway() delegates here.
            return BookingFlowFactory.createFlowListener(
                    Preconditions.checkNotNullFromComponent(appModule.getCurrencyRepo()),
                    Preconditions.checkNotNullFromComponent(rxModule.getDeviceInfo()),
                    Preconditions.checkNotNullFromComponent(rxModule.getCache()));
        }

        @Override
        public ExceptionLogger getExceptionLogger() {
            return Preconditions.checkNotNullFromComponent(appModule.getExceptionLogger());
        }

        @Override
        public BankRepository bankRepository() {
            // Reads AppComponent.getAppLogger(), while appLogger() reads
            // ActivityDeps.getAppLogger(). These are two different objects' getters.
            return Preconditions.checkNotNullFromComponent(rxModule.getAppLogger());
        }

        @Override
        public LimitsSource limitsSource() {
            // Each call gives a new LimitsProvider over a new Step1Router.
            return createLimitsProvider();
        }

        @Override
        public AppLogger appLogger() {
            // ActivityDeps.getAppLogger() backs this method, getAppLogger(), getErrorLogger(),
            // getLog(), getEventLogger() and AppLoggerProvider.
            return Preconditions.checkNotNullFromComponent(appModule.getAppLogger());
        }

        @Override
        public AccountLinksComponent accountLinksComponent() {
            return Preconditions.checkNotNullFromComponent(appModule.getAccountLinksComponent());
        }

        @Override
        public PlacementCalculator placementCalculator() {
            // PlacementCalculatorFactory.create() takes no inputs and is called per request.
            // provideLogger() delegates here.
            return PlacementCalculatorFactory.create();
        }

        @Override
        public CartRepository getPassengerState() {
            return Preconditions.checkNotNullFromComponent(cyroviaDeps.getSearchState());
        }

        @Override
        public SeatsSelectionRouter seatsSelectionRouter() {
            return createSeatsSelectionRouter();
        }

        @Override
        public BaseUrlProvider staticBaseUrlProvider() {
            return Preconditions.checkNotNullFromComponent(appModule.getStaticBaseUrlProvider());
        }

        @Override
        public BonusesLoader bonusesLoader() {
            // A new loader per call that writes into the one memoized bonuses store. Its other
            // inputs are the account, account API and exception logger from ActivityDeps.
            return new BonusesLoader(
                    Preconditions.checkNotNullFromComponent(appModule.getAccount()),
                    Preconditions.checkNotNullFromComponent(appModule.getAccountApi()),
                    bonusesStoreProvider.get(),
                    Preconditions.checkNotNullFromComponent(appModule.getExceptionLogger())
            );
        }

        @Override
        public ProductCategoryRepository getSegmentState() {
            return Preconditions.checkNotNullFromComponent(cyroviaDeps.getSegmentState());
        }

        @Override
        public LocaleSettingSupplier localeSettingSupplier() {
            // A separate getter from the localization setting supplier. getLocaleSettingSupplier()
            // and getPassengerForms() delegate here.
            return Preconditions.checkNotNullFromComponent(appModule.getLocaleSettingSupplier());
        }

        @Override
        public OrderPdfSource getOrderPdfSource() {
            return Preconditions.checkNotNullFromComponent(appModule.getOrderPdfSource());
        }

        @Override
        public ScreenRouter screenRouter() {
            // A new router per call; getScreenRouter() delegates here.
            return createScreenRouter();
        }

        @Override
        public ExtraServicesHolder getPassengerHolder() {
            return Preconditions.checkNotNullFromComponent(rxModule.getCache());
        }

        @Override
        public OrderLinkLauncher orderLinkLauncher() {
            return Preconditions.checkNotNullFromComponent(appModule.getOrderLinkLauncher());
        }

        @Override
        public CitizenshipProvider citizenshipProvider() {
            return Preconditions.checkNotNullFromComponent(appModule.getCitizenshipProvider());
        }

        @Override
        public CallbackListener getCallbackListener() {
            return callbackListener();
        }

        @Override
        public AppConfigRepo appConfigRepository() {
            return Preconditions.checkNotNullFromComponent(appModule.getCheckoutRepo());
        }

        @Override
        public BookingEventStore getSearchRepository() {
            return Preconditions.checkNotNullFromComponent(rxModule.getNetworkConfig());
        }

        @Override
        public PromocodeHolder providePromocodeHolder() {
            return Preconditions.checkNotNullFromComponent(rxModule.getBookingStore());
        }

        @Override
        public CartProvider getCartProvider() {
            return Preconditions.checkNotNullFromComponent(cyroviaDeps.getHostState());
        }

        @Override
        public FareHolder recordIndexHolder() {
            // AppComponent.getPreferences() backs this method, getRecordIndexHolder(),
            // getWidgetSettings(), provideFareHolder() and RecordIndexHolderProvider.
            // provideSegmentIndex() reads getProfileStore() instead.
            return Preconditions.checkNotNullFromComponent(rxModule.getPreferences());
        }

        @Override
        public ExtraServicesHolder getExtraServicesHolder() {
            return Preconditions.checkNotNullFromComponent(rxModule.getCache());
        }

        @Override
        public BookingService getBookingInteractor() {
            return Preconditions.checkNotNullFromComponent(rxModule.getTicketsApi());
        }

        @Override
        public BonusesStore getBonusesStore() {
            return bonusesStoreProvider.get();
        }

        @Override
        public AppEnvironmentRepository provideAppEnvironmentRepository() {
            return Preconditions.checkNotNullFromComponent(appModule.getAppEnvironment());
        }

        @Override
        public AuthListener authListener() {
            return Preconditions.checkNotNullFromComponent(appModule.getAuthListener());
        }

        @Override
        public CodesSearchFunction codesSearchFunction() {
            return Preconditions.checkNotNullFromComponent(appModule.getCodesSearchFunction());
        }

        @Override
        public Navigator<OrderNavigator> navigator() {
            // Returns the memoized navigator; getNavigator() delegates here.
            return navigatorProvider.get();
        }

        @Override
        public BaggageHolder getCurrencyHolder() {
            return Preconditions.checkNotNullFromComponent(rxModule.getDeviceInfo());
        }

        @Override
        public OrderRepository orderRepository() {
            return Preconditions.checkNotNullFromComponent(appModule.getOrderRepository());
        }

        @Override
        public RouteStore routeStore() {
            return Preconditions.checkNotNullFromComponent(appModule.getRouteStore());
        }

        @Override
        public FareHolder getRecordIndexHolder() {
            return Preconditions.checkNotNullFromComponent(rxModule.getPreferences());
        }

        @Override
        public TicketStateHolder getFareHolder() {
            return Preconditions.checkNotNullFromComponent(rxModule.getFeatureFlags());
        }

        @Override
        public BookingDataSource provideBookingDataSource() {
            return Preconditions.checkNotNullFromComponent(appModule.getBookingDataSource());
        }

        @Override
        public InitCyroviaRule initCyroviaRule() {
            // Returns the memoized ancillaries rule; getInitCyroviaRule() delegates here.
            return initCyroviaRuleProvider.get();
        }

        @Override
        public AirlinesRepo airlinesRepo() {
            return Preconditions.checkNotNullFromComponent(appModule.getAirlinesRepo());
        }

        @Override
        public AuthService authService() {
            return Preconditions.checkNotNullFromComponent(appModule.getAuthService());
        }

        @Override
        public AccountLinkDependencies getAccountLinkDependencies() {
            return walletModule;
        }

        @Override
        public AppConfigRepo getAppConfigRepository() {
            return Preconditions.checkNotNullFromComponent(appModule.getCheckoutRepo());
        }

        @Override
        public AppConfigRepo provideAppConfigRepository() {
            return Preconditions.checkNotNullFromComponent(appModule.getCheckoutRepo());
        }

        @Override
        public AppLogger getAppLogger() {
            return Preconditions.checkNotNullFromComponent(appModule.getAppLogger());
        }

        @Override
        public QuerySearchFunction querySearchFunction() {
            return Preconditions.checkNotNullFromComponent(appModule.getQuerySearchFunction());
        }

        @Override
        public SummaryProvider getSummaryProvider() {
            return summaryProviderProvider.get();
        }

        /**
         * Run on each onCreate of the activity: the smart lock's resolution dialogs show over the
         * activity the graph was built for.
         */
        @Override
        public kotlin.jvm.functions.Function0<kotlin.Unit> onCreateAction() {
            // A new lambda per call. smartLockApi() is looked up each time the lambda runs, not
            // when it is created, and Unit.INSTANCE is returned because the type is
            // Function0<Unit>.
            return () -> {
                smartLockApi().attachActivity(activity);
                return kotlin.Unit.INSTANCE;
            };
        }

        /**
         * Nothing in the graph is resumed with the activity.
         */
        @Override
        public app.core.Controllable lifecycleHost() {
            return null;
        }

        @Override
        public SelectionOption getSelectionOption() {
            // Delegates to itinerarySource(), so each call builds a new TravelInfoSource.
            return itinerarySource();
        }

        @Override
        public Analytics provideSeatRepository() {
            // Delegates to analytics(), which forwards ActivityDeps.getAnalytics().
            return analytics();
        }

        @Override
        public Navigator<OrderNavigator> getNavigator() {
            return navigator();
        }

        @Override
        public AccountApi2 getAccountApi() {
            return accountApi();
        }

        @Override
        public mainscreen.MainScreenAnalytics getMainScreenAnalytics() {
            // Each of the next few accessors forwards one ActivityDeps getter through the null
            // check, with no object built here.
            return Preconditions.checkNotNullFromComponent(appModule.getMainScreenAnalytics());
        }

        @Override
        public app.search.pricesubs.BraraRiaInteractor getNavigation() {
            return Preconditions.checkNotNullFromComponent(appModule.getBraraRiaInteractor());
        }

        @Override
        public analytics2.ParamActionListener getParamActionListener() {
            return Preconditions.checkNotNullFromComponent(appModule.getParamActionListener());
        }

        @Override
        public support.events.SupportEventTracker getPayments() {
            return Preconditions.checkNotNullFromComponent(appModule.getSupportEventTracker());
        }

        @Override
        public AppNavigator getRemoteConfig() {
            // Forwards ActivityDeps.getAppNavigator(), the same getter behind AppNavigatorProvider
            // and the screen router's navigator.
            return Preconditions.checkNotNullFromComponent(appModule.getAppNavigator());
        }

        @Override
        public AccountLinkDependencies getCurrencyFormatter() {
            // Returns the checked AccountLinkDependencies as is.
            return walletModule;
        }

        @Override
        public CountryRepository getCurrencyRates() {
            return Preconditions.checkNotNullFromComponent(appModule.getCountryRepository());
        }

        @Override
        public app.checkout.ResultSupplier getFeatureFlags() {
            // Reads AppComponent.getSession(), not getFeatureFlags(). fareHolder() is the accessor
            // backed by getFeatureFlags().
            return Preconditions.checkNotNullFromComponent(rxModule.getSession());
        }

        @Override
        public ExtraServicesHolder getLocalizationRepository() {
            // Another ExtraServicesHolder accessor backed by AppComponent.getCache().
            return Preconditions.checkNotNullFromComponent(rxModule.getCache());
        }

        /**
         * The screen's own messages go to the analytics, as the app's activities log them.
         */
        @Override
        public AppLogger getEventLogger() {
            // Delegates to appLogger(), so it returns the ActivityDeps logger.
            return appLogger();
        }

        @Override
        public app.filters.FilterStore getFilterStore() {
            // Only the search controller goes through the null check. The filter store is returned
            // as getFilters() gives it, and getFilters() is called again on every call.
            return Preconditions.checkNotNullFromComponent(appModule.getSearchController()).getFilters();
        }

        @Override
        public app.baggage.additional.AdditionalBaggageRepository getSearchService() {
            // Constructs a new repository with no arguments on every call; nothing is cached.
            return new app.baggage.additional.AdditionalBaggageRepository();
        }

        @Override
        public SmartLockApi smartLockApi() {
            // ActivityDeps.getSmartLockApi() backs this method and getSmartLockApi(); the onCreate
            // action also uses it.
            return Preconditions.checkNotNullFromComponent(appModule.getSmartLockApi());
        }

        @Override
        public SeatStatusSupplier getSeatStatusSupplier() {
            // Builds another SeatStatusSource over the shared state, separate from the one
            // seatStatusSupplier() returns.
            return createSeatStatusSource();
        }

        @Override
        public BookingLoadRepository bookingLoadRepository() {
            // Forwards AppComponent.getBookingLoadRepository().
            return Preconditions.checkNotNullFromComponent(rxModule.getBookingLoadRepository());
        }

        @Override
        public BookingDestination.DeeplinkInfo deeplinkInfo() {
            // Returns the DeeplinkInfo exactly as passed to build(). It was not passed through
            // Preconditions.checkNotNull there.
            return flowDependencies;
        }

        @Override
        public Application application() {
            // Forwards ActivityDeps.getApplication(), not the activity passed to build().
            return Preconditions.checkNotNullFromComponent(appModule.getApplication());
        }

        @Override
        public OrderPaymentSource orderPaymentSource() {
            return Preconditions.checkNotNullFromComponent(appModule.getOrderPaymentSource());
        }

        @Override
        public PassengerErrorsStore passengerErrorsStore() {
            return passengerErrorsStoreProvider.get();
        }

        @Override
        public AnalyticsTracker analyticsTracker() {
            return Preconditions.checkNotNullFromComponent(appModule.getAnalyticsTracker());
        }

        @Override
        public AncillaryPreferences ancillaryPreferences() {
            // Forwards CyroviaDependencies.getAncillaryPreferences().
            return Preconditions.checkNotNullFromComponent(cyroviaDeps.getAncillaryPreferences());
        }

        @Override
        public CodesSupplier codesSupplier() {
            return Preconditions.checkNotNullFromComponent(appModule.getCodesSupplier());
        }

        @Override
        public CurrencyTool getCurrencyTool() {
            return Preconditions.checkNotNullFromComponent(appModule.getCurrencyTool());
        }

        @Override
        public SearchVariant getSearchVariantProvider() {
            return Preconditions.checkNotNullFromComponent(rxModule.getInitParams());
        }

        @Override
        public GuaranteeConfigProvider guaranteeConfigProvider() {
            // Returns the memoized guarantee config provider.
            return guaranteeConfigProvider.get();
        }

        /**
         * Takes cyroviaDeps first, to match the call in build(). The fields are assigned before
         * the init passes, so any accessor that reads a field sees the final value.
         */
        private MainFlowComponent(
                CyroviaDependencies cyroviaDeps,
                ActivityDeps appModule,
                AppComponent rxModule,
                AccountLinkDependencies walletModule,
                Activity activity,
                BookingDestination.DeeplinkInfo flowDependencies,
                BookingDestination.FromSource stepDependencies,
                Scheduler scheduler
        ) {
            this.appModule = appModule;
            this.rxModule = rxModule;
            this.walletModule = walletModule;
            this.cyroviaDeps = cyroviaDeps;
            this.flowDependencies = flowDependencies;
            this.stepDependencies = stepDependencies;
            this.activity = activity;
            this.scheduler = scheduler;
            // The three passes must run in this order, because each reads provider fields set by
            // the one before it.
            initCoreModules(cyroviaDeps, appModule, rxModule, walletModule, activity, flowDependencies, stepDependencies, scheduler);
            initFlowModules(cyroviaDeps, appModule, rxModule, walletModule, activity, flowDependencies, stepDependencies, scheduler);
            initPaymentModules(cyroviaDeps, appModule, rxModule, walletModule, activity, flowDependencies, stepDependencies, scheduler);
        }

        /**
         * The members of the dependency interfaces under their own names. Each returns the graph's accessor of the
         * same type.
         */
        @Override
        public BookingEventStore getItineraryRepository() {
            return searchRepository();
        }

        @Override
        public BookingEventStore provideBookingApi() {
            return searchRepository();
        }

        @Override
        public TicketStateHolder getBookingSettings() {
            return fareHolder();
        }

        @Override
        public TicketStateHolder provideTicketStateHolder() {
            return fareHolder();
        }

        @Override
        public SeatMapHolder getTicketSearch() {
            return seatMapHolder();
        }

        @Override
        public AppEnvironmentRepository getAppEnvironment() {
            return appEnvironmentRepository();
        }

        @Override
        public AppEnvironmentRepository getTicketRules() {
            return appEnvironmentRepository();
        }

        @Override
        public EmailActionHandler getEmailActionHandler() {
            return emailActionHandler();
        }

        @Override
        public BookingDataSource getDependencies() {
            return bookingDataSource();
        }

        @Override
        public EventBus provideAdTracker() {
            return eventBus();
        }

        @Override
        public BookingRequestTracker getBookingRequestTracker() {
            return bookingRepository();
        }

        @Override
        public BookingRequestTracker getSegmentMapper() {
            return bookingRepository();
        }

        @Override
        public BookingFlowViewModel getBookingFlowViewModel() {
            return bookingFlowViewModel();
        }

        @Override
        public TravelApi getPaymentSettings() {
            return travelApi();
        }

        @Override
        public InitRailwayRule getInitRailwayRule() {
            return initRailwayRule();
        }

        @Override
        public BaggageHolder provideBaggageHolder() {
            return currencyHolder();
        }

        @Override
        public UtmParamsManager getLocalization() {
            return utmParamsManager();
        }

        @Override
        public AppConfigRepo getCoroutineDispatchers() {
            return appConfigRepo();
        }

        @Override
        public AppConfigRepo getMapsClient() {
            return appConfigRepo();
        }

        @Override
        public AppConfigRepo getRepository() {
            return appConfigRepo();
        }

        @Override
        public PassengerHolder getNotifications() {
            return contactsHolder();
        }

        @Override
        public PassengerHolder provideRemoteConfig() {
            return contactsHolder();
        }

        @Override
        public RailwayTariffResolver provideVaultClient() {
            return railwayTariffResolver();
        }

        @Override
        public CredentialValidator getSessionStorage() {
            return credentialValidator();
        }

        @Override
        public InsuranceHolder getPassengerRepository() {
            return insuranceHolder();
        }

        @Override
        public ExceptionLogger getLinkResolver() {
            return exceptionLogger();
        }

        @Override
        public ExceptionLogger provideExceptionLogger() {
            return exceptionLogger();
        }

        @Override
        public AccountLinkDependencies provideOrderService() {
            return accountLinkDependencies();
        }

        @Override
        public BaseUrlProvider getAlternateBaseUrlProvider() {
            return apiBaseUrlProvider();
        }

        @Override
        public BaseUrlProvider getBaseUrlProvider() {
            return apiBaseUrlProvider();
        }

        @Override
        public BaseUrlProvider provideNavigation() {
            return apiBaseUrlProvider();
        }

        @Override
        public PromocodeHolder getBookingState() {
            return promocodeHolder();
        }

        @Override
        public PromocodeHolder provideSyncScheduler() {
            return promocodeHolder();
        }

        @Override
        public TravellersAnalytics getTravellersAnalytics() {
            return travellersAnalytics();
        }

        @Override
        public Connectivity getLocaleProvider() {
            return connectivity();
        }

        @Override
        public AuthTracker getFeatures() {
            return authTracker();
        }

        @Override
        public CartRepository provideCartRepository() {
            return passengerState();
        }

        @Override
        public ExtraServicesHolder provideExtraServicesHolder() {
            return passengerHolder();
        }

        @Override
        public Step1AnalyticsPolicy getStep1AnalyticsPolicy() {
            return step1AnalyticsPolicy();
        }

        @Override
        public BookingService getTrainOffers() {
            return bookingInteractor();
        }

        @Override
        public BookingService provideTransactionLog() {
            return bookingInteractor();
        }

        @Override
        public RestartSearchIntentProvider getCacheStore() {
            return getRestartSearchIntentProvider();
        }

        @Override
        public PlacesCompletable getPlacesProviders() {
            return placesCompletable();
        }

        @Override
        public PaymentRepository getFormValidator() {
            return paymentRepository();
        }

        @Override
        public BookingLoadDispatcher getBookingLoadDispatcher() {
            return bookingLoadDispatcher();
        }

        @Override
        public SearchVariant getSearchVariant() {
            return searchVariantProvider();
        }

        @Override
        public ResultCallback getResultCallback() {
            return resultCallback();
        }

        @Override
        public LocalizationSettingSupplier getNetworkProvider() {
            return localizationSettingSupplier();
        }

        @Override
        public OrderNavigator getTicketRepository() {
            return getOrderNavigator();
        }

        @Override
        public OrderNavigator provideCartStore() {
            return getOrderNavigator();
        }

        @Override
        public BookingRequestFactory getLoyaltyCards() {
            // Not an alias. It forwards AppComponent.getUrlConfig() directly as the
            // BookingRequestFactory.
            return Preconditions.checkNotNullFromComponent(rxModule.getUrlConfig());
        }

        @Override
        public TravellerErrorChecker getDatabase() {
            return travellerErrorChecker();
        }

        @Override
        public CurrencyTool getSessionProvider() {
            return currencyTool();
        }

        @Override
        public SegmentTypeMap provideDispatchers() {
            return segmentTypeMap();
        }

        @Override
        public ProductCategoryRepository getNetworkStatus() {
            return segmentState();
        }

        @Override
        public ProductCategoryRepository getProductCategoryRepository() {
            return segmentState();
        }

        @Override
        public ProductCategoryRepository provideProductCategoryRepository() {
            return segmentState();
        }

        @Override
        public ApiVersionProvider getImageLoader() {
            return apiVersionProvider();
        }

        @Override
        public OrderSource getOrderSource() {
            return orderSource();
        }

        @Override
        public LoginCallbacks getLoginCallbacks() {
            return loginCallbacks();
        }

        @Override
        public Step1TravellerStore getEnvironment() {
            return step1TravellerStore();
        }

        @Override
        public LocaleUpdateAction getCurrencyUseCase() {
            return localeUpdateAction();
        }

        @Override
        public BaseUrlConfigProvider getBaseUrlConfigProvider() {
            return baseUrlConfigProvider();
        }

        @Override
        public SeatsSelectionCallbacks getSeatsSelectionCallbacks() {
            return seatsSelectionCallbacks();
        }

        @Override
        public PassengerSeatListener provideProductGateway() {
            return passengerSeatListener();
        }

        @Override
        public AppLogger getErrorLogger() {
            return appLogger();
        }

        @Override
        public AppLogger getLog() {
            return appLogger();
        }

        @Override
        public AccountLinksComponent getPermissions() {
            return accountLinksComponent();
        }

        @Override
        public PlacementCalculator provideLogger() {
            return placementCalculator();
        }

        @Override
        public SeatsSelectionRouter getSeatsSelectionRouter() {
            return seatsSelectionRouter();
        }

        @Override
        public BonusesLoader getBonusesLoader() {
            return bonusesLoader();
        }

        @Override
        public LocaleSettingSupplier getLocaleSettingSupplier() {
            return localeSettingSupplier();
        }

        @Override
        public LocaleSettingSupplier getPassengerForms() {
            return localeSettingSupplier();
        }

        @Override
        public ScreenRouter getScreenRouter() {
            return screenRouter();
        }

        @Override
        public FareHolder getWidgetSettings() {
            return recordIndexHolder();
        }

        @Override
        public FareHolder provideFareHolder() {
            return recordIndexHolder();
        }

        @Override
        public BonusesStore getDeepLinks() {
            // Delegates to getBonusesStore(), so it returns the one memoized store.
            return getBonusesStore();
        }

        @Override
        public BonusesStore provideRetryPolicy() {
            return getBonusesStore();
        }

        @Override
        public AuthListener getCacheStorage() {
            return authListener();
        }

        @Override
        public InitCyroviaRule getInitCyroviaRule() {
            return initCyroviaRule();
        }

        @Override
        public AuthService getHttpClient() {
            return authService();
        }

        @Override
        public SmartLockApi getSmartLockApi() {
            // Delegates to smartLockApi(), so it gets the same ActivityDeps getter the onCreate
            // action uses.
            return smartLockApi();
        }

        @Override
        public Analytics getAnalyticsTracker() {
            return analytics();
        }

        @Override
        public CheckoutRouter getNetworkInfo() {
            return checkoutRouter();
        }

        @Override
        public booking.core.CartSource getCartSource() {
            // Reads CyroviaDependencies.getPassengerState(); getHttpCache() below reads the same
            // getter.
            return Preconditions.checkNotNullFromComponent(cyroviaDeps.getPassengerState());
        }

        @Override
        public booking.core.CartSource getHttpCache() {
            return Preconditions.checkNotNullFromComponent(cyroviaDeps.getPassengerState());
        }

        @Override
        public CurrencyHolder provideCurrencyHolder() {
            // Returns a CurrencyHolder from AppComponent.getAnalytics(). It is not the
            // BaggageHolder that currencyHolder() returns.
            return Preconditions.checkNotNullFromComponent(rxModule.getAnalytics());
        }

        @Override
        public RecordIndexHolder provideSegmentIndex() {
            // Returns a RecordIndexHolder from AppComponent.getProfileStore(). It is not the
            // FareHolder that recordIndexHolder() returns.
            return Preconditions.checkNotNullFromComponent(rxModule.getProfileStore());
        }

        @Override
        public booking3.ConfirmBookingCommandFactory provideNotificationCenter() {
            // Forwards AppComponent.getNotifications() as the command factory.
            return Preconditions.checkNotNullFromComponent(rxModule.getNotifications());
        }

        @Override
        public app.booking.load.PaymentMethodCommand getTrackingService() {
            // Forwards AppComponent.getLocale() as the payment method command.
            return Preconditions.checkNotNullFromComponent(rxModule.getLocale());
        }

        @Override
        public app.booking.load.AddFareCommand getAnalyticsEvents() {
            // Forwards AppComponent.getCoreSettings() as the add-fare command.
            return Preconditions.checkNotNullFromComponent(rxModule.getCoreSettings());
        }

        @Override
        public network.RetrofitFactory getRetrofitFactory() {
            // Forwards ActivityDeps.getAnalyticsFactory() as the RetrofitFactory.
            return Preconditions.checkNotNullFromComponent(appModule.getAnalyticsFactory());
        }

        @Override
        public app.navigation3.LoginFragmentFactory getCardStore() {
            // Forwards ActivityDeps.getLoginFragmentFactory().
            return Preconditions.checkNotNullFromComponent(appModule.getLoginFragmentFactory());
        }

        @Override
        public auth.social.SocialLoginProviderFactory getSocialLoginProviderFactory() {
            return Preconditions.checkNotNullFromComponent(appModule.getSocialLoginProviderFactory());
        }

        @Override
        public specialservice.view.SpecialServiceView getSpecialServiceView() {
            return Preconditions.checkNotNullFromComponent(appModule.getSpecialServiceView());
        }

        @Override
        public app.locale2.Preferences getPreferences() {
            // Returns the ActivityDeps Preferences of package app.locale2. It is not the
            // app.ancillary Preferences that OrderStateProvider supplies.
            return Preconditions.checkNotNullFromComponent(appModule.getPreferences());
        }

        /**
         * Keeps only the ActivityDeps and calls getAppNavigator() again on each get(). The
         * provider classes below follow this same pattern, and none caches its result unless a
         * DoubleCheck wrapper is put around it.
         */
        private static final class AppNavigatorProvider implements dagger.internal.Provider<AppNavigator> {
            private final ActivityDeps activityDeps;

            AppNavigatorProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public AppNavigator get() {
                return Preconditions.checkNotNullFromComponent(activityDeps.getAppNavigator());
            }
        }

        /**
         * Re-reads ActivityDeps.getAccount() on each get(); it is used by the order navigator, the
         * travellers analytics and the step-one store.
         */
        private static final class AccountViewProvider implements dagger.internal.Provider<AccountView> {
            private final ActivityDeps activityDeps;

            AccountViewProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public AccountView get() {
                return Preconditions.checkNotNullFromComponent(activityDeps.getAccount());
            }
        }

        /**
         * Re-reads ActivityDeps.getOrderLauncher(); only the order navigator factory takes it.
         */
        private static final class OrderLauncherProvider implements dagger.internal.Provider<OrderLauncher> {
            private final ActivityDeps activityDeps;

            OrderLauncherProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public OrderLauncher get() {
                return Preconditions.checkNotNullFromComponent(activityDeps.getOrderLauncher());
            }
        }

        /**
         * Re-reads ActivityDeps.getPdfRendererLauncher(); only the restart provider factory takes
         * it.
         */
        private static final class PdfRendererLauncherProvider implements dagger.internal.Provider<PdfRendererLauncher> {
            private final ActivityDeps activityDeps;

            PdfRendererLauncherProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public PdfRendererLauncher get() {
                return Preconditions.checkNotNullFromComponent(activityDeps.getPdfRendererLauncher());
            }
        }

        /**
         * Re-reads ActivityDeps.getLocalizationSettingSupplier(); the restart provider factory and
         * the step-one store take it.
         */
        private static final class LocalizationSettingSupplierProvider implements dagger.internal.Provider<LocalizationSettingSupplier> {
            private final ActivityDeps activityDeps;

            LocalizationSettingSupplierProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public LocalizationSettingSupplier get() {
                return Preconditions.checkNotNullFromComponent(activityDeps.getLocalizationSettingSupplier());
            }
        }

        /**
         * Holds AppComponent and returns its cache as the ExtraServicesHolder on every get().
         */
        private static final class PassengerHolderProvider implements dagger.internal.Provider<ExtraServicesHolder> {
            private final AppComponent appComponent;

            PassengerHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ExtraServicesHolder get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getCache());
            }
        }

        /**
         * Holds AppComponent and returns its device info as the BaggageHolder on every get().
         */
        private static final class CurrencyHolderProvider implements dagger.internal.Provider<BaggageHolder> {
            private final AppComponent appComponent;

            CurrencyHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaggageHolder get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo());
            }
        }

        /**
         * Re-reads ActivityDeps.getRouteStore(); only Step1RouterFactory takes it.
         */
        private static final class RouteStoreProvider implements dagger.internal.Provider<RouteStore> {
            private final ActivityDeps activityDeps;

            RouteStoreProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public RouteStore get() {
                return Preconditions.checkNotNullFromComponent(activityDeps.getRouteStore());
            }
        }

        /**
         * Returns the StandAloneWebViewLauncher from ActivityDeps.getCartRepository(); only
         * Step1RouterFactory takes it.
         */
        private static final class CartRepositoryProvider implements dagger.internal.Provider<StandAloneWebViewLauncher> {
            private final ActivityDeps activityDeps;

            CartRepositoryProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public StandAloneWebViewLauncher get() {
                return Preconditions.checkNotNullFromComponent(activityDeps.getCartRepository());
            }
        }

        /**
         * Re-reads ActivityDeps.getTravelApi(); the step-one store and the error checker take it.
         */
        private static final class TravelApiProvider implements dagger.internal.Provider<TravelApi> {
            private final ActivityDeps activityDeps;

            TravelApiProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public TravelApi get() {
                return Preconditions.checkNotNullFromComponent(activityDeps.getTravelApi());
            }
        }

        private static final class PriorityCitizenshipsUseCaseProvider implements dagger.internal.Provider<GetPriorityCitizenshipsUseCase> {
            private final ActivityDeps activityDeps;

            PriorityCitizenshipsUseCaseProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public GetPriorityCitizenshipsUseCase get() {
                return Preconditions.checkNotNullFromComponent(activityDeps.getGetPriorityCitizenshipsUseCase());
            }
        }

        /**
         * Re-reads ActivityDeps.getSearchController(); only the step-one store takes it.
         */
        private static final class SearchControllerProvider implements dagger.internal.Provider<SearchController> {
            private final ActivityDeps activityDeps;

            SearchControllerProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public SearchController get() {
                return Preconditions.checkNotNullFromComponent(activityDeps.getSearchController());
            }
        }

        /**
         * Re-reads ActivityDeps.getAppLogger(); the step-one store and the guarantee config take
         * it.
         */
        private static final class AppLoggerProvider implements dagger.internal.Provider<AppLogger> {
            private final ActivityDeps activityDeps;

            AppLoggerProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public AppLogger get() {
                return Preconditions.checkNotNullFromComponent(activityDeps.getAppLogger());
            }
        }

        /**
         * Returns the EventBus from ActivityDeps.getCurrencyRepo(), the same getter that
         * eventBus() uses.
         */
        private static final class EventBusProvider implements dagger.internal.Provider<EventBus> {
            private final ActivityDeps activityDeps;

            EventBusProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public EventBus get() {
                return Preconditions.checkNotNullFromComponent(activityDeps.getCurrencyRepo());
            }
        }

        /**
         * Returns the BookingEventStore from AppComponent.getNetworkConfig() on every get().
         */
        private static final class SearchRepositoryProvider implements dagger.internal.Provider<BookingEventStore> {
            private final AppComponent appComponent;

            SearchRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BookingEventStore get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getNetworkConfig());
            }
        }

        /**
         * Returns the TicketStateHolder from AppComponent.getFeatureFlags() on every get().
         */
        private static final class FareHolderProvider implements dagger.internal.Provider<TicketStateHolder> {
            private final AppComponent appComponent;

            FareHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TicketStateHolder get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
            }
        }

        /**
         * Keeps only the CyroviaDependencies. Each get() calls getPassengerState() again, as
         * do the other CyroviaDependencies-backed providers below.
         */
        private static final class PassengerStateProvider implements dagger.internal.Provider<CartRepository> {
            private final CyroviaDependencies cyroviaDeps;

            PassengerStateProvider(CyroviaDependencies cyroviaDeps) {
                this.cyroviaDeps = cyroviaDeps;
            }

            @Override
            public CartRepository get() {
                return Preconditions.checkNotNullFromComponent(cyroviaDeps.getSearchState());
            }
        }

        /**
         * Returns the FareHolder from AppComponent.getPreferences() on every get().
         */
        private static final class RecordIndexHolderProvider implements dagger.internal.Provider<FareHolder> {
            private final AppComponent appComponent;

            RecordIndexHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FareHolder get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getPreferences());
            }
        }

        /**
         * Returns the PaymentRepository from AppComponent.getHttpClient() on every get().
         */
        private static final class PaymentRepositoryProvider implements dagger.internal.Provider<PaymentRepository> {
            private final AppComponent appComponent;

            PaymentRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PaymentRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getHttpClient());
            }
        }

        /**
         * Returns the InsuranceHolder from AppComponent.getWatcher() on every get().
         */
        private static final class InsuranceHolderProvider implements dagger.internal.Provider<InsuranceHolder> {
            private final AppComponent appComponent;

            InsuranceHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public InsuranceHolder get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getWatcher());
            }
        }

        /**
         * Returns the PassengerHolder from AppComponent.getCountriesApi() on every get().
         */
        private static final class ContactsHolderProvider implements dagger.internal.Provider<PassengerHolder> {
            private final AppComponent appComponent;

            ContactsHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PassengerHolder get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getCountriesApi());
            }
        }

        /**
         * Returns the PromocodeHolder from AppComponent.getBookingStore() on every get().
         */
        private static final class PromocodeHolderProvider implements dagger.internal.Provider<PromocodeHolder> {
            private final AppComponent appComponent;

            PromocodeHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PromocodeHolder get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getBookingStore());
            }
        }

        /**
         * Returns the BookingRequestTracker from AppComponent.getSearchStore() on every get().
         */
        private static final class BookingRepositoryProvider implements dagger.internal.Provider<BookingRequestTracker> {
            private final AppComponent appComponent;

            BookingRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BookingRequestTracker get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getSearchStore());
            }
        }

        /**
         * Re-reads ActivityDeps.getApiVersionProvider(); only the step-one store takes it.
         */
        private static final class ApiVersionProviderProvider implements dagger.internal.Provider<ApiVersionProvider> {
            private final ActivityDeps activityDeps;

            ApiVersionProviderProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public ApiVersionProvider get() {
                return Preconditions.checkNotNullFromComponent(activityDeps.getApiVersionProvider());
            }
        }

        /**
         * Holds CyroviaDependencies and calls getSegmentState() on every get(); only the seat
         * selection state factory takes it.
         */
        private static final class SegmentStateProvider implements dagger.internal.Provider<ProductCategoryRepository> {
            private final CyroviaDependencies cyroviaDeps;

            SegmentStateProvider(CyroviaDependencies cyroviaDeps) {
                this.cyroviaDeps = cyroviaDeps;
            }

            @Override
            public ProductCategoryRepository get() {
                return Preconditions.checkNotNullFromComponent(cyroviaDeps.getSegmentState());
            }
        }

        /**
         * Returns the AppConfigRepo from ActivityDeps.getCheckoutRepo(); the guarantee config and
         * the railway rule take it.
         */
        private static final class AppConfigRepoProvider implements dagger.internal.Provider<AppConfigRepo> {
            private final ActivityDeps activityDeps;

            AppConfigRepoProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public AppConfigRepo get() {
                return Preconditions.checkNotNullFromComponent(activityDeps.getCheckoutRepo());
            }
        }

        /**
         * Returns the Preferences from CyroviaDependencies.getOrderState() on every get().
         */
        private static final class OrderStateProvider implements dagger.internal.Provider<Preferences> {
            private final CyroviaDependencies cyroviaDeps;

            OrderStateProvider(CyroviaDependencies cyroviaDeps) {
                this.cyroviaDeps = cyroviaDeps;
            }

            @Override
            public Preferences get() {
                return Preconditions.checkNotNullFromComponent(cyroviaDeps.getOrderState());
            }
        }

        /**
         * Returns the CartProvider from CyroviaDependencies.getHostState() on every get().
         */
        private static final class AncillaryApplierProvider implements dagger.internal.Provider<CartProvider> {
            private final CyroviaDependencies cyroviaDeps;

            AncillaryApplierProvider(CyroviaDependencies cyroviaDeps) {
                this.cyroviaDeps = cyroviaDeps;
            }

            @Override
            public CartProvider get() {
                return Preconditions.checkNotNullFromComponent(cyroviaDeps.getHostState());
            }
        }

        /**
         * Re-reads ActivityDeps.getExceptionLogger(); both init rules take it.
         */
        private static final class ExceptionLoggerProvider implements dagger.internal.Provider<ExceptionLogger> {
            private final ActivityDeps activityDeps;

            ExceptionLoggerProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public ExceptionLogger get() {
                return Preconditions.checkNotNullFromComponent(activityDeps.getExceptionLogger());
            }
        }

        /**
         * Returns the AncillaryApplier from CyroviaDependencies.getTariffState() on every get().
         */
        private static final class TariffStateProvider implements dagger.internal.Provider<AncillaryApplier> {
            private final CyroviaDependencies cyroviaDeps;

            TariffStateProvider(CyroviaDependencies cyroviaDeps) {
                this.cyroviaDeps = cyroviaDeps;
            }

            @Override
            public AncillaryApplier get() {
                return Preconditions.checkNotNullFromComponent(cyroviaDeps.getTariffState());
            }
        }

        /**
         * Backed by AccountLinkDependencies, not CyroviaDependencies. Each get() calls
         * getRailwayStateStore() again.
         */
        private static final class RailwayStateStoreProvider implements dagger.internal.Provider<RailwayStateStore> {
            private final AccountLinkDependencies accountLinkDeps;

            RailwayStateStoreProvider(AccountLinkDependencies accountLinkDeps) {
                this.accountLinkDeps = accountLinkDeps;
            }

            @Override
            public RailwayStateStore get() {
                // Forwards AccountLinkDependencies.getAnalyticsDependency() through the null check
                // as the RailwayStateStore; only the railway rule factory reads this provider.
                return Preconditions.checkNotNullFromComponent(accountLinkDeps.getAnalyticsDependency());
            }
        }
    }
}
