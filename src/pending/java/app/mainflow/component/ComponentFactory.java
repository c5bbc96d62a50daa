package app.mainflow.component;

import android.app.Activity;
import android.app.Application;

import account.AccountView;
import account.CredentialValidator;
import accountapi.AccountApi;
import accountlink.di.AccountLinkDependencies;
import accountlinks.AccountLinksComponent;
import airline.api.AirlinesRepo;
import analytics.Analytics;
import analytics.AnalyticsLogger;
import cyrovia.di.CyroviaDependencies;
import app.ancillary.AncillaryApplier;
import ancillaryapply.OrderState;
import ancillaryapply.TariffState;
import ancillarystate.AncillaryPreferences;
import app.ancillary.CartProvider;
import ancillarystate.PassengerState;
import ancillarystate.SegmentState;
import api.version.ApiVersionProvider;
import app.AppComponent;
import app.navigation.AppNavigator;
import altevo.AuthListener;
import altevo.AuthTracker;
import altevo.LoginCallbacks;
import account.auth.AuthService;
import baseurl.BaseUrlProvider;
import app.bonus.store.BonusesLoader;
import app.bonus.store.BonusesStore;
import cyrovia.flow.BookingInteractor;
import booking.BookingRepository;
import booking.source.BookingDataSource;
import app.booking.load.BookingLoadDispatcher;
import bookingload.BookingLoadRepository;
import bookingload.BookingLoadState;
import bookingload.BookingLoader;
import booking.token.BookingParamsResolver;
import app.booking.passenger2.BookingRequestFactory;
import bookingtoken.BookingTokenResolver;
import callbacks.CallbackListener;
import app.checkout.BaggageHolder;
import checkout.ContactsHolder;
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
import citizenship.GetPriorityCitizenshipsUseCase;
import citizenshipinfo.CitizenshipProvider;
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
import geo.GeoLocationRepository;
import booking.analytics.GeoLocationAnalyticsTracker;
import http.HttpClientFactory;
import app.itinerary.insurance.InsuranceStatusResolver;
import app.booking.ItinerarySource;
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
import marketing.PushNotificationSettingsInteractor;
import app.navigation3.OrderNavigator;
import navigation.RouteStore;
import app.locale2.Connectivity;
import order.CartRepository;
import order.DocumentRepository;
import order.OrderLauncher;
import order.OrderPaymentSource;
import order.OrderPdfSource;
import order.PdfRendererLauncher;
import order.StandalonePdfRendererLauncher;
import orders.OrderRepository;
import app.booking2.OrderSource;
import passenger.BonusesStoreFactory;
import app.booking.passenger.BookingItineraryProvider;
import passenger.CallbackListenerFactory;
import passenger.CountryResultListenerFactory;
import passenger.NavigatorFactory;
import passenger.OrderNavigatorFactory;
import passenger.PassengerErrorsStoreFactory;
import passenger.PassengerOrderSource;
import passenger.PassengerSeatListenerFactory;
import passenger.PlacementCalculatorFactory;
import passenger.ResultCallbackFactory;
import passenger.SeatSelectionDepsFactory;
import passenger.SegmentTypeMapFactory;
import passenger.Step1TravellerStoreFactory;
import app.booking.passenger.TravelInfoSource;
import passenger.TravellerErrorCheckerFactory;
import passenger.TravellerRouterFactory;
import passenger.TravellersAnalyticsFactory;
import app.passengers.form.PassengerErrorsStore;
import app.passengers.form.Step1TravellerStore;
import app.passengers.form.TravellerErrorChecker;
import payment.BankRepository;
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
import app.mainflow.PaymentFlowHandlers;
import ru.zenvinex.mainflow.BookingFlowViewModel;
import ru.zenvinex.mainflow.MainFlowDestination.BookingDestination;
import ru.zenvinex.mainflow.step2.guarantee.config.GuaranteeConfigProvider;
import ru.zenvinex.mainflow.step2.guarantee.config.GuaranteeConfigProviderFactory;
import scheduling.Scheduler;
import navigation2.ScreenRouter;
import screens.LimitsProvider;
import screens.ScreenRouterImpl;
import search.SearchRepository;
import searchvariant.SearchVariantProvider;
import seatselection2.PassengerSeatListener;
import app.seats.SeatsSelectionCallbacks;
import app.seats.SeatsSelectionRouter;
import app.seatselection.SeatSelectionPriceProvider;
import app.seatselection.SeatSelectionStateProvider;
import seatselection.SeatSelectionStateProviderFactory;
import app.seatselection.SeatStatusSource;
import seatselection.di.SeatSelectionDependencies;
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
import travelinfo.TravelInfoProvider;
import travellers.TravellerRouter;
import travellersanalytics.TravellersAnalytics;
import urlconfig.BaseUrlConfigProvider;
import utm.UtmParamsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for the main booking flow's activity-level wiring. Each call to builder() returns a
 * new builder, and that builder keeps no state of its own.
 */
public final class ComponentFactory {
    public static ActivityComponent.Builder builder() {
        return new ComponentBuilder();
    }

    /**
     * The builder has no fields. Every build() call returns a new, independent MainFlowComponent,
     * so two components never share the provider fields held inside them.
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
            // Six of the eight arguments are passed through Preconditions.a before construction.
            // deeplinkInfo and fromSource are not, and deeplinkInfo() and fromSource() later
            // return them exactly as given here.
            Preconditions.a(activityDeps);
            Preconditions.a(appComponent);
            Preconditions.a(cyroviaDeps);
            Preconditions.a(accountLinkDeps);
            Preconditions.a(activity);
            Preconditions.a(scheduler);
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
         * None of the provider fields below is final. They are assigned only by the three init
         * methods called from the constructor. Until those run, each field is null, and any
         * factory handed one of them would receive null.
         */
        private Provider<TravelApi> travelApiProvider;
        private Provider<AccountLinkDependencies> accountLinkDependenciesProvider;
        private Provider<GetPriorityCitizenshipsUseCase> priorityCitizenshipsUseCaseProvider;
        private Provider<SearchController> searchControllerProvider;
        private Provider<TravellerRouter> travellerRouterProvider;
        private Provider<AppLogger> appLoggerProvider;
        private Provider<TextPair> textPairProvider;
        private Provider<EventBus> eventBusProvider;
        private Provider<SearchRepository> searchRepositoryProvider;
        private Provider<FareHolder> fareHolderProvider;
        private Provider<PassengerState> passengerStateProvider;
        private Provider<BonusesStore> bonusesStoreProvider;
        private Provider<RecordIndexHolder> recordIndexHolderProvider;
        private Provider<PaymentRepository> paymentRepositoryProvider;
        private Provider<InsuranceHolder> insuranceHolderProvider;
        private Provider<ContactsHolder> contactsHolderProvider;
        private Provider<PromocodeHolder> promocodeHolderProvider;
        private Provider<BookingRepository> bookingRepositoryProvider;
        private Provider<PaymentSummaryUseCase> paymentSummaryUseCaseProvider;
        private Provider<PassengerStepEventSender> passengerStepEventSenderProvider;
        private Provider<TravellersAnalytics> travellersAnalyticsProvider;
        private Provider<PassengerErrorsStore> passengerErrorsStoreProvider;
        private Provider<ApiVersionProvider> apiVersionProviderProvider;
        private Provider<Step1TravellerStore> step1TravellerStoreProvider;
        private Provider<SummaryProvider> summaryProviderProvider;
        private Provider<TravellerErrorChecker> travellerErrorCheckerProvider;
        private Provider<SegmentState> segmentStateProvider;
        private Provider<SeatSelectionStateProvider> seatSelectionStateProvider;
        private Provider<AppConfigRepo> appConfigRepoProvider;
        private Provider<GuaranteeConfigProvider> guaranteeConfigProvider;
        private Provider<Step1AnalyticsPolicy> step1AnalyticsPolicyProvider;
        private Provider<OrderState> orderStateProvider;
        private Provider<AncillaryApplier> ancillaryApplierProvider;
        private Provider<ExceptionLogger> exceptionLoggerProvider;
        private Provider<TariffState> tariffStateProvider;
        private Provider<InitCyroviaRule> initCyroviaRuleProvider;
        private Provider<RailwayStateStore> railwayStateStoreProvider;
        private Provider<Scheduler> schedulerProvider;
        private Provider<InitRailwayRule> initRailwayRuleProvider;
        private Provider<Navigator<OrderNavigator>> navigatorProvider;
        private Provider<AppNavigator> appNavigatorProvider;
        private Provider<AccountView> accountViewProvider;
        private Provider<OrderLauncher> orderLauncherProvider;
        private Provider<PdfRendererLauncher> pdfRendererLauncherProvider;
        private Provider<LocalizationSettingSupplier> localizationSettingSupplierProvider;
        private Provider<PassengerHolder> passengerHolderProvider;
        private Provider<CurrencyHolder> currencyHolderProvider;
        private Provider<RestartSearchIntentProvider> restartSearchIntentProvider;
        private Provider<OrderNavigator> orderNavigatorProvider;
        private Provider<RouteStore> routeStoreProvider;
        private Provider<CartRepository> cartRepositoryProvider;
        private Provider<Step1Router> step1RouterProvider;
        private final MainFlowComponent self = this;
        /**
         * The field names do not match what they hold. appModule is the ActivityDeps, rxModule is
         * the AppComponent, and walletModule is the AccountLinkDependencies. flowDependencies is
         * the DeeplinkInfo and stepDependencies is the FromSource. Trace dependencies by type, not
         * by name.
         */
        private final ActivityDeps appModule;
        private final AppComponent rxModule;
        private final AccountLinkDependencies walletModule;
        private final CyroviaDependencies cyroviaDeps;
        private final BookingDestination.DeeplinkInfo flowDependencies;
        private final BookingDestination.FromSource stepDependencies;
        private final Activity activity;
        private final Scheduler scheduler;

        /**
         * The handler is given the Activity this component was built for. It is constructed anew
         * on every emailActionHandler() call, so nothing here keeps one between calls.
         */
        private EmailLinkHandler createEmailLinkHandler() {
            return new EmailLinkHandler(activity, Preconditions.c(appModule.getBrowserLauncher()));
        }

        /**
         * First init stage. The providers assigned here are read by initFlowModules and
         * initPaymentModules, so this stage must run before both. Order inside the method matters
         * too. A factory call that names a field assigned further down would receive null for that
         * field.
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
            appNavigatorProvider = new AppNavigatorProvider(appModule);
            accountViewProvider = new AccountViewProvider(appModule);
            orderLauncherProvider = new OrderLauncherProvider(appModule);
            pdfRendererLauncherProvider = new PdfRendererLauncherProvider(appModule);
            localizationSettingSupplierProvider = new LocalizationSettingSupplierProvider(appModule);
            passengerHolderProvider = new PassengerHolderProvider(rxModule);
            currencyHolderProvider = new CurrencyHolderProvider(rxModule);
            // Needs the four providers assigned just above. Moving this line earlier would pass
            // nulls into the factory.
            restartSearchIntentProvider = RestartSearchIntentProviderFactory.create(
                    pdfRendererLauncherProvider,
                    localizationSettingSupplierProvider,
                    passengerHolderProvider,
                    currencyHolderProvider
            );
            // Built from the navigator, account view and order launcher providers, plus
            // restartSearchIntentProvider. All four must already be assigned. Step1Router,
            // TravellerRouter, Navigator and several accessors all go through this one provider
            // field.
            orderNavigatorProvider = DoubleCheck.b(OrderNavigatorFactory.create(
                    appNavigatorProvider,
                    accountViewProvider,
                    orderLauncherProvider,
                    restartSearchIntentProvider
            ));
            routeStoreProvider = new RouteStoreProvider(appModule);
            cartRepositoryProvider = new CartRepositoryProvider(appModule);
            // Reads orderNavigatorProvider, so it must stay below the line that assigns it. Route
            // store and cart repository come from the two providers assigned just above.
            step1RouterProvider = Step1RouterFactory.create(orderNavigatorProvider, routeStoreProvider, cartRepositoryProvider);
            travelApiProvider = new TravelApiProvider(appModule);
            // Wraps the AccountLinkDependencies instance passed to build(), not a getter on it.
            accountLinkDependenciesProvider = InstanceFactory.a(walletModule);
            priorityCitizenshipsUseCaseProvider = new PriorityCitizenshipsUseCaseProvider(appModule);
            searchControllerProvider = new SearchControllerProvider(appModule);
            // Depends on orderNavigatorProvider from the same stage.
            travellerRouterProvider = DoubleCheck.b(TravellerRouterFactory.create(orderNavigatorProvider));
            appLoggerProvider = new AppLoggerProvider(appModule);
            textPairProvider = DoubleCheck.b(TextPairFactory.create());
            eventBusProvider = new EventBusProvider(appModule);
            searchRepositoryProvider = new SearchRepositoryProvider(rxModule);
            fareHolderProvider = new FareHolderProvider(rxModule);
            // Passenger state comes from CyroviaDependencies. The passenger holder comes from
            // AppComponent; the two are separate sources.
            passengerStateProvider = new PassengerStateProvider(cyroviaDeps);
            bonusesStoreProvider = DoubleCheck.b(BonusesStoreFactory.create());
            recordIndexHolderProvider = new RecordIndexHolderProvider(rxModule);
        }

        /**
         * Second init stage. It reads many providers assigned in initCoreModules, including search
         * repository, passenger, fare, currency, bonuses, record index, text pair, event bus,
         * account view, step 1 router and travel API. It must therefore run after that stage and
         * before initPaymentModules.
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
            paymentRepositoryProvider = new PaymentRepositoryProvider(rxModule);
            insuranceHolderProvider = new InsuranceHolderProvider(rxModule);
            contactsHolderProvider = new ContactsHolderProvider(rxModule);
            promocodeHolderProvider = new PromocodeHolderProvider(rxModule);
            bookingRepositoryProvider = new BookingRepositoryProvider(rxModule);
            // Takes twelve providers. The payment, insurance, contacts, promocode and booking
            // repository providers are assigned just above; the other seven come from
            // initCoreModules. All twelve must already be assigned when this line runs.
            paymentSummaryUseCaseProvider = DoubleCheck.b(PaymentSummaryUseCaseFactory.create(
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
            // Uses paymentSummaryUseCaseProvider, so it must follow the line that assigns it.
            passengerStepEventSenderProvider = PassengerStepEventSenderFactory.create(
                    textPairProvider,
                    eventBusProvider,
                    currencyHolderProvider,
                    passengerHolderProvider,
                    paymentSummaryUseCaseProvider,
                    fareHolderProvider
            );
            // Also depends on paymentSummaryUseCaseProvider, and on accountViewProvider from the
            // first stage.
            travellersAnalyticsProvider = DoubleCheck.b(TravellersAnalyticsFactory.create(
                    eventBusProvider,
                    textPairProvider,
                    paymentSummaryUseCaseProvider,
                    currencyHolderProvider,
                    passengerHolderProvider,
                    accountViewProvider
            ));
            passengerErrorsStoreProvider = DoubleCheck.b(PassengerErrorsStoreFactory.create());
            apiVersionProviderProvider = new ApiVersionProviderProvider(appModule);
            // Takes fifteen providers. Five are assigned earlier in this method: passenger step
            // event sender, travellers analytics, passenger errors store and API version provider,
            // plus paymentSummaryUseCaseProvider indirectly through the first two. The remaining
            // ten come from initCoreModules. Keep this line after all of them.
            step1TravellerStoreProvider = DoubleCheck.b(Step1TravellerStoreFactory.create(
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
            summaryProviderProvider = DoubleCheck.b(SummaryProviderFactory.create());
            // Uses passengerErrorsStoreProvider, the same provider handed to the step 1 traveller
            // store above.
            travellerErrorCheckerProvider = DoubleCheck.b(TravellerErrorCheckerFactory.create(
                    passengerErrorsStoreProvider,
                    travelApiProvider
            ));
            // Segment state comes from CyroviaDependencies.
            segmentStateProvider = new SegmentStateProvider(cyroviaDeps);
            // Needs segmentStateProvider from the line above and bookingRepositoryProvider from
            // earlier in this method.
            seatSelectionStateProvider = DoubleCheck.b(SeatSelectionStateProviderFactory.create(
                    fareHolderProvider,
                    passengerStateProvider,
                    segmentStateProvider,
                    searchRepositoryProvider,
                    bookingRepositoryProvider
            ));
            appConfigRepoProvider = new AppConfigRepoProvider(appModule);
            // Needs appConfigRepoProvider from the line above.
            guaranteeConfigProvider = DoubleCheck.b(GuaranteeConfigProviderFactory.create(
                    appLoggerProvider,
                    appConfigRepoProvider
            ));
            step1AnalyticsPolicyProvider = DoubleCheck.b(Step1AnalyticsPolicyFactory.create(
                    passengerHolderProvider,
                    currencyHolderProvider,
                    searchRepositoryProvider,
                    eventBusProvider,
                    paymentSummaryUseCaseProvider
            ));
            orderStateProvider = new OrderStateProvider(cyroviaDeps);
            ancillaryApplierProvider = new AncillaryApplierProvider(cyroviaDeps);
            exceptionLoggerProvider = new ExceptionLoggerProvider(appModule);
            tariffStateProvider = new TariffStateProvider(cyroviaDeps);
            // Needs the order state, ancillary applier, exception logger and tariff state
            // providers assigned just above. It also needs searchRepositoryProvider,
            // passengerHolderProvider and bookingRepositoryProvider.
            initCyroviaRuleProvider = DoubleCheck.b(InitAncillariesRuleFactory.create(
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
            // Wraps the scheduler given to build(). initRailwayRuleProvider reads this provider in
            // the next stage.
            schedulerProvider = InstanceFactory.a(scheduler);
        }

        /**
         * Last init stage. It reads exceptionLoggerProvider, railwayStateStoreProvider,
         * appConfigRepoProvider and schedulerProvider from initFlowModules. It reads
         * searchRepositoryProvider, currencyHolderProvider and orderNavigatorProvider from
         * initCoreModules. It must therefore run after both.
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
            initRailwayRuleProvider = DoubleCheck.b(InitRailwayRuleFactory.create(
                    searchRepositoryProvider,
                    exceptionLoggerProvider,
                    railwayStateStoreProvider,
                    currencyHolderProvider,
                    appConfigRepoProvider,
                    schedulerProvider
            ));
            // Built on orderNavigatorProvider, so navigator() and orderNavigator() lead back to
            // the same provider field.
            navigatorProvider = DoubleCheck.b(NavigatorFactory.create(orderNavigatorProvider));
        }

        /**
         * Built on a new Step1Router from createStep1Router(), not on step1RouterProvider. Each
         * limitsSource() call therefore gets its own router.
         */
        private LimitsProvider createLimitsProvider() {
            return new LimitsProvider(createStep1Router());
        }

        /**
         * Argument order is passenger holder, then search variant provider.
         * createBookingTokenResolver passes the same two in the opposite order; keep each matching
         * its own constructor.
         */
        private BookingParamsResolver createBookingParamsResolver() {
            return new BookingParamsResolver(
                    Preconditions.c(rxModule.getPassengerHolder()),
                    Preconditions.c(rxModule.getSearchVariantProvider())
            );
        }

        /**
         * Calls orderNavigatorProvider.get() when the source is created. A call before
         * initCoreModules has run would dereference a null field.
         */
        private TravelInfoSource createTravelInfoSource() {
            return new TravelInfoSource(orderNavigatorProvider.get());
        }

        private BookingItineraryProvider createBookingItineraryProvider() {
            return new BookingItineraryProvider(
                    Preconditions.c(rxModule.getPassengerHolder()),
                    Preconditions.c(rxModule.getCurrencyHolder())
            );
        }

        /**
         * Receives the same four values, in the same order, as createSeatsSelectionCallbacks. A
         * new router is built on every seatsSelectionRouter() call.
         */
        private SeatsSelectionRouterImpl createSeatsSelectionRouter() {
            return new SeatsSelectionRouterImpl(
                    Preconditions.c(rxModule.getPassengerHolder()),
                    Preconditions.c(rxModule.getCurrencyHolder()),
                    Preconditions.c(appModule.getEventBus()),
                    paymentSummaryUseCaseProvider.get()
            );
        }

        /**
         * A new instance is built on every seatsSelectionCallbacks() call. The payment summary
         * comes from the shared paymentSummaryUseCaseProvider.
         */
        private SeatsSelectionCallbacksImpl createSeatsSelectionCallbacks() {
            return new SeatsSelectionCallbacksImpl(
                    Preconditions.c(rxModule.getPassengerHolder()),
                    Preconditions.c(rxModule.getCurrencyHolder()),
                    Preconditions.c(appModule.getEventBus()),
                    paymentSummaryUseCaseProvider.get()
            );
        }

        /**
         * Reads route store and cart repository straight from appModule getters, not through
         * routeStoreProvider and cartRepositoryProvider. Both paths call the same ActivityDeps
         * getters.
         */
        private Step1Router createStep1Router() {
            return new Step1Router(
                    orderNavigatorProvider.get(),
                    Preconditions.c(appModule.getRouteStore()),
                    Preconditions.c(appModule.getCartRepository())
            );
        }

        /**
         * Wraps seatSelectionStateProvider.get(). A new wrapper is created on each
         * priceStateSource() call.
         */
        private SeatSelectionPriceProvider createSeatSelectionPriceProvider() {
            return new SeatSelectionPriceProvider(seatSelectionStateProvider.get());
        }

        /**
         * Shared by seatStatusSupplier() and getSeatStatusSupplier(). Each call creates a new
         * wrapper over the same state provider.
         */
        private SeatStatusSource createSeatStatusSource() {
            return new SeatStatusSource(seatSelectionStateProvider.get());
        }

        /**
         * Combines five AppComponent holders with segment state from CyroviaDependencies. It
         * is rebuilt on every orderSource() call.
         */
        private PassengerOrderSource createPassengerOrderSource() {
            return new PassengerOrderSource(
                    Preconditions.c(rxModule.getPassengerHolder()),
                    Preconditions.c(rxModule.getFareHolder()),
                    Preconditions.c(rxModule.getCurrencyHolder()),
                    Preconditions.c(rxModule.getSeatMapHolder()),
                    Preconditions.c(rxModule.getExtraServicesHolder()),
                    Preconditions.c(cyroviaDeps.getSegmentState())
            );
        }

        /**
         * Takes cart repository, screen state and config from ActivityDeps, and the navigator from
         * orderNavigatorProvider. It is constructed per screenRouter() call.
         */
        private ScreenRouterImpl createScreenRouter() {
            return new ScreenRouterImpl(
                    Preconditions.c(appModule.getCartRepository()),
                    Preconditions.c(appModule.getScreenState()),
                    orderNavigatorProvider.get(),
                    Preconditions.c(appModule.getAppConfigRepo())
            );
        }

        /**
         * A new tracker is created each time, including once inside every bookingFlowViewModel()
         * call.
         */
        private GeoLocationAnalyticsTracker createGeoLocationAnalyticsTracker() {
            return new GeoLocationAnalyticsTracker(
                    Preconditions.c(appModule.getEventBus()),
                    Preconditions.c(appModule.getGeoLocationRepository())
            );
        }

        /**
         * Argument order is search variant provider, then passenger holder: the reverse of
         * createBookingParamsResolver.
         */
        private BookingTokenResolver createBookingTokenResolver() {
            return new BookingTokenResolver(
                    Preconditions.c(rxModule.getSearchVariantProvider()),
                    Preconditions.c(rxModule.getPassengerHolder())
            );
        }

        /**
         * Many accessors below only forward to one getter on AppComponent, ActivityDeps,
         * CyroviaDependencies or AccountLinkDependencies through Preconditions.c. Pairs under
         * different names, such as fareHolder and getFareHolder, call the same getter. Both names
         * are overrides, so both must stay and return the same source.
         */
        @Override
        public SearchRepository searchRepository() {
            return Preconditions.c(rxModule.getSearchRepository());
        }

        @Override
        public FareHolder fareHolder() {
            return Preconditions.c(rxModule.getFareHolder());
        }

        /**
         * Returns the FromSource exactly as passed to build(). It was not passed through Preconditions.a
         * there.
         */
        @Override
        public BookingDestination.FromSource fromSource() {
            return stepDependencies;
        }

        @Override
        public SeatMapHolder seatMapHolder() {
            return Preconditions.c(rxModule.getSeatMapHolder());
        }

        @Override
        public AppEnvironmentRepository appEnvironmentRepository() {
            return Preconditions.c(appModule.getAppEnvironmentRepository());
        }

        @Override
        public StandalonePdfRendererLauncher standalonePdfRendererLauncher() {
            return Preconditions.c(appModule.getStandalonePdfRendererLauncher());
        }

        /**
         * Not an override, but bookingFlowViewModel() calls it, so each view model gets its own
         * PaymentFlowHandlers. The payment summary comes from the shared
         * paymentSummaryUseCaseProvider.
         */
        public PaymentFlowHandlers createPaymentFlowHandlers() {
            return new PaymentFlowHandlers(
                    Preconditions.c(rxModule.getPassengerHolder()),
                    Preconditions.c(rxModule.getCurrencyHolder()),
                    Preconditions.c(rxModule.getPaymentRepository()),
                    paymentSummaryUseCaseProvider.get(),
                    Preconditions.c(appModule.getEventBus())
            );
        }

        @Override
        public SessionStore sessionStore() {
            return Preconditions.c(appModule.getSessionStore());
        }

        @Override
        public CartRepository cartRepository() {
            return Preconditions.c(appModule.getCartRepository());
        }

        @Override
        public CitizenshipsRepo citizenshipsRepo() {
            return Preconditions.c(appModule.getCitizenshipsRepo());
        }

        /**
         * orderNavigator() and getOrderNavigator() both return from orderNavigatorProvider.
         */
        @Override
        public OrderNavigator orderNavigator() {
            return orderNavigatorProvider.get();
        }

        @Override
        public StandalonePdfRendererLauncher getStandalonePdfRendererLauncher() {
            return Preconditions.c(appModule.getStandalonePdfRendererLauncher());
        }

        @Override
        public EmailActionHandler emailActionHandler() {
            // Declared as EmailActionHandler, but it returns a new EmailLinkHandler on every call.
            return createEmailLinkHandler();
        }

        @Override
        public BookingDataSource bookingDataSource() {
            return Preconditions.c(appModule.getBookingDataSource());
        }

        @Override
        public SettingsSource settingsSource() {
            return Preconditions.c(appModule.getSettingsSource());
        }

        @Override
        public RestartSearchIntentProvider restartSearchIntentProvider() {
            // Delegates to getRestartSearchIntentProvider(). That method builds a new instance
            // from appModule and rxModule getters; it does not read the
            // restartSearchIntentProvider field. The field is used only to build
            // orderNavigatorProvider.
            return getRestartSearchIntentProvider();
        }

        @Override
        public EventBus eventBus() {
            return Preconditions.c(appModule.getEventBus());
        }

        @Override
        public BookingRepository bookingRepository() {
            return Preconditions.c(rxModule.getBookingRepository());
        }

        /**
         * Builds a new view model on every call. Each one gets a new GeoLocationAnalyticsTracker,
         * a new BookingLoader and new PaymentFlowHandlers. The thirteen arguments are positional.
         * flowDependencies is the DeeplinkInfo and stepDependencies is the FromSource, both as
         * given to build().
         */
        @Override
        public BookingFlowViewModel bookingFlowViewModel() {
            return new BookingFlowViewModel(
                    orderNavigatorProvider.get(),
                    Preconditions.c(rxModule.getSearchRepository()),
                    Preconditions.c(rxModule.getBookingRepository()),
                    Preconditions.c(appModule.getExceptionLogger()),
                    Preconditions.c(appModule.getAccountView()),
                    createGeoLocationAnalyticsTracker(),
                    flowDependencies,
                    Preconditions.c(rxModule.getPassengerHolder()),
                    Preconditions.c(appModule.getConnectivity()),
                    bookingLoader(),
                    stepDependencies,
                    Preconditions.c(rxModule.getBookingInteractor()),
                    createPaymentFlowHandlers()
            );
        }

        @Override
        public EventBus getEventBus() {
            return Preconditions.c(appModule.getEventBus());
        }

        @Override
        public TravelApi travelApi() {
            return Preconditions.c(appModule.getTravelApi());
        }

        @Override
        public InitRailwayRule initRailwayRule() {
            // Returns from initRailwayRuleProvider, assigned in the last init stage.
            return initRailwayRuleProvider.get();
        }

        @Override
        public CurrencyHolder currencyHolder() {
            return Preconditions.c(rxModule.getCurrencyHolder());
        }

        @Override
        public UtmParamsManager utmParamsManager() {
            return Preconditions.c(appModule.getUtmParamsManager());
        }

        @Override
        public AppConfigRepo appConfigRepo() {
            return Preconditions.c(appModule.getAppConfigRepo());
        }

        @Override
        public SearchSessionRepository searchSessionRepository() {
            return Preconditions.c(appModule.getSearchSessionRepository());
        }

        /**
         * A new resolver is built on every call. Segment state comes from CyroviaDependencies;
         * the currency and insurance holders come from AppComponent.
         */
        @Override
        public InsuranceStatusResolver insuranceStatusResolver() {
            return new InsuranceStatusResolver(
                    Preconditions.c(rxModule.getCurrencyHolder()),
                    Preconditions.c(rxModule.getInsuranceHolder()),
                    Preconditions.c(cyroviaDeps.getSegmentState())
            );
        }

        @Override
        public ContactsHolder contactsHolder() {
            return Preconditions.c(rxModule.getContactsHolder());
        }

        @Override
        public ContactsHolder getContactsHolder() {
            return Preconditions.c(rxModule.getContactsHolder());
        }

        @Override
        public CheckoutRouter checkoutRouter() {
            // A new router is built on every call around the shared order navigator.
            return new CheckoutRouter(orderNavigatorProvider.get());
        }

        @Override
        public BookingDataSource getBookingDataSource() {
            return Preconditions.c(appModule.getBookingDataSource());
        }

        @Override
        public RailwayTariffResolver railwayTariffResolver() {
            // Read from AccountLinkDependencies, like the railway state store.
            return Preconditions.c(walletModule.getRailwayTariffResolver());
        }

        @Override
        public CredentialValidator credentialValidator() {
            return Preconditions.c(appModule.getCredentialValidator());
        }

        @Override
        public SeatSelectionDependencies seatSelectionDependencies() {
            // The factory is called on every request, with the current order navigator.
            return SeatSelectionDepsFactory.create(orderNavigatorProvider.get());
        }

        @Override
        public InsuranceHolder insuranceHolder() {
            return Preconditions.c(rxModule.getInsuranceHolder());
        }

        @Override
        public ExceptionLogger exceptionLogger() {
            return Preconditions.c(appModule.getExceptionLogger());
        }

        @Override
        public BookingRequestSource bookingRequestSource() {
            return Preconditions.c(rxModule.getBookingRequestSource());
        }

        @Override
        public Analytics analytics() {
            return Preconditions.c(appModule.getAnalytics());
        }

        @Override
        public OrderPdfSource orderPdfSource() {
            return Preconditions.c(appModule.getOrderPdfSource());
        }

        @Override
        public AccountView accountView() {
            return Preconditions.c(appModule.getAccountView());
        }

        @Override
        public BookingCreator bookingCreator() {
            return Preconditions.c(rxModule.getBookingCreator());
        }

        @Override
        public SummaryProvider summaryProvider() {
            return summaryProviderProvider.get();
        }

        @Override
        public DocumentRepository documentRepository() {
            return Preconditions.c(appModule.getDocumentRepository());
        }

        @Override
        public AccountLinkDependencies accountLinkDependencies() {
            // Returns the AccountLinkDependencies object itself, the same one
            // getAccountLinkDependencies() returns.
            return walletModule;
        }

        @Override
        public BaseUrlProvider apiBaseUrlProvider() {
            return Preconditions.c(appModule.getApiBaseUrlProvider());
        }

        @Override
        public PromocodeHolder promocodeHolder() {
            return Preconditions.c(rxModule.getPromocodeHolder());
        }

        @Override
        public GetPriorityCitizenshipsUseCase priorityCitizenshipsUseCase() {
            return Preconditions.c(appModule.getPriorityCitizenshipsUseCase());
        }

        @Override
        public AppConfigRepo getAppConfigRepo() {
            return Preconditions.c(appModule.getAppConfigRepo());
        }

        @Override
        public TravellersAnalytics travellersAnalytics() {
            return travellersAnalyticsProvider.get();
        }

        @Override
        public GeoLocationRepository geoLocationRepository() {
            return Preconditions.c(appModule.getGeoLocationRepository());
        }

        @Override
        public Connectivity connectivity() {
            return Preconditions.c(appModule.getConnectivity());
        }

        @Override
        public AuthTracker authTracker() {
            return Preconditions.c(appModule.getAuthTracker());
        }

        @Override
        public PassengerState passengerState() {
            return Preconditions.c(cyroviaDeps.getPassengerState());
        }

        @Override
        public GeoSuggests geoSuggests() {
            return Preconditions.c(appModule.getGeoSuggests());
        }

        @Override
        public CountriesSearch countriesSearch() {
            return Preconditions.c(appModule.getCountriesSearch());
        }

        @Override
        public PassengerHolder passengerHolder() {
            return Preconditions.c(rxModule.getPassengerHolder());
        }

        @Override
        public Step1AnalyticsPolicy step1AnalyticsPolicy() {
            return step1AnalyticsPolicyProvider.get();
        }

        @Override
        public BookingRepository getBookingRepository() {
            return Preconditions.c(rxModule.getBookingRepository());
        }

        @Override
        public BookingInteractor bookingInteractor() {
            return Preconditions.c(rxModule.getBookingInteractor());
        }

        @Override
        public CountryRepository countryRepository() {
            return Preconditions.c(appModule.getCountryRepository());
        }

        /**
         * Builds a new instance on every call, from the same four getters the
         * restartSearchIntentProvider field's inputs read.
         */
        @Override
        public RestartSearchIntentProvider getRestartSearchIntentProvider() {
            return new RestartSearchIntentProvider(
                    Preconditions.c(appModule.getPdfRendererLauncher()),
                    Preconditions.c(appModule.getLocalizationSettingSupplier()),
                    Preconditions.c(rxModule.getPassengerHolder()),
                    Preconditions.c(rxModule.getCurrencyHolder())
            );
        }

        @Override
        public CartProvider cartProvider() {
            return Preconditions.c(cyroviaDeps.getCartProvider());
        }

        @Override
        public PlacesCompletable placesCompletable() {
            return Preconditions.c(walletModule.getPlacesCompletable());
        }

        @Override
        public PaymentRepository paymentRepository() {
            return Preconditions.c(rxModule.getPaymentRepository());
        }

        @Override
        public PaymentSummaryUseCase paymentSummaryUseCase() {
            return paymentSummaryUseCaseProvider.get();
        }

        @Override
        public PaymentRepository getPaymentRepository() {
            return Preconditions.c(rxModule.getPaymentRepository());
        }

        @Override
        public TravelApi getTravelApi() {
            return Preconditions.c(appModule.getTravelApi());
        }

        @Override
        public InsuranceHolder getInsuranceHolder() {
            return Preconditions.c(rxModule.getInsuranceHolder());
        }

        @Override
        public PriceStateSource priceStateSource() {
            return createSeatSelectionPriceProvider();
        }

        @Override
        public SeatStatusSupplier seatStatusSupplier() {
            return createSeatStatusSource();
        }

        @Override
        public BonusesStore bonusesStore() {
            return bonusesStoreProvider.get();
        }

        @Override
        public CallbackListener callbackListener() {
            // The factory is called on every request. getCallbackListener() delegates here, so
            // both names follow the same path.
            return CallbackListenerFactory.create(
                    Preconditions.c(appModule.getEventBus()),
                    Preconditions.c(rxModule.getCurrencyHolder()),
                    Preconditions.c(rxModule.getPassengerHolder())
            );
        }

        @Override
        public BookingLoadDispatcher bookingLoadDispatcher() {
            return Preconditions.c(rxModule.getBookingLoadDispatcher());
        }

        @Override
        public ExtraServicesHolder extraServicesHolder() {
            return Preconditions.c(rxModule.getExtraServicesHolder());
        }

        @Override
        public BookingLoader bookingLoader() {
            // Each loader gets a new BookingParamsResolver and a new BookingTokenResolver, built
            // from the same AppComponent getters as the loader's other arguments.
            return new BookingLoader(
                    createBookingParamsResolver(),
                    createBookingTokenResolver(),
                    Preconditions.c(rxModule.getBookingInteractor()),
                    Preconditions.c(rxModule.getSearchVariantProvider()),
                    Preconditions.c(rxModule.getPassengerHolder()),
                    Preconditions.c(rxModule.getFareHolder())
            );
        }

        @Override
        public SearchVariantProvider searchVariantProvider() {
            return Preconditions.c(rxModule.getSearchVariantProvider());
        }

        @Override
        public Analytics getAnalytics() {
            return Preconditions.c(appModule.getAnalytics());
        }

        @Override
        public InsuranceHolder provideInsuranceHolder() {
            return Preconditions.c(rxModule.getInsuranceHolder());
        }

        @Override
        public ResultCallback resultCallback() {
            // The factory is called on every request, with the current order navigator.
            return ResultCallbackFactory.create(orderNavigatorProvider.get());
        }

        @Override
        public LocalizationSettingSupplier localizationSettingSupplier() {
            return Preconditions.c(appModule.getLocalizationSettingSupplier());
        }

        @Override
        public OrderNavigator getOrderNavigator() {
            return orderNavigatorProvider.get();
        }

        @Override
        public BookingRequestFactory bookingRequestFactory() {
            // Eleven positional arguments, all of distinct types. Passenger state comes from
            // CyroviaDependencies; everything else comes from AppComponent or ActivityDeps,
            // except the shared payment summary use case. A new factory object is built per call.
            return new BookingRequestFactory(
                    Preconditions.c(rxModule.getCurrencyHolder()),
                    Preconditions.c(rxModule.getSearchRepository()),
                    Preconditions.c(rxModule.getBookingRepository()),
                    Preconditions.c(appModule.getEventBus()),
                    paymentSummaryUseCaseProvider.get(),
                    Preconditions.c(rxModule.getPassengerHolder()),
                    Preconditions.c(cyroviaDeps.getPassengerState()),
                    Preconditions.c(rxModule.getPaymentRepository()),
                    Preconditions.c(rxModule.getInsuranceHolder()),
                    Preconditions.c(rxModule.getContactsHolder()),
                    Preconditions.c(rxModule.getPromocodeHolder())
            );
        }

        @Override
        public TravellerErrorChecker travellerErrorChecker() {
            return travellerErrorCheckerProvider.get();
        }

        @Override
        public CurrencyTool currencyTool() {
            return Preconditions.c(appModule.getCurrencyTool());
        }

        @Override
        public PromocodeHolder getPromocodeHolder() {
            return Preconditions.c(rxModule.getPromocodeHolder());
        }

        @Override
        public CountryResultListener countryResultListener() {
            // The factory is called on every request, with the same three values
            // callbackListener() uses.
            return CountryResultListenerFactory.create(
                    Preconditions.c(appModule.getEventBus()),
                    Preconditions.c(rxModule.getCurrencyHolder()),
                    Preconditions.c(rxModule.getPassengerHolder())
            );
        }

        @Override
        public SegmentTypeMap segmentTypeMap() {
            // Uses the scheduler field directly rather than schedulerProvider. The factory runs on
            // every call.
            return SegmentTypeMapFactory.create(scheduler);
        }

        @Override
        public AppEnvironmentRepository getAppEnvironmentRepository() {
            return Preconditions.c(appModule.getAppEnvironmentRepository());
        }

        @Override
        public SegmentState segmentState() {
            return Preconditions.c(cyroviaDeps.getSegmentState());
        }

        @Override
        public LocalizationSettingSupplier getLocalizationSettingSupplier() {
            return Preconditions.c(appModule.getLocalizationSettingSupplier());
        }

        @Override
        public BaseUrlProvider webBaseUrlProvider() {
            return Preconditions.c(appModule.getWebBaseUrlProvider());
        }

        @Override
        public Connectivity getConnectivity() {
            return Preconditions.c(appModule.getConnectivity());
        }

        @Override
        public BookingRepository provideBookingRepository() {
            return Preconditions.c(rxModule.getBookingRepository());
        }

        @Override
        public SeatSelectionStateProvider seatSelectionStateProvider() {
            // The method shares its name with the field. The method returns get() from that field.
            return seatSelectionStateProvider.get();
        }

        @Override
        public ApiVersionProvider apiVersionProvider() {
            return Preconditions.c(appModule.getApiVersionProvider());
        }

        @Override
        public AppConfigRepo provideAppConfigRepo() {
            return Preconditions.c(appModule.getAppConfigRepo());
        }

        @Override
        public OrderSource orderSource() {
            return createPassengerOrderSource();
        }

        @Override
        public ZenveLin zenveLin() {
            return Preconditions.c(appModule.getZenveLin());
        }

        @Override
        public LoginCallbacks loginCallbacks() {
            return Preconditions.c(appModule.getLoginCallbacks());
        }

        @Override
        public PaymentRepository providePaymentRepository() {
            return Preconditions.c(rxModule.getPaymentRepository());
        }

        @Override
        public CartRepository getCartRepository() {
            return Preconditions.c(appModule.getCartRepository());
        }

        @Override
        public Step1TravellerStore step1TravellerStore() {
            return step1TravellerStoreProvider.get();
        }

        @Override
        public LocaleUpdateAction localeUpdateAction() {
            return Preconditions.c(appModule.getLocaleUpdateAction());
        }

        @Override
        public AnalyticsLogger analyticsLogger() {
            return Preconditions.c(appModule.getAnalyticsLogger());
        }

        @Override
        public ItinerarySource itinerarySource() {
            return createBookingItineraryProvider();
        }

        @Override
        public BookingMapper bookingMapper() {
            // Builds a new mapper on every call, from currency tool and localization settings.
            return new BookingMapper(
                    Preconditions.c(appModule.getCurrencyTool()),
                    Preconditions.c(appModule.getLocalizationSettingSupplier())
            );
        }

        @Override
        public SocialLoginProvider socialLoginProvider() {
            return Preconditions.c(appModule.getSocialLoginProvider());
        }

        @Override
        public AccountView getAccount() {
            return Preconditions.c(appModule.getAccountView());
        }

        @Override
        public HttpClientFactory httpClientFactory() {
            return Preconditions.c(appModule.getHttpClientFactory());
        }

        @Override
        public PushNotificationSettingsInteractor pushNotificationSettingsInteractor() {
            return Preconditions.c(appModule.getPushNotificationSettingsInteractor());
        }

        @Override
        public BaseUrlConfigProvider baseUrlConfigProvider() {
            return Preconditions.c(appModule.getBaseUrlConfigProvider());
        }

        @Override
        public CheckoutDataSource checkoutDataSource() {
            return Preconditions.c(appModule.getCheckoutDataSource());
        }

        @Override
        public AccountApi accountApi() {
            return Preconditions.c(appModule.getAccountApi());
        }

        @Override
        public SeatsSelectionCallbacks seatsSelectionCallbacks() {
            return createSeatsSelectionCallbacks();
        }

        @Override
        public BaggageHolder baggageHolder() {
            return Preconditions.c(rxModule.getBaggageHolder());
        }

        @Override
        public BaggageHolder getBaggageHolder() {
            return Preconditions.c(rxModule.getBaggageHolder());
        }

        @Override
        public SearchController searchController() {
            return Preconditions.c(appModule.getSearchController());
        }

        @Override
        public TicketStateHolder ticketStateHolder() {
            return Preconditions.c(rxModule.getTicketStateHolder());
        }

        @Override
        public BookingLoadState bookingLoadState() {
            return Preconditions.c(rxModule.getBookingLoadState());
        }

        @Override
        public PassengerSeatListener passengerSeatListener() {
            return PassengerSeatListenerFactory.create(orderNavigatorProvider.get());
        }

        @Override
        public ExceptionLogger getExceptionLogger() {
            return Preconditions.c(appModule.getExceptionLogger());
        }

        @Override
        public BankRepository bankRepository() {
            return Preconditions.c(rxModule.getBankRepository());
        }

        @Override
        public LimitsSource limitsSource() {
            return createLimitsProvider();
        }

        @Override
        public AppLogger appLogger() {
            return Preconditions.c(appModule.getAppLogger());
        }

        @Override
        public AccountLinksComponent accountLinksComponent() {
            return Preconditions.c(appModule.getAccountLinksComponent());
        }

        @Override
        public PlacementCalculator placementCalculator() {
            // The factory is called with no arguments on every request.
            return PlacementCalculatorFactory.create();
        }

        @Override
        public PassengerState getPassengerState() {
            return Preconditions.c(cyroviaDeps.getPassengerState());
        }

        @Override
        public SeatsSelectionRouter seatsSelectionRouter() {
            return createSeatsSelectionRouter();
        }

        @Override
        public BaseUrlProvider staticBaseUrlProvider() {
            return Preconditions.c(appModule.getStaticBaseUrlProvider());
        }

        @Override
        public BonusesLoader bonusesLoader() {
            // Uses bonusesStoreProvider, the same provider bonusesStore() and getBonusesStore()
            // return from, together with ActivityDeps getters.
            return new BonusesLoader(
                    Preconditions.c(appModule.getAccountView()),
                    Preconditions.c(appModule.getAccountApi()),
                    bonusesStoreProvider.get(),
                    Preconditions.c(appModule.getExceptionLogger())
            );
        }

        @Override
        public SegmentState getSegmentState() {
            return Preconditions.c(cyroviaDeps.getSegmentState());
        }

        @Override
        public LocaleSettingSupplier localeSettingSupplier() {
            return Preconditions.c(appModule.getLocaleSettingSupplier());
        }

        @Override
        public OrderPdfSource getOrderPdfSource() {
            return Preconditions.c(appModule.getOrderPdfSource());
        }

        @Override
        public ScreenRouter screenRouter() {
            return createScreenRouter();
        }

        @Override
        public PassengerHolder getPassengerHolder() {
            return Preconditions.c(rxModule.getPassengerHolder());
        }

        @Override
        public OrderLinkLauncher orderLinkLauncher() {
            return Preconditions.c(appModule.getOrderLinkLauncher());
        }

        @Override
        public CitizenshipProvider citizenshipProvider() {
            return Preconditions.c(appModule.getCitizenshipProvider());
        }

        @Override
        public CallbackListener getCallbackListener() {
            // Delegates to callbackListener(), so the two names stay in step.
            return callbackListener();
        }

        @Override
        public AppConfigRepo appConfigRepository() {
            return Preconditions.c(appModule.getAppConfigRepo());
        }

        @Override
        public SearchRepository getSearchRepository() {
            return Preconditions.c(rxModule.getSearchRepository());
        }

        @Override
        public PromocodeHolder providePromocodeHolder() {
            return Preconditions.c(rxModule.getPromocodeHolder());
        }

        @Override
        public CartProvider getCartProvider() {
            return Preconditions.c(cyroviaDeps.getCartProvider());
        }

        @Override
        public RecordIndexHolder recordIndexHolder() {
            return Preconditions.c(rxModule.getRecordIndexHolder());
        }

        @Override
        public ExtraServicesHolder getExtraServicesHolder() {
            return Preconditions.c(rxModule.getExtraServicesHolder());
        }

        @Override
        public BookingInteractor getBookingInteractor() {
            return Preconditions.c(rxModule.getBookingInteractor());
        }

        @Override
        public BonusesStore getBonusesStore() {
            return bonusesStoreProvider.get();
        }

        @Override
        public AppEnvironmentRepository provideAppEnvironmentRepository() {
            return Preconditions.c(appModule.getAppEnvironmentRepository());
        }

        @Override
        public AuthListener authListener() {
            return Preconditions.c(appModule.getAuthListener());
        }

        @Override
        public CodesSearchFunction codesSearchFunction() {
            return Preconditions.c(appModule.getCodesSearchFunction());
        }

        @Override
        public Navigator<OrderNavigator> navigator() {
            // Returns from navigatorProvider, assigned in initPaymentModules.
            return navigatorProvider.get();
        }

        @Override
        public CurrencyHolder getCurrencyHolder() {
            return Preconditions.c(rxModule.getCurrencyHolder());
        }

        @Override
        public OrderRepository orderRepository() {
            return Preconditions.c(appModule.getOrderRepository());
        }

        @Override
        public RouteStore routeStore() {
            return Preconditions.c(appModule.getRouteStore());
        }

        @Override
        public RecordIndexHolder getRecordIndexHolder() {
            return Preconditions.c(rxModule.getRecordIndexHolder());
        }

        @Override
        public FareHolder getFareHolder() {
            return Preconditions.c(rxModule.getFareHolder());
        }

        @Override
        public BookingDataSource provideBookingDataSource() {
            return Preconditions.c(appModule.getBookingDataSource());
        }

        @Override
        public InitCyroviaRule initCyroviaRule() {
            return initCyroviaRuleProvider.get();
        }

        @Override
        public TravelInfoProvider travelInfoProvider() {
            return createTravelInfoSource();
        }

        @Override
        public AirlinesRepo airlinesRepo() {
            return Preconditions.c(appModule.getAirlinesRepo());
        }

        @Override
        public AuthService authService() {
            return Preconditions.c(appModule.getAuthService());
        }

        @Override
        public AccountLinkDependencies getAccountLinkDependencies() {
            // Returns the AccountLinkDependencies instance itself, like accountLinkDependencies().
            return walletModule;
        }

        @Override
        public AppConfigRepo getAppConfigRepository() {
            return Preconditions.c(appModule.getAppConfigRepo());
        }

        @Override
        public AppConfigRepo provideAppConfigRepository() {
            return Preconditions.c(appModule.getAppConfigRepo());
        }

        @Override
        public AppLogger getAppLogger() {
            return Preconditions.c(appModule.getAppLogger());
        }

        @Override
        public QuerySearchFunction querySearchFunction() {
            return Preconditions.c(appModule.getQuerySearchFunction());
        }

        @Override
        public SummaryProvider getSummaryProvider() {
            return summaryProviderProvider.get();
        }

        @Override
        public SmartLockApi smartLockApi() {
            return Preconditions.c(appModule.getSmartLockApi());
        }

        @Override
        public SeatStatusSupplier getSeatStatusSupplier() {
            return createSeatStatusSource();
        }

        @Override
        public BookingLoadRepository bookingLoadRepository() {
            return Preconditions.c(rxModule.getBookingLoadRepository());
        }

        @Override
        public BookingDestination.DeeplinkInfo deeplinkInfo() {
            // Returns the DeeplinkInfo exactly as passed to build(). It was not passed through
            // Preconditions.a there.
            return flowDependencies;
        }

        @Override
        public Application application() {
            return Preconditions.c(appModule.getApplication());
        }

        @Override
        public OrderPaymentSource orderPaymentSource() {
            return Preconditions.c(appModule.getOrderPaymentSource());
        }

        @Override
        public PassengerErrorsStore passengerErrorsStore() {
            return passengerErrorsStoreProvider.get();
        }

        @Override
        public AnalyticsTracker analyticsTracker() {
            return Preconditions.c(appModule.getAnalyticsTracker());
        }

        @Override
        public AncillaryPreferences ancillaryPreferences() {
            return Preconditions.c(cyroviaDeps.getAncillaryPreferences());
        }

        @Override
        public CodesSupplier codesSupplier() {
            return Preconditions.c(appModule.getCodesSupplier());
        }

        @Override
        public CurrencyTool getCurrencyTool() {
            return Preconditions.c(appModule.getCurrencyTool());
        }

        @Override
        public SearchVariantProvider getSearchVariantProvider() {
            return Preconditions.c(rxModule.getSearchVariantProvider());
        }

        @Override
        public GuaranteeConfigProvider guaranteeConfigProvider() {
            return guaranteeConfigProvider.get();
        }

        /**
         * Stores every argument, then runs the three init stages in fixed order: core, flow,
         * payment. Each stage reads its parameters, not these fields, but later stages read
         * provider fields assigned by earlier ones. Reordering the three calls would hand null
         * providers to the factories.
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
            initCoreModules(cyroviaDeps, appModule, rxModule, walletModule, activity, flowDependencies, stepDependencies, scheduler);
            initFlowModules(cyroviaDeps, appModule, rxModule, walletModule, activity, flowDependencies, stepDependencies, scheduler);
            initPaymentModules(cyroviaDeps, appModule, rxModule, walletModule, activity, flowDependencies, stepDependencies, scheduler);
        }

        /**
         * Keeps only the ActivityDeps. Each get() calls the ActivityDeps getter again and holds
         * nothing between calls. The other ActivityDeps-backed providers below follow the same
         * pattern.
         */
        private static final class AppNavigatorProvider implements Provider<AppNavigator> {
            private final ActivityDeps activityDeps;

            AppNavigatorProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public AppNavigator get() {
                return Preconditions.c(activityDeps.getAppNavigator());
            }
        }

        private static final class AccountViewProvider implements Provider<AccountView> {
            private final ActivityDeps activityDeps;

            AccountViewProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public AccountView get() {
                return Preconditions.c(activityDeps.getAccountView());
            }
        }

        private static final class OrderLauncherProvider implements Provider<OrderLauncher> {
            private final ActivityDeps activityDeps;

            OrderLauncherProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public OrderLauncher get() {
                return Preconditions.c(activityDeps.getOrderLauncher());
            }
        }

        private static final class PdfRendererLauncherProvider implements Provider<PdfRendererLauncher> {
            private final ActivityDeps activityDeps;

            PdfRendererLauncherProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public PdfRendererLauncher get() {
                return Preconditions.c(activityDeps.getPdfRendererLauncher());
            }
        }

        private static final class LocalizationSettingSupplierProvider implements Provider<LocalizationSettingSupplier> {
            private final ActivityDeps activityDeps;

            LocalizationSettingSupplierProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public LocalizationSettingSupplier get() {
                return Preconditions.c(activityDeps.getLocalizationSettingSupplier());
            }
        }

        /**
         * Keeps only the AppComponent. Each get() calls getPassengerHolder() again. The other
         * AppComponent-backed providers below work the same way.
         */
        private static final class PassengerHolderProvider implements Provider<PassengerHolder> {
            private final AppComponent appComponent;

            PassengerHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PassengerHolder get() {
                return Preconditions.c(appComponent.getPassengerHolder());
            }
        }

        private static final class CurrencyHolderProvider implements Provider<CurrencyHolder> {
            private final AppComponent appComponent;

            CurrencyHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CurrencyHolder get() {
                return Preconditions.c(appComponent.getCurrencyHolder());
            }
        }

        private static final class RouteStoreProvider implements Provider<RouteStore> {
            private final ActivityDeps activityDeps;

            RouteStoreProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public RouteStore get() {
                return Preconditions.c(activityDeps.getRouteStore());
            }
        }

        private static final class CartRepositoryProvider implements Provider<CartRepository> {
            private final ActivityDeps activityDeps;

            CartRepositoryProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public CartRepository get() {
                return Preconditions.c(activityDeps.getCartRepository());
            }
        }

        private static final class TravelApiProvider implements Provider<TravelApi> {
            private final ActivityDeps activityDeps;

            TravelApiProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public TravelApi get() {
                return Preconditions.c(activityDeps.getTravelApi());
            }
        }

        private static final class PriorityCitizenshipsUseCaseProvider implements Provider<GetPriorityCitizenshipsUseCase> {
            private final ActivityDeps activityDeps;

            PriorityCitizenshipsUseCaseProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public GetPriorityCitizenshipsUseCase get() {
                return Preconditions.c(activityDeps.getPriorityCitizenshipsUseCase());
            }
        }

        private static final class SearchControllerProvider implements Provider<SearchController> {
            private final ActivityDeps activityDeps;

            SearchControllerProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public SearchController get() {
                return Preconditions.c(activityDeps.getSearchController());
            }
        }

        private static final class AppLoggerProvider implements Provider<AppLogger> {
            private final ActivityDeps activityDeps;

            AppLoggerProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public AppLogger get() {
                return Preconditions.c(activityDeps.getAppLogger());
            }
        }

        private static final class EventBusProvider implements Provider<EventBus> {
            private final ActivityDeps activityDeps;

            EventBusProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public EventBus get() {
                return Preconditions.c(activityDeps.getEventBus());
            }
        }

        private static final class SearchRepositoryProvider implements Provider<SearchRepository> {
            private final AppComponent appComponent;

            SearchRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SearchRepository get() {
                return Preconditions.c(appComponent.getSearchRepository());
            }
        }

        private static final class FareHolderProvider implements Provider<FareHolder> {
            private final AppComponent appComponent;

            FareHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FareHolder get() {
                return Preconditions.c(appComponent.getFareHolder());
            }
        }

        /**
         * Keeps only the CyroviaDependencies. Each get() calls getPassengerState() again, as
         * do the other CyroviaDependencies-backed providers below.
         */
        private static final class PassengerStateProvider implements Provider<PassengerState> {
            private final CyroviaDependencies cyroviaDeps;

            PassengerStateProvider(CyroviaDependencies cyroviaDeps) {
                this.cyroviaDeps = cyroviaDeps;
            }

            @Override
            public PassengerState get() {
                return Preconditions.c(cyroviaDeps.getPassengerState());
            }
        }

        private static final class RecordIndexHolderProvider implements Provider<RecordIndexHolder> {
            private final AppComponent appComponent;

            RecordIndexHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RecordIndexHolder get() {
                return Preconditions.c(appComponent.getRecordIndexHolder());
            }
        }

        private static final class PaymentRepositoryProvider implements Provider<PaymentRepository> {
            private final AppComponent appComponent;

            PaymentRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PaymentRepository get() {
                return Preconditions.c(appComponent.getPaymentRepository());
            }
        }

        private static final class InsuranceHolderProvider implements Provider<InsuranceHolder> {
            private final AppComponent appComponent;

            InsuranceHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public InsuranceHolder get() {
                return Preconditions.c(appComponent.getInsuranceHolder());
            }
        }

        private static final class ContactsHolderProvider implements Provider<ContactsHolder> {
            private final AppComponent appComponent;

            ContactsHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ContactsHolder get() {
                return Preconditions.c(appComponent.getContactsHolder());
            }
        }

        private static final class PromocodeHolderProvider implements Provider<PromocodeHolder> {
            private final AppComponent appComponent;

            PromocodeHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PromocodeHolder get() {
                return Preconditions.c(appComponent.getPromocodeHolder());
            }
        }

        private static final class BookingRepositoryProvider implements Provider<BookingRepository> {
            private final AppComponent appComponent;

            BookingRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BookingRepository get() {
                return Preconditions.c(appComponent.getBookingRepository());
            }
        }

        private static final class ApiVersionProviderProvider implements Provider<ApiVersionProvider> {
            private final ActivityDeps activityDeps;

            ApiVersionProviderProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public ApiVersionProvider get() {
                return Preconditions.c(activityDeps.getApiVersionProvider());
            }
        }

        private static final class SegmentStateProvider implements Provider<SegmentState> {
            private final CyroviaDependencies cyroviaDeps;

            SegmentStateProvider(CyroviaDependencies cyroviaDeps) {
                this.cyroviaDeps = cyroviaDeps;
            }

            @Override
            public SegmentState get() {
                return Preconditions.c(cyroviaDeps.getSegmentState());
            }
        }

        private static final class AppConfigRepoProvider implements Provider<AppConfigRepo> {
            private final ActivityDeps activityDeps;

            AppConfigRepoProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public AppConfigRepo get() {
                return Preconditions.c(activityDeps.getAppConfigRepo());
            }
        }

        private static final class OrderStateProvider implements Provider<OrderState> {
            private final CyroviaDependencies cyroviaDeps;

            OrderStateProvider(CyroviaDependencies cyroviaDeps) {
                this.cyroviaDeps = cyroviaDeps;
            }

            @Override
            public OrderState get() {
                return Preconditions.c(cyroviaDeps.getOrderState());
            }
        }

        private static final class AncillaryApplierProvider implements Provider<AncillaryApplier> {
            private final CyroviaDependencies cyroviaDeps;

            AncillaryApplierProvider(CyroviaDependencies cyroviaDeps) {
                this.cyroviaDeps = cyroviaDeps;
            }

            @Override
            public AncillaryApplier get() {
                return Preconditions.c(cyroviaDeps.getAncillaryApplier());
            }
        }

        private static final class ExceptionLoggerProvider implements Provider<ExceptionLogger> {
            private final ActivityDeps activityDeps;

            ExceptionLoggerProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public ExceptionLogger get() {
                return Preconditions.c(activityDeps.getExceptionLogger());
            }
        }

        private static final class TariffStateProvider implements Provider<TariffState> {
            private final CyroviaDependencies cyroviaDeps;

            TariffStateProvider(CyroviaDependencies cyroviaDeps) {
                this.cyroviaDeps = cyroviaDeps;
            }

            @Override
            public TariffState get() {
                return Preconditions.c(cyroviaDeps.getTariffState());
            }
        }

        /**
         * Backed by AccountLinkDependencies, not CyroviaDependencies. Each get() calls
         * getRailwayStateStore() again.
         */
        private static final class RailwayStateStoreProvider implements Provider<RailwayStateStore> {
            private final AccountLinkDependencies accountLinkDeps;

            RailwayStateStoreProvider(AccountLinkDependencies accountLinkDeps) {
                this.accountLinkDeps = accountLinkDeps;
            }

            @Override
            public RailwayStateStore get() {
                return Preconditions.c(accountLinkDeps.getRailwayStateStore());
            }
        }
    }
}
