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
import booking.BookingInteractor;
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
import itinerary.ItinerarySource;
import limits.LimitsSource;
import app.locale.LocaleSettingSupplier;
import app.locale.LocaleUpdateAction;
import app.locale.LocalizationSettingSupplier;
import logging.AppLogger;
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
import seatselectiondeps.SeatSelectionDependencies;
import seatsimpl.SeatsSelectionCallbacksImpl;
import seatsimpl.SeatsSelectionRouterImpl;
import seatstatus.PriceStateSource;
import seatstatus.SeatStatusSupplier;
import app.carriage.SegmentTypeMap;
import session.SessionStore;
import settings.SettingsSource;
import auth.smartlock.SmartLockApi;
import social.SocialLoginProvider;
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
            // Six of the eight arguments are passed through af.g_2.a before construction.
            // deeplinkInfo and fromSource are not, and deeplinkInfo() and fromSource() later
            // return them exactly as given here.
            af.g_2.a(activityDeps);
            af.g_2.a(appComponent);
            af.g_2.a(cyroviaDeps);
            af.g_2.a(accountLinkDeps);
            af.g_2.a(activity);
            af.g_2.a(scheduler);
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
        private af.h_2<TravelApi> travelApiProvider;
        private af.h_2<AccountLinkDependencies> accountLinkDependenciesProvider;
        private af.h_2<GetPriorityCitizenshipsUseCase> priorityCitizenshipsUseCaseProvider;
        private af.h_2<SearchController> searchControllerProvider;
        private af.h_2<TravellerRouter> travellerRouterProvider;
        private af.h_2<AppLogger> appLoggerProvider;
        private af.h_2<TextPair> textPairProvider;
        private af.h_2<EventBus> eventBusProvider;
        private af.h_2<SearchRepository> searchRepositoryProvider;
        private af.h_2<FareHolder> fareHolderProvider;
        private af.h_2<PassengerState> passengerStateProvider;
        private af.h_2<BonusesStore> bonusesStoreProvider;
        private af.h_2<RecordIndexHolder> recordIndexHolderProvider;
        private af.h_2<PaymentRepository> paymentRepositoryProvider;
        private af.h_2<InsuranceHolder> insuranceHolderProvider;
        private af.h_2<ContactsHolder> contactsHolderProvider;
        private af.h_2<PromocodeHolder> promocodeHolderProvider;
        private af.h_2<BookingRepository> bookingRepositoryProvider;
        private af.h_2<PaymentSummaryUseCase> paymentSummaryUseCaseProvider;
        private af.h_2<PassengerStepEventSender> passengerStepEventSenderProvider;
        private af.h_2<TravellersAnalytics> travellersAnalyticsProvider;
        private af.h_2<PassengerErrorsStore> passengerErrorsStoreProvider;
        private af.h_2<ApiVersionProvider> apiVersionProviderProvider;
        private af.h_2<Step1TravellerStore> step1TravellerStoreProvider;
        private af.h_2<SummaryProvider> summaryProviderProvider;
        private af.h_2<TravellerErrorChecker> travellerErrorCheckerProvider;
        private af.h_2<SegmentState> segmentStateProvider;
        private af.h_2<SeatSelectionStateProvider> seatSelectionStateProvider;
        private af.h_2<AppConfigRepo> appConfigRepoProvider;
        private af.h_2<GuaranteeConfigProvider> guaranteeConfigProvider;
        private af.h_2<Step1AnalyticsPolicy> step1AnalyticsPolicyProvider;
        private af.h_2<OrderState> orderStateProvider;
        private af.h_2<AncillaryApplier> ancillaryApplierProvider;
        private af.h_2<ExceptionLogger> exceptionLoggerProvider;
        private af.h_2<TariffState> tariffStateProvider;
        private af.h_2<InitCyroviaRule> initCyroviaRuleProvider;
        private af.h_2<RailwayStateStore> railwayStateStoreProvider;
        private af.h_2<Scheduler> schedulerProvider;
        private af.h_2<InitRailwayRule> initRailwayRuleProvider;
        private af.h_2<Navigator<OrderNavigator>> navigatorProvider;
        private af.h_2<AppNavigator> appNavigatorProvider;
        private af.h_2<AccountView> accountViewProvider;
        private af.h_2<OrderLauncher> orderLauncherProvider;
        private af.h_2<PdfRendererLauncher> pdfRendererLauncherProvider;
        private af.h_2<LocalizationSettingSupplier> localizationSettingSupplierProvider;
        private af.h_2<PassengerHolder> passengerHolderProvider;
        private af.h_2<CurrencyHolder> currencyHolderProvider;
        private af.h_2<RestartSearchIntentProvider> restartSearchIntentProvider;
        private af.h_2<OrderNavigator> orderNavigatorProvider;
        private af.h_2<RouteStore> routeStoreProvider;
        private af.h_2<CartRepository> cartRepositoryProvider;
        private af.h_2<Step1Router> step1RouterProvider;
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
            return new EmailLinkHandler(activity, af.g_2.c(appModule.getBrowserLauncher()));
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
            orderNavigatorProvider = af.c_2.b(OrderNavigatorFactory.create(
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
            accountLinkDependenciesProvider = af.e_2.a(walletModule);
            priorityCitizenshipsUseCaseProvider = new PriorityCitizenshipsUseCaseProvider(appModule);
            searchControllerProvider = new SearchControllerProvider(appModule);
            // Depends on orderNavigatorProvider from the same stage.
            travellerRouterProvider = af.c_2.b(TravellerRouterFactory.create(orderNavigatorProvider));
            appLoggerProvider = new AppLoggerProvider(appModule);
            textPairProvider = af.c_2.b(TextPairFactory.create());
            eventBusProvider = new EventBusProvider(appModule);
            searchRepositoryProvider = new SearchRepositoryProvider(rxModule);
            fareHolderProvider = new FareHolderProvider(rxModule);
            // Passenger state comes from CyroviaDependencies. The passenger holder comes from
            // AppComponent; the two are separate sources.
            passengerStateProvider = new PassengerStateProvider(cyroviaDeps);
            bonusesStoreProvider = af.c_2.b(BonusesStoreFactory.create());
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
            paymentSummaryUseCaseProvider = af.c_2.b(PaymentSummaryUseCaseFactory.create(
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
            travellersAnalyticsProvider = af.c_2.b(TravellersAnalyticsFactory.create(
                    eventBusProvider,
                    textPairProvider,
                    paymentSummaryUseCaseProvider,
                    currencyHolderProvider,
                    passengerHolderProvider,
                    accountViewProvider
            ));
            passengerErrorsStoreProvider = af.c_2.b(PassengerErrorsStoreFactory.create());
            apiVersionProviderProvider = new ApiVersionProviderProvider(appModule);
            // Takes fifteen providers. Five are assigned earlier in this method: passenger step
            // event sender, travellers analytics, passenger errors store and API version provider,
            // plus paymentSummaryUseCaseProvider indirectly through the first two. The remaining
            // ten come from initCoreModules. Keep this line after all of them.
            step1TravellerStoreProvider = af.c_2.b(Step1TravellerStoreFactory.create(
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
            summaryProviderProvider = af.c_2.b(SummaryProviderFactory.create());
            // Uses passengerErrorsStoreProvider, the same provider handed to the step 1 traveller
            // store above.
            travellerErrorCheckerProvider = af.c_2.b(TravellerErrorCheckerFactory.create(
                    passengerErrorsStoreProvider,
                    travelApiProvider
            ));
            // Segment state comes from CyroviaDependencies.
            segmentStateProvider = new SegmentStateProvider(cyroviaDeps);
            // Needs segmentStateProvider from the line above and bookingRepositoryProvider from
            // earlier in this method.
            seatSelectionStateProvider = af.c_2.b(SeatSelectionStateProviderFactory.create(
                    fareHolderProvider,
                    passengerStateProvider,
                    segmentStateProvider,
                    searchRepositoryProvider,
                    bookingRepositoryProvider
            ));
            appConfigRepoProvider = new AppConfigRepoProvider(appModule);
            // Needs appConfigRepoProvider from the line above.
            guaranteeConfigProvider = af.c_2.b(GuaranteeConfigProviderFactory.create(
                    appLoggerProvider,
                    appConfigRepoProvider
            ));
            step1AnalyticsPolicyProvider = af.c_2.b(Step1AnalyticsPolicyFactory.create(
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
            initCyroviaRuleProvider = af.c_2.b(InitAncillariesRuleFactory.create(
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
            schedulerProvider = af.e_2.a(scheduler);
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
            initRailwayRuleProvider = af.c_2.b(InitRailwayRuleFactory.create(
                    searchRepositoryProvider,
                    exceptionLoggerProvider,
                    railwayStateStoreProvider,
                    currencyHolderProvider,
                    appConfigRepoProvider,
                    schedulerProvider
            ));
            // Built on orderNavigatorProvider, so navigator() and orderNavigator() lead back to
            // the same provider field.
            navigatorProvider = af.c_2.b(NavigatorFactory.create(orderNavigatorProvider));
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
                    af.g_2.c(rxModule.getPassengerHolder()),
                    af.g_2.c(rxModule.getSearchVariantProvider())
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
                    af.g_2.c(rxModule.getPassengerHolder()),
                    af.g_2.c(rxModule.getCurrencyHolder())
            );
        }

        /**
         * Receives the same four values, in the same order, as createSeatsSelectionCallbacks. A
         * new router is built on every seatsSelectionRouter() call.
         */
        private SeatsSelectionRouterImpl createSeatsSelectionRouter() {
            return new SeatsSelectionRouterImpl(
                    af.g_2.c(rxModule.getPassengerHolder()),
                    af.g_2.c(rxModule.getCurrencyHolder()),
                    af.g_2.c(appModule.getEventBus()),
                    paymentSummaryUseCaseProvider.get()
            );
        }

        /**
         * A new instance is built on every seatsSelectionCallbacks() call. The payment summary
         * comes from the shared paymentSummaryUseCaseProvider.
         */
        private SeatsSelectionCallbacksImpl createSeatsSelectionCallbacks() {
            return new SeatsSelectionCallbacksImpl(
                    af.g_2.c(rxModule.getPassengerHolder()),
                    af.g_2.c(rxModule.getCurrencyHolder()),
                    af.g_2.c(appModule.getEventBus()),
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
                    af.g_2.c(appModule.getRouteStore()),
                    af.g_2.c(appModule.getCartRepository())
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
                    af.g_2.c(rxModule.getPassengerHolder()),
                    af.g_2.c(rxModule.getFareHolder()),
                    af.g_2.c(rxModule.getCurrencyHolder()),
                    af.g_2.c(rxModule.getSeatMapHolder()),
                    af.g_2.c(rxModule.getExtraServicesHolder()),
                    af.g_2.c(cyroviaDeps.getSegmentState())
            );
        }

        /**
         * Takes cart repository, screen state and config from ActivityDeps, and the navigator from
         * orderNavigatorProvider. It is constructed per screenRouter() call.
         */
        private ScreenRouterImpl createScreenRouter() {
            return new ScreenRouterImpl(
                    af.g_2.c(appModule.getCartRepository()),
                    af.g_2.c(appModule.getScreenState()),
                    orderNavigatorProvider.get(),
                    af.g_2.c(appModule.getAppConfigRepo())
            );
        }

        /**
         * A new tracker is created each time, including once inside every bookingFlowViewModel()
         * call.
         */
        private GeoLocationAnalyticsTracker createGeoLocationAnalyticsTracker() {
            return new GeoLocationAnalyticsTracker(
                    af.g_2.c(appModule.getEventBus()),
                    af.g_2.c(appModule.getGeoLocationRepository())
            );
        }

        /**
         * Argument order is search variant provider, then passenger holder: the reverse of
         * createBookingParamsResolver.
         */
        private BookingTokenResolver createBookingTokenResolver() {
            return new BookingTokenResolver(
                    af.g_2.c(rxModule.getSearchVariantProvider()),
                    af.g_2.c(rxModule.getPassengerHolder())
            );
        }

        /**
         * Many accessors below only forward to one getter on AppComponent, ActivityDeps,
         * CyroviaDependencies or AccountLinkDependencies through af.g_2.c. Pairs under
         * different names, such as fareHolder and getFareHolder, call the same getter. Both names
         * are overrides, so both must stay and return the same source.
         */
        @Override
        public SearchRepository searchRepository() {
            return af.g_2.c(rxModule.getSearchRepository());
        }

        @Override
        public FareHolder fareHolder() {
            return af.g_2.c(rxModule.getFareHolder());
        }

        /**
         * Returns the FromSource exactly as passed to build(). It was not passed through af.g_2.a
         * there.
         */
        @Override
        public BookingDestination.FromSource fromSource() {
            return stepDependencies;
        }

        @Override
        public SeatMapHolder seatMapHolder() {
            return af.g_2.c(rxModule.getSeatMapHolder());
        }

        @Override
        public AppEnvironmentRepository appEnvironmentRepository() {
            return af.g_2.c(appModule.getAppEnvironmentRepository());
        }

        @Override
        public StandalonePdfRendererLauncher standalonePdfRendererLauncher() {
            return af.g_2.c(appModule.getStandalonePdfRendererLauncher());
        }

        /**
         * Not an override, but bookingFlowViewModel() calls it, so each view model gets its own
         * PaymentFlowHandlers. The payment summary comes from the shared
         * paymentSummaryUseCaseProvider.
         */
        public PaymentFlowHandlers createPaymentFlowHandlers() {
            return new PaymentFlowHandlers(
                    af.g_2.c(rxModule.getPassengerHolder()),
                    af.g_2.c(rxModule.getCurrencyHolder()),
                    af.g_2.c(rxModule.getPaymentRepository()),
                    paymentSummaryUseCaseProvider.get(),
                    af.g_2.c(appModule.getEventBus())
            );
        }

        @Override
        public SessionStore sessionStore() {
            return af.g_2.c(appModule.getSessionStore());
        }

        @Override
        public CartRepository cartRepository() {
            return af.g_2.c(appModule.getCartRepository());
        }

        @Override
        public CitizenshipsRepo citizenshipsRepo() {
            return af.g_2.c(appModule.getCitizenshipsRepo());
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
            return af.g_2.c(appModule.getStandalonePdfRendererLauncher());
        }

        @Override
        public EmailActionHandler emailActionHandler() {
            // Declared as EmailActionHandler, but it returns a new EmailLinkHandler on every call.
            return createEmailLinkHandler();
        }

        @Override
        public BookingDataSource bookingDataSource() {
            return af.g_2.c(appModule.getBookingDataSource());
        }

        @Override
        public SettingsSource settingsSource() {
            return af.g_2.c(appModule.getSettingsSource());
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
            return af.g_2.c(appModule.getEventBus());
        }

        @Override
        public BookingRepository bookingRepository() {
            return af.g_2.c(rxModule.getBookingRepository());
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
                    af.g_2.c(rxModule.getSearchRepository()),
                    af.g_2.c(rxModule.getBookingRepository()),
                    af.g_2.c(appModule.getExceptionLogger()),
                    af.g_2.c(appModule.getAccountView()),
                    createGeoLocationAnalyticsTracker(),
                    flowDependencies,
                    af.g_2.c(rxModule.getPassengerHolder()),
                    af.g_2.c(appModule.getConnectivity()),
                    bookingLoader(),
                    stepDependencies,
                    af.g_2.c(rxModule.getBookingInteractor()),
                    createPaymentFlowHandlers()
            );
        }

        @Override
        public EventBus getEventBus() {
            return af.g_2.c(appModule.getEventBus());
        }

        @Override
        public TravelApi travelApi() {
            return af.g_2.c(appModule.getTravelApi());
        }

        @Override
        public InitRailwayRule initRailwayRule() {
            // Returns from initRailwayRuleProvider, assigned in the last init stage.
            return initRailwayRuleProvider.get();
        }

        @Override
        public CurrencyHolder currencyHolder() {
            return af.g_2.c(rxModule.getCurrencyHolder());
        }

        @Override
        public UtmParamsManager utmParamsManager() {
            return af.g_2.c(appModule.getUtmParamsManager());
        }

        @Override
        public AppConfigRepo appConfigRepo() {
            return af.g_2.c(appModule.getAppConfigRepo());
        }

        @Override
        public SearchSessionRepository searchSessionRepository() {
            return af.g_2.c(appModule.getSearchSessionRepository());
        }

        /**
         * A new resolver is built on every call. Segment state comes from CyroviaDependencies;
         * the currency and insurance holders come from AppComponent.
         */
        @Override
        public InsuranceStatusResolver insuranceStatusResolver() {
            return new InsuranceStatusResolver(
                    af.g_2.c(rxModule.getCurrencyHolder()),
                    af.g_2.c(rxModule.getInsuranceHolder()),
                    af.g_2.c(cyroviaDeps.getSegmentState())
            );
        }

        @Override
        public ContactsHolder contactsHolder() {
            return af.g_2.c(rxModule.getContactsHolder());
        }

        @Override
        public ContactsHolder getContactsHolder() {
            return af.g_2.c(rxModule.getContactsHolder());
        }

        @Override
        public CheckoutRouter checkoutRouter() {
            // A new router is built on every call around the shared order navigator.
            return new CheckoutRouter(orderNavigatorProvider.get());
        }

        @Override
        public BookingDataSource getBookingDataSource() {
            return af.g_2.c(appModule.getBookingDataSource());
        }

        @Override
        public RailwayTariffResolver railwayTariffResolver() {
            // Read from AccountLinkDependencies, like the railway state store.
            return af.g_2.c(walletModule.getRailwayTariffResolver());
        }

        @Override
        public CredentialValidator credentialValidator() {
            return af.g_2.c(appModule.getCredentialValidator());
        }

        @Override
        public SeatSelectionDependencies seatSelectionDependencies() {
            // The factory is called on every request, with the current order navigator.
            return SeatSelectionDepsFactory.create(orderNavigatorProvider.get());
        }

        @Override
        public InsuranceHolder insuranceHolder() {
            return af.g_2.c(rxModule.getInsuranceHolder());
        }

        @Override
        public ExceptionLogger exceptionLogger() {
            return af.g_2.c(appModule.getExceptionLogger());
        }

        @Override
        public BookingRequestSource bookingRequestSource() {
            return af.g_2.c(rxModule.getBookingRequestSource());
        }

        @Override
        public Analytics analytics() {
            return af.g_2.c(appModule.getAnalytics());
        }

        @Override
        public OrderPdfSource orderPdfSource() {
            return af.g_2.c(appModule.getOrderPdfSource());
        }

        @Override
        public AccountView accountView() {
            return af.g_2.c(appModule.getAccountView());
        }

        @Override
        public BookingCreator bookingCreator() {
            return af.g_2.c(rxModule.getBookingCreator());
        }

        @Override
        public SummaryProvider summaryProvider() {
            return summaryProviderProvider.get();
        }

        @Override
        public DocumentRepository documentRepository() {
            return af.g_2.c(appModule.getDocumentRepository());
        }

        @Override
        public AccountLinkDependencies accountLinkDependencies() {
            // Returns the AccountLinkDependencies object itself, the same one
            // getAccountLinkDependencies() returns.
            return walletModule;
        }

        @Override
        public BaseUrlProvider apiBaseUrlProvider() {
            return af.g_2.c(appModule.getApiBaseUrlProvider());
        }

        @Override
        public PromocodeHolder promocodeHolder() {
            return af.g_2.c(rxModule.getPromocodeHolder());
        }

        @Override
        public GetPriorityCitizenshipsUseCase priorityCitizenshipsUseCase() {
            return af.g_2.c(appModule.getPriorityCitizenshipsUseCase());
        }

        @Override
        public AppConfigRepo getAppConfigRepo() {
            return af.g_2.c(appModule.getAppConfigRepo());
        }

        @Override
        public TravellersAnalytics travellersAnalytics() {
            return travellersAnalyticsProvider.get();
        }

        @Override
        public GeoLocationRepository geoLocationRepository() {
            return af.g_2.c(appModule.getGeoLocationRepository());
        }

        @Override
        public Connectivity connectivity() {
            return af.g_2.c(appModule.getConnectivity());
        }

        @Override
        public AuthTracker authTracker() {
            return af.g_2.c(appModule.getAuthTracker());
        }

        @Override
        public PassengerState passengerState() {
            return af.g_2.c(cyroviaDeps.getPassengerState());
        }

        @Override
        public GeoSuggests geoSuggests() {
            return af.g_2.c(appModule.getGeoSuggests());
        }

        @Override
        public CountriesSearch countriesSearch() {
            return af.g_2.c(appModule.getCountriesSearch());
        }

        @Override
        public PassengerHolder passengerHolder() {
            return af.g_2.c(rxModule.getPassengerHolder());
        }

        @Override
        public Step1AnalyticsPolicy step1AnalyticsPolicy() {
            return step1AnalyticsPolicyProvider.get();
        }

        @Override
        public BookingRepository getBookingRepository() {
            return af.g_2.c(rxModule.getBookingRepository());
        }

        @Override
        public BookingInteractor bookingInteractor() {
            return af.g_2.c(rxModule.getBookingInteractor());
        }

        @Override
        public CountryRepository countryRepository() {
            return af.g_2.c(appModule.getCountryRepository());
        }

        /**
         * Builds a new instance on every call, from the same four getters the
         * restartSearchIntentProvider field's inputs read.
         */
        @Override
        public RestartSearchIntentProvider getRestartSearchIntentProvider() {
            return new RestartSearchIntentProvider(
                    af.g_2.c(appModule.getPdfRendererLauncher()),
                    af.g_2.c(appModule.getLocalizationSettingSupplier()),
                    af.g_2.c(rxModule.getPassengerHolder()),
                    af.g_2.c(rxModule.getCurrencyHolder())
            );
        }

        @Override
        public CartProvider cartProvider() {
            return af.g_2.c(cyroviaDeps.getCartProvider());
        }

        @Override
        public PlacesCompletable placesCompletable() {
            return af.g_2.c(walletModule.getPlacesCompletable());
        }

        @Override
        public PaymentRepository paymentRepository() {
            return af.g_2.c(rxModule.getPaymentRepository());
        }

        @Override
        public PaymentSummaryUseCase paymentSummaryUseCase() {
            return paymentSummaryUseCaseProvider.get();
        }

        @Override
        public PaymentRepository getPaymentRepository() {
            return af.g_2.c(rxModule.getPaymentRepository());
        }

        @Override
        public TravelApi getTravelApi() {
            return af.g_2.c(appModule.getTravelApi());
        }

        @Override
        public InsuranceHolder getInsuranceHolder() {
            return af.g_2.c(rxModule.getInsuranceHolder());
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
                    af.g_2.c(appModule.getEventBus()),
                    af.g_2.c(rxModule.getCurrencyHolder()),
                    af.g_2.c(rxModule.getPassengerHolder())
            );
        }

        @Override
        public BookingLoadDispatcher bookingLoadDispatcher() {
            return af.g_2.c(rxModule.getBookingLoadDispatcher());
        }

        @Override
        public ExtraServicesHolder extraServicesHolder() {
            return af.g_2.c(rxModule.getExtraServicesHolder());
        }

        @Override
        public BookingLoader bookingLoader() {
            // Each loader gets a new BookingParamsResolver and a new BookingTokenResolver, built
            // from the same AppComponent getters as the loader's other arguments.
            return new BookingLoader(
                    createBookingParamsResolver(),
                    createBookingTokenResolver(),
                    af.g_2.c(rxModule.getBookingInteractor()),
                    af.g_2.c(rxModule.getSearchVariantProvider()),
                    af.g_2.c(rxModule.getPassengerHolder()),
                    af.g_2.c(rxModule.getFareHolder())
            );
        }

        @Override
        public SearchVariantProvider searchVariantProvider() {
            return af.g_2.c(rxModule.getSearchVariantProvider());
        }

        @Override
        public Analytics getAnalytics() {
            return af.g_2.c(appModule.getAnalytics());
        }

        @Override
        public InsuranceHolder provideInsuranceHolder() {
            return af.g_2.c(rxModule.getInsuranceHolder());
        }

        @Override
        public ResultCallback resultCallback() {
            // The factory is called on every request, with the current order navigator.
            return ResultCallbackFactory.create(orderNavigatorProvider.get());
        }

        @Override
        public LocalizationSettingSupplier localizationSettingSupplier() {
            return af.g_2.c(appModule.getLocalizationSettingSupplier());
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
                    af.g_2.c(rxModule.getCurrencyHolder()),
                    af.g_2.c(rxModule.getSearchRepository()),
                    af.g_2.c(rxModule.getBookingRepository()),
                    af.g_2.c(appModule.getEventBus()),
                    paymentSummaryUseCaseProvider.get(),
                    af.g_2.c(rxModule.getPassengerHolder()),
                    af.g_2.c(cyroviaDeps.getPassengerState()),
                    af.g_2.c(rxModule.getPaymentRepository()),
                    af.g_2.c(rxModule.getInsuranceHolder()),
                    af.g_2.c(rxModule.getContactsHolder()),
                    af.g_2.c(rxModule.getPromocodeHolder())
            );
        }

        @Override
        public TravellerErrorChecker travellerErrorChecker() {
            return travellerErrorCheckerProvider.get();
        }

        @Override
        public CurrencyTool currencyTool() {
            return af.g_2.c(appModule.getCurrencyTool());
        }

        @Override
        public PromocodeHolder getPromocodeHolder() {
            return af.g_2.c(rxModule.getPromocodeHolder());
        }

        @Override
        public CountryResultListener countryResultListener() {
            // The factory is called on every request, with the same three values
            // callbackListener() uses.
            return CountryResultListenerFactory.create(
                    af.g_2.c(appModule.getEventBus()),
                    af.g_2.c(rxModule.getCurrencyHolder()),
                    af.g_2.c(rxModule.getPassengerHolder())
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
            return af.g_2.c(appModule.getAppEnvironmentRepository());
        }

        @Override
        public SegmentState segmentState() {
            return af.g_2.c(cyroviaDeps.getSegmentState());
        }

        @Override
        public LocalizationSettingSupplier getLocalizationSettingSupplier() {
            return af.g_2.c(appModule.getLocalizationSettingSupplier());
        }

        @Override
        public BaseUrlProvider webBaseUrlProvider() {
            return af.g_2.c(appModule.getWebBaseUrlProvider());
        }

        @Override
        public Connectivity getConnectivity() {
            return af.g_2.c(appModule.getConnectivity());
        }

        @Override
        public BookingRepository provideBookingRepository() {
            return af.g_2.c(rxModule.getBookingRepository());
        }

        @Override
        public SeatSelectionStateProvider seatSelectionStateProvider() {
            // The method shares its name with the field. The method returns get() from that field.
            return seatSelectionStateProvider.get();
        }

        @Override
        public ApiVersionProvider apiVersionProvider() {
            return af.g_2.c(appModule.getApiVersionProvider());
        }

        @Override
        public AppConfigRepo provideAppConfigRepo() {
            return af.g_2.c(appModule.getAppConfigRepo());
        }

        @Override
        public OrderSource orderSource() {
            return createPassengerOrderSource();
        }

        @Override
        public ZenveLin zenveLin() {
            return af.g_2.c(appModule.getZenveLin());
        }

        @Override
        public LoginCallbacks loginCallbacks() {
            return af.g_2.c(appModule.getLoginCallbacks());
        }

        @Override
        public PaymentRepository providePaymentRepository() {
            return af.g_2.c(rxModule.getPaymentRepository());
        }

        @Override
        public CartRepository getCartRepository() {
            return af.g_2.c(appModule.getCartRepository());
        }

        @Override
        public Step1TravellerStore step1TravellerStore() {
            return step1TravellerStoreProvider.get();
        }

        @Override
        public LocaleUpdateAction localeUpdateAction() {
            return af.g_2.c(appModule.getLocaleUpdateAction());
        }

        @Override
        public AnalyticsLogger analyticsLogger() {
            return af.g_2.c(appModule.getAnalyticsLogger());
        }

        @Override
        public ItinerarySource itinerarySource() {
            return createBookingItineraryProvider();
        }

        @Override
        public BookingMapper bookingMapper() {
            // Builds a new mapper on every call, from currency tool and localization settings.
            return new BookingMapper(
                    af.g_2.c(appModule.getCurrencyTool()),
                    af.g_2.c(appModule.getLocalizationSettingSupplier())
            );
        }

        @Override
        public SocialLoginProvider socialLoginProvider() {
            return af.g_2.c(appModule.getSocialLoginProvider());
        }

        @Override
        public AccountView getAccount() {
            return af.g_2.c(appModule.getAccountView());
        }

        @Override
        public HttpClientFactory httpClientFactory() {
            return af.g_2.c(appModule.getHttpClientFactory());
        }

        @Override
        public PushNotificationSettingsInteractor pushNotificationSettingsInteractor() {
            return af.g_2.c(appModule.getPushNotificationSettingsInteractor());
        }

        @Override
        public BaseUrlConfigProvider baseUrlConfigProvider() {
            return af.g_2.c(appModule.getBaseUrlConfigProvider());
        }

        @Override
        public CheckoutDataSource checkoutDataSource() {
            return af.g_2.c(appModule.getCheckoutDataSource());
        }

        @Override
        public AccountApi accountApi() {
            return af.g_2.c(appModule.getAccountApi());
        }

        @Override
        public SeatsSelectionCallbacks seatsSelectionCallbacks() {
            return createSeatsSelectionCallbacks();
        }

        @Override
        public BaggageHolder baggageHolder() {
            return af.g_2.c(rxModule.getBaggageHolder());
        }

        @Override
        public BaggageHolder getBaggageHolder() {
            return af.g_2.c(rxModule.getBaggageHolder());
        }

        @Override
        public SearchController searchController() {
            return af.g_2.c(appModule.getSearchController());
        }

        @Override
        public TicketStateHolder ticketStateHolder() {
            return af.g_2.c(rxModule.getTicketStateHolder());
        }

        @Override
        public BookingLoadState bookingLoadState() {
            return af.g_2.c(rxModule.getBookingLoadState());
        }

        @Override
        public PassengerSeatListener passengerSeatListener() {
            return PassengerSeatListenerFactory.create(orderNavigatorProvider.get());
        }

        @Override
        public ExceptionLogger getExceptionLogger() {
            return af.g_2.c(appModule.getExceptionLogger());
        }

        @Override
        public BankRepository bankRepository() {
            return af.g_2.c(rxModule.getBankRepository());
        }

        @Override
        public LimitsSource limitsSource() {
            return createLimitsProvider();
        }

        @Override
        public AppLogger appLogger() {
            return af.g_2.c(appModule.getAppLogger());
        }

        @Override
        public AccountLinksComponent accountLinksComponent() {
            return af.g_2.c(appModule.getAccountLinksComponent());
        }

        @Override
        public PlacementCalculator placementCalculator() {
            // The factory is called with no arguments on every request.
            return PlacementCalculatorFactory.create();
        }

        @Override
        public PassengerState getPassengerState() {
            return af.g_2.c(cyroviaDeps.getPassengerState());
        }

        @Override
        public SeatsSelectionRouter seatsSelectionRouter() {
            return createSeatsSelectionRouter();
        }

        @Override
        public BaseUrlProvider staticBaseUrlProvider() {
            return af.g_2.c(appModule.getStaticBaseUrlProvider());
        }

        @Override
        public BonusesLoader bonusesLoader() {
            // Uses bonusesStoreProvider, the same provider bonusesStore() and getBonusesStore()
            // return from, together with ActivityDeps getters.
            return new BonusesLoader(
                    af.g_2.c(appModule.getAccountView()),
                    af.g_2.c(appModule.getAccountApi()),
                    bonusesStoreProvider.get(),
                    af.g_2.c(appModule.getExceptionLogger())
            );
        }

        @Override
        public SegmentState getSegmentState() {
            return af.g_2.c(cyroviaDeps.getSegmentState());
        }

        @Override
        public LocaleSettingSupplier localeSettingSupplier() {
            return af.g_2.c(appModule.getLocaleSettingSupplier());
        }

        @Override
        public OrderPdfSource getOrderPdfSource() {
            return af.g_2.c(appModule.getOrderPdfSource());
        }

        @Override
        public ScreenRouter screenRouter() {
            return createScreenRouter();
        }

        @Override
        public PassengerHolder getPassengerHolder() {
            return af.g_2.c(rxModule.getPassengerHolder());
        }

        @Override
        public OrderLinkLauncher orderLinkLauncher() {
            return af.g_2.c(appModule.getOrderLinkLauncher());
        }

        @Override
        public CitizenshipProvider citizenshipProvider() {
            return af.g_2.c(appModule.getCitizenshipProvider());
        }

        @Override
        public CallbackListener getCallbackListener() {
            // Delegates to callbackListener(), so the two names stay in step.
            return callbackListener();
        }

        @Override
        public AppConfigRepo appConfigRepository() {
            return af.g_2.c(appModule.getAppConfigRepo());
        }

        @Override
        public SearchRepository getSearchRepository() {
            return af.g_2.c(rxModule.getSearchRepository());
        }

        @Override
        public PromocodeHolder providePromocodeHolder() {
            return af.g_2.c(rxModule.getPromocodeHolder());
        }

        @Override
        public CartProvider getCartProvider() {
            return af.g_2.c(cyroviaDeps.getCartProvider());
        }

        @Override
        public RecordIndexHolder recordIndexHolder() {
            return af.g_2.c(rxModule.getRecordIndexHolder());
        }

        @Override
        public ExtraServicesHolder getExtraServicesHolder() {
            return af.g_2.c(rxModule.getExtraServicesHolder());
        }

        @Override
        public BookingInteractor getBookingInteractor() {
            return af.g_2.c(rxModule.getBookingInteractor());
        }

        @Override
        public BonusesStore getBonusesStore() {
            return bonusesStoreProvider.get();
        }

        @Override
        public AppEnvironmentRepository provideAppEnvironmentRepository() {
            return af.g_2.c(appModule.getAppEnvironmentRepository());
        }

        @Override
        public AuthListener authListener() {
            return af.g_2.c(appModule.getAuthListener());
        }

        @Override
        public CodesSearchFunction codesSearchFunction() {
            return af.g_2.c(appModule.getCodesSearchFunction());
        }

        @Override
        public Navigator<OrderNavigator> navigator() {
            // Returns from navigatorProvider, assigned in initPaymentModules.
            return navigatorProvider.get();
        }

        @Override
        public CurrencyHolder getCurrencyHolder() {
            return af.g_2.c(rxModule.getCurrencyHolder());
        }

        @Override
        public OrderRepository orderRepository() {
            return af.g_2.c(appModule.getOrderRepository());
        }

        @Override
        public RouteStore routeStore() {
            return af.g_2.c(appModule.getRouteStore());
        }

        @Override
        public RecordIndexHolder getRecordIndexHolder() {
            return af.g_2.c(rxModule.getRecordIndexHolder());
        }

        @Override
        public FareHolder getFareHolder() {
            return af.g_2.c(rxModule.getFareHolder());
        }

        @Override
        public BookingDataSource provideBookingDataSource() {
            return af.g_2.c(appModule.getBookingDataSource());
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
            return af.g_2.c(appModule.getAirlinesRepo());
        }

        @Override
        public AuthService authService() {
            return af.g_2.c(appModule.getAuthService());
        }

        @Override
        public AccountLinkDependencies getAccountLinkDependencies() {
            // Returns the AccountLinkDependencies instance itself, like accountLinkDependencies().
            return walletModule;
        }

        @Override
        public AppConfigRepo getAppConfigRepository() {
            return af.g_2.c(appModule.getAppConfigRepo());
        }

        @Override
        public AppConfigRepo provideAppConfigRepository() {
            return af.g_2.c(appModule.getAppConfigRepo());
        }

        @Override
        public AppLogger getAppLogger() {
            return af.g_2.c(appModule.getAppLogger());
        }

        @Override
        public QuerySearchFunction querySearchFunction() {
            return af.g_2.c(appModule.getQuerySearchFunction());
        }

        @Override
        public SummaryProvider getSummaryProvider() {
            return summaryProviderProvider.get();
        }

        @Override
        public SmartLockApi smartLockApi() {
            return af.g_2.c(appModule.getSmartLockApi());
        }

        @Override
        public SeatStatusSupplier getSeatStatusSupplier() {
            return createSeatStatusSource();
        }

        @Override
        public BookingLoadRepository bookingLoadRepository() {
            return af.g_2.c(rxModule.getBookingLoadRepository());
        }

        @Override
        public BookingDestination.DeeplinkInfo deeplinkInfo() {
            // Returns the DeeplinkInfo exactly as passed to build(). It was not passed through
            // af.g_2.a there.
            return flowDependencies;
        }

        @Override
        public Application application() {
            return af.g_2.c(appModule.getApplication());
        }

        @Override
        public OrderPaymentSource orderPaymentSource() {
            return af.g_2.c(appModule.getOrderPaymentSource());
        }

        @Override
        public PassengerErrorsStore passengerErrorsStore() {
            return passengerErrorsStoreProvider.get();
        }

        @Override
        public AnalyticsTracker analyticsTracker() {
            return af.g_2.c(appModule.getAnalyticsTracker());
        }

        @Override
        public AncillaryPreferences ancillaryPreferences() {
            return af.g_2.c(cyroviaDeps.getAncillaryPreferences());
        }

        @Override
        public CodesSupplier codesSupplier() {
            return af.g_2.c(appModule.getCodesSupplier());
        }

        @Override
        public CurrencyTool getCurrencyTool() {
            return af.g_2.c(appModule.getCurrencyTool());
        }

        @Override
        public SearchVariantProvider getSearchVariantProvider() {
            return af.g_2.c(rxModule.getSearchVariantProvider());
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
        private static final class AppNavigatorProvider implements af.h_2<AppNavigator> {
            private final ActivityDeps activityDeps;

            AppNavigatorProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public AppNavigator get() {
                return af.g_2.c(activityDeps.getAppNavigator());
            }
        }

        private static final class AccountViewProvider implements af.h_2<AccountView> {
            private final ActivityDeps activityDeps;

            AccountViewProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public AccountView get() {
                return af.g_2.c(activityDeps.getAccountView());
            }
        }

        private static final class OrderLauncherProvider implements af.h_2<OrderLauncher> {
            private final ActivityDeps activityDeps;

            OrderLauncherProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public OrderLauncher get() {
                return af.g_2.c(activityDeps.getOrderLauncher());
            }
        }

        private static final class PdfRendererLauncherProvider implements af.h_2<PdfRendererLauncher> {
            private final ActivityDeps activityDeps;

            PdfRendererLauncherProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public PdfRendererLauncher get() {
                return af.g_2.c(activityDeps.getPdfRendererLauncher());
            }
        }

        private static final class LocalizationSettingSupplierProvider implements af.h_2<LocalizationSettingSupplier> {
            private final ActivityDeps activityDeps;

            LocalizationSettingSupplierProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public LocalizationSettingSupplier get() {
                return af.g_2.c(activityDeps.getLocalizationSettingSupplier());
            }
        }

        /**
         * Keeps only the AppComponent. Each get() calls getPassengerHolder() again. The other
         * AppComponent-backed providers below work the same way.
         */
        private static final class PassengerHolderProvider implements af.h_2<PassengerHolder> {
            private final AppComponent appComponent;

            PassengerHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PassengerHolder get() {
                return af.g_2.c(appComponent.getPassengerHolder());
            }
        }

        private static final class CurrencyHolderProvider implements af.h_2<CurrencyHolder> {
            private final AppComponent appComponent;

            CurrencyHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CurrencyHolder get() {
                return af.g_2.c(appComponent.getCurrencyHolder());
            }
        }

        private static final class RouteStoreProvider implements af.h_2<RouteStore> {
            private final ActivityDeps activityDeps;

            RouteStoreProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public RouteStore get() {
                return af.g_2.c(activityDeps.getRouteStore());
            }
        }

        private static final class CartRepositoryProvider implements af.h_2<CartRepository> {
            private final ActivityDeps activityDeps;

            CartRepositoryProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public CartRepository get() {
                return af.g_2.c(activityDeps.getCartRepository());
            }
        }

        private static final class TravelApiProvider implements af.h_2<TravelApi> {
            private final ActivityDeps activityDeps;

            TravelApiProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public TravelApi get() {
                return af.g_2.c(activityDeps.getTravelApi());
            }
        }

        private static final class PriorityCitizenshipsUseCaseProvider implements af.h_2<GetPriorityCitizenshipsUseCase> {
            private final ActivityDeps activityDeps;

            PriorityCitizenshipsUseCaseProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public GetPriorityCitizenshipsUseCase get() {
                return af.g_2.c(activityDeps.getPriorityCitizenshipsUseCase());
            }
        }

        private static final class SearchControllerProvider implements af.h_2<SearchController> {
            private final ActivityDeps activityDeps;

            SearchControllerProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public SearchController get() {
                return af.g_2.c(activityDeps.getSearchController());
            }
        }

        private static final class AppLoggerProvider implements af.h_2<AppLogger> {
            private final ActivityDeps activityDeps;

            AppLoggerProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public AppLogger get() {
                return af.g_2.c(activityDeps.getAppLogger());
            }
        }

        private static final class EventBusProvider implements af.h_2<EventBus> {
            private final ActivityDeps activityDeps;

            EventBusProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public EventBus get() {
                return af.g_2.c(activityDeps.getEventBus());
            }
        }

        private static final class SearchRepositoryProvider implements af.h_2<SearchRepository> {
            private final AppComponent appComponent;

            SearchRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SearchRepository get() {
                return af.g_2.c(appComponent.getSearchRepository());
            }
        }

        private static final class FareHolderProvider implements af.h_2<FareHolder> {
            private final AppComponent appComponent;

            FareHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FareHolder get() {
                return af.g_2.c(appComponent.getFareHolder());
            }
        }

        /**
         * Keeps only the CyroviaDependencies. Each get() calls getPassengerState() again, as
         * do the other CyroviaDependencies-backed providers below.
         */
        private static final class PassengerStateProvider implements af.h_2<PassengerState> {
            private final CyroviaDependencies cyroviaDeps;

            PassengerStateProvider(CyroviaDependencies cyroviaDeps) {
                this.cyroviaDeps = cyroviaDeps;
            }

            @Override
            public PassengerState get() {
                return af.g_2.c(cyroviaDeps.getPassengerState());
            }
        }

        private static final class RecordIndexHolderProvider implements af.h_2<RecordIndexHolder> {
            private final AppComponent appComponent;

            RecordIndexHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RecordIndexHolder get() {
                return af.g_2.c(appComponent.getRecordIndexHolder());
            }
        }

        private static final class PaymentRepositoryProvider implements af.h_2<PaymentRepository> {
            private final AppComponent appComponent;

            PaymentRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PaymentRepository get() {
                return af.g_2.c(appComponent.getPaymentRepository());
            }
        }

        private static final class InsuranceHolderProvider implements af.h_2<InsuranceHolder> {
            private final AppComponent appComponent;

            InsuranceHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public InsuranceHolder get() {
                return af.g_2.c(appComponent.getInsuranceHolder());
            }
        }

        private static final class ContactsHolderProvider implements af.h_2<ContactsHolder> {
            private final AppComponent appComponent;

            ContactsHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ContactsHolder get() {
                return af.g_2.c(appComponent.getContactsHolder());
            }
        }

        private static final class PromocodeHolderProvider implements af.h_2<PromocodeHolder> {
            private final AppComponent appComponent;

            PromocodeHolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PromocodeHolder get() {
                return af.g_2.c(appComponent.getPromocodeHolder());
            }
        }

        private static final class BookingRepositoryProvider implements af.h_2<BookingRepository> {
            private final AppComponent appComponent;

            BookingRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BookingRepository get() {
                return af.g_2.c(appComponent.getBookingRepository());
            }
        }

        private static final class ApiVersionProviderProvider implements af.h_2<ApiVersionProvider> {
            private final ActivityDeps activityDeps;

            ApiVersionProviderProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public ApiVersionProvider get() {
                return af.g_2.c(activityDeps.getApiVersionProvider());
            }
        }

        private static final class SegmentStateProvider implements af.h_2<SegmentState> {
            private final CyroviaDependencies cyroviaDeps;

            SegmentStateProvider(CyroviaDependencies cyroviaDeps) {
                this.cyroviaDeps = cyroviaDeps;
            }

            @Override
            public SegmentState get() {
                return af.g_2.c(cyroviaDeps.getSegmentState());
            }
        }

        private static final class AppConfigRepoProvider implements af.h_2<AppConfigRepo> {
            private final ActivityDeps activityDeps;

            AppConfigRepoProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public AppConfigRepo get() {
                return af.g_2.c(activityDeps.getAppConfigRepo());
            }
        }

        private static final class OrderStateProvider implements af.h_2<OrderState> {
            private final CyroviaDependencies cyroviaDeps;

            OrderStateProvider(CyroviaDependencies cyroviaDeps) {
                this.cyroviaDeps = cyroviaDeps;
            }

            @Override
            public OrderState get() {
                return af.g_2.c(cyroviaDeps.getOrderState());
            }
        }

        private static final class AncillaryApplierProvider implements af.h_2<AncillaryApplier> {
            private final CyroviaDependencies cyroviaDeps;

            AncillaryApplierProvider(CyroviaDependencies cyroviaDeps) {
                this.cyroviaDeps = cyroviaDeps;
            }

            @Override
            public AncillaryApplier get() {
                return af.g_2.c(cyroviaDeps.getAncillaryApplier());
            }
        }

        private static final class ExceptionLoggerProvider implements af.h_2<ExceptionLogger> {
            private final ActivityDeps activityDeps;

            ExceptionLoggerProvider(ActivityDeps activityDeps) {
                this.activityDeps = activityDeps;
            }

            @Override
            public ExceptionLogger get() {
                return af.g_2.c(activityDeps.getExceptionLogger());
            }
        }

        private static final class TariffStateProvider implements af.h_2<TariffState> {
            private final CyroviaDependencies cyroviaDeps;

            TariffStateProvider(CyroviaDependencies cyroviaDeps) {
                this.cyroviaDeps = cyroviaDeps;
            }

            @Override
            public TariffState get() {
                return af.g_2.c(cyroviaDeps.getTariffState());
            }
        }

        /**
         * Backed by AccountLinkDependencies, not CyroviaDependencies. Each get() calls
         * getRailwayStateStore() again.
         */
        private static final class RailwayStateStoreProvider implements af.h_2<RailwayStateStore> {
            private final AccountLinkDependencies accountLinkDeps;

            RailwayStateStoreProvider(AccountLinkDependencies accountLinkDeps) {
                this.accountLinkDeps = accountLinkDeps;
            }

            @Override
            public RailwayStateStore get() {
                return af.g_2.c(accountLinkDeps.getRailwayStateStore());
            }
        }
    }
}
