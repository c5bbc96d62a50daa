/*
 * Builds the booking flow's object graph from three inputs: a BookingComponent that supplies
 * outside services, a SearchVariant and a configuration provider. The factory's create checks each
 * input for null and passes them to AppComponentImpl. Its constructor wires every Provider field
 * in two passes. The core pass runs first because the feature pass reads fields the core pass
 * sets. Most stores are wrapped in DoubleCheck, so one instance per component is shared between
 * the public getters and the services built on them. The remaining getters build short-lived
 * command objects around those shared instances.
 */
package app.di12;

import app.carriage2.ItemFactory;
import app.booking.CachedBookingSource;
import app.booking.CachedBookingSourceFactory;
import app.booking.BookingLocalizationMapperFactory;
import app.booking.ItinerarySource;
import app.booking.ItinerarySourceFactory;
import app.booking.fares.BookingFareStore;
import app.booking.fares.BookingFareStoreFactory;
import app.booking.contacts.ContactsStateHolder;
import app.booking.contacts.ContactsStateHolderFactory;
import app.booking.payment.PaymentFactory;
import app.booking.payment.PaymentSessionManager;
import app.booking.passenger2.BookingRequestFactory;
import app.booking.passenger2.BookingRequestFactoryCreator;
import app.booking.railway.RailwaySeatMapHolder;
import app.booking.railway.RailwaySeatMapHolderFactory;
import app.booking.request.BookingEventListener;
import app.booking.request.BookingRequestTracker;
import app.booking.request.BookingRequestTrackerFactory;
import app.booking.request.BookingService;
import app.booking.request.BookingServiceFactory;
import app.booking.sources.SegmentPriceSource;
import app.booking.vip.VipBookingStore;
import app.booking.vip.VipBookingStoreFactory;
import app.checkout.BaggageHolder;
import app.checkout.CurrencyHolder;
import app.checkout.ExtraServicesHolder;
import app.checkout.FareHolder;
import app.checkout.InsuranceHolder;
import app.checkout.PassengerHolder;
import app.checkout.PromocodeHolder;
import app.checkout.RecordIndexHolder;
import app.checkout.ResultSupplier;
import app.checkout.SeatMapHolder;
import app.checkout.TicketStateHolder;
import app.di.search.CompositeFactory;
import app.di.search.ItineraryStateHolder;
import app.di.search.ServiceFactory;
import app.insurance3.InsuranceMapperFactory;
import app.insurance3.InsuranceStore;
import app.insurance3.InsuranceStoreFactory;
import app.logging.AppLogger;
import app.logging.ExceptionLogger;
import app.main.ApplicationInfo2;
import account.AccountView;
import app.config5.AppConfigRepo;
import banks.cache.BankListHolder;
import banks.cache.BankListHolderProvider;
import booking.BookingCreator;
import booking.passengers.PassengerGroupHolder;
import booking.passengers.PassengerGroupHolderFactory;
import booking.passengers.PassengerGroupMapperProvider;
import booking.quote.BookingQuoteStore;
import booking.quote.BookingQuoteStoreFactory;
import booking.quote.DefaultFactory;
import booking.state.BookingStateStore;
import booking.state.BookingStateStoreFactory;
import booking.token.BookingParamsResolver;
import booking.token.BookingParamsResolverFactory;
import booking.app.AccountTokenProvider;
import booking.app.AccountTokenProviderFactory;
import app.tracking.AuthProvider;
import app.tracking.TrackingContext;
import ru.zenvinex.payment.data.network.ResponseStatus;
import booking.app.AttributionDataProvider;
import booking.app.AttributionDataProviderFactory;
import booking.app.BookingComponent;
import booking.app.BookingConfiguration;
import booking.app.BookingEventStore;
import booking.app.BookingEventStoreHandler;
import booking.app.PaymentConfigAdapter;
import booking.app.PaymentConfigAdapterFactory;
import booking.app.ReserveSeatsHandler;
import booking.app.ReserveSeatsHandlerFactory;
import booking.network.service.BookingCheckingNetworkService;
import booking.network.service.BookingCreateNetworkService;
import booking.network.service.BookingFactory;
import booking.network.service.BookingLoadNetworkService;
import booking.network.service.CancelPayForBookingNetworkService;
import booking.network.service.FaresSearchNetworkService;
import booking.network.service.ItineraryFactory;
import booking.network.service.OrderFactory;
import booking.network.service.PassengerFactory;
import booking.network.service.PayForBookingNetworkService;
import booking.network.service.PricingFactory;
import booking.network.service.ReservationFactory;
import booking.network.service.ReserveSeatsNetworkService;
import booking.network.service.SearchResultsFactory;
import booking.network.service.TicketFactory;
import booking.network.service.VerifyPromocodeNetworkService;
import booking3.ConfirmBookingCommandFactory;
import app.booking.load.AddFareCommand;
import app.booking.load.BookingLoadDispatcher;
import app.booking.load.PaymentMethodCommand;
import promocode2.PromocodeStore;
import promocode2.PromocodeStoreFactory;
import search.params.SearchVariant;
import sbp.banks.GetAvailableSbpBanksNetworkService;
import sbp.banks.GetAvailableSbpBanksNetworkServiceFactory;
import ru.zenvinex.booking.data.network.api.ApiServices;
import ru.zenvinex.booking.data.network.api.ApiServicesFactory;
import ru.zenvinex.booking.data.network.api.BookingCheckingUrlBuilder;
import ru.zenvinex.booking.data.network.api.BookingCheckingUrlBuilderFactory;
import banks.BankRepository;
import payment.PaymentRepository;
import mindboxapi.FeatureComponent;
import baseurl.BaseUrlConfigProvider;
import network.RetrofitFactory;
import environment.AppEnvironmentRepository;
import analytics.logging.AnalyticsEventLogger;
import utm.UtmParamsManager;
import java.util.Set;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

/**
 * Each builder call returns a fresh factory, and each create call on it yields a separate graph
 * with its own DoubleCheck singletons.
 */
public final class AppComponents {
    public static AppComponent.Factory builder() {
        return new ComponentFactory();
    }

    private static final class ComponentFactory implements AppComponent.Factory {
        @Override
        public AppComponent create(final BookingComponent context, final SearchVariant clock, final BookingConfiguration.BookingConfigurationProvider configurationProvider) {
            // Preconditions.checkNotNull throws NullPointerException, so a missing input fails at
            // creation time rather than later, when a provider first reads it.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(clock);
            Preconditions.checkNotNull(configurationProvider);
            return new AppComponentImpl(context, clock, configurationProvider);
        }
    }

    /**
     * Every Provider field is assigned only in initCoreBindings or initFeatureBindings. Each
     * factory captures the earlier fields it is given at construction time, so a field passed
     * before it is assigned would be captured as null.
     */
    private static final class AppComponentImpl implements AppComponent {
        private final AppComponentImpl self = this;

        private Provider<AppLogger> currencyRatesProvider;
        private Provider<AnalyticsEventLogger> sessionProvider;
        private Provider<AppEnvironmentRepository> deviceInfoProvider;
        private Provider<UtmParamsManager> networkProvider;
        private Provider<SearchVariant> dateFormatterProvider;
        private Provider<BookingConfiguration.BookingConfigurationProvider> dateFormatterFactory;
        private Provider<CachedBookingSource> locationStore;
        private Provider<ApiServices> retrofit;
        private Provider<PromocodeStore> currencyStore;
        private Provider<BookingFareStore> settingsRepository;
        private Provider<BookingStateStore> analyticsEvents;
        private Provider<BookingEventStoreHandler> sessionStore;
        private Provider<FaresSearchNetworkService> refundService;
        private Provider<CancelPayForBookingNetworkService> cartService;
        private Provider<BaseUrlConfigProvider> loggerFactory;
        private Provider<GetAvailableSbpBanksNetworkService> paymentFlow;
        private Provider<ResponseStatus> priceRepository;
        private Provider<BookingRequestFactory> cartController;
        private Provider<ExceptionLogger> cartControllerProvider;
        private Provider<ItinerarySource> localeStore;
        private Provider<BookingCheckingNetworkService> trainRepository;
        private Provider<ApplicationInfo2> authProvider;
        private Provider<FeatureComponent> loggerProvider;
        private Provider<PassengerGroupHolder> bookingCache;
        private Provider<AccountView> loggerBindings;
        private Provider<SegmentPriceSource> currencyRatesStore;
        private Provider<PayForBookingNetworkService> orderRepository;
        private Provider<ContactsStateHolder> statusStore;
        private Provider<VipBookingStore> travelerStore;
        private Provider<InsuranceStore> userStore;
        private Provider<BookingRequestTracker> settingsStore;
        private Provider<BookingLoadNetworkService> flightRepository;
        private Provider<VerifyPromocodeNetworkService> hotelRepository;
        private Provider<BookingEventStore> httpClientFactory;
        private Provider<PaymentSessionManager> ticketRepository;
        private Provider<RailwaySeatMapHolder> sessionStoreProvider;
        private Provider<BookingQuoteStore> loyaltyStore;
        private Provider<BookingParamsResolver> bookingParamsResolver;
        private Provider<BookingCreateNetworkService> searchService;
        /**
         * Merged listener set that BookingService receives, built from the single collection
         * contribution held in bookingEventListeners.
         */
        private Provider<Set<BookingEventListener>> seatRepositories;
        private Provider<ReserveSeatsHandler> seatCollectionProvider;
        private Provider<AppConfigRepo> serviceProvider;
        private Provider<RetrofitFactory> apiService;
        private Provider<BookingService> seatRepository;
        private Provider<TrackingContext> priceCalculator;
        private Provider<AuthProvider> bookingCacheProvider;
        private Provider<ReserveSeatsNetworkService> bookingService;
        private Provider<BookingCheckingUrlBuilder> apiService2;
        private Provider<ItineraryStateHolder> searchStore;
        private Provider<Set<BookingEventListener>> bookingEventListeners;
        /**
         * Kept for the methods that build objects on demand outside the provider graph, such as
         * createBookingCreator and createDateFormatter.
         */
        private final BookingComponent context;
        private final SearchVariant clock;

        private void initCoreBindings(final BookingComponent context, final SearchVariant clock, final BookingConfiguration.BookingConfigurationProvider configurationProvider) {
            // The nested assignments build three linked singletons from the inside out: first the
            // BookingEventStore (httpClientFactory), then the handler on top of it (sessionStore),
            // then the request tracker on top of that (settingsStore). The same BookingEventStore
            // is later passed to BookingService and returned by getNetworkConfig.
            settingsStore = DoubleCheck.provider(BookingRequestTrackerFactory.create(sessionStore = DoubleCheck.provider(BookingEventStoreHandlerFactory.create(httpClientFactory = DoubleCheck.provider(BookingEventStoreFactory.create())))));
            // This single BookingStateStore is passed to the network services and to many stores
            // below, so all of them observe one booking state per component.
            analyticsEvents = DoubleCheck.provider(BookingStateStoreFactory.create());
            // InstanceFactory wraps the caller's configuration provider so it can go where a
            // Provider is expected, and its get always returns that same object.
            dateFormatterFactory = InstanceFactory.create(configurationProvider);
            // Needs analyticsEvents, dateFormatterFactory and sessionStore to be assigned already,
            // which the three lines above ensure.
            localeStore = DoubleCheck.provider(ItinerarySourceFactory.create(analyticsEvents, dateFormatterFactory, sessionStore));
            // The component-backed providers read the outside component on every get and cache
            // nothing. Caching comes only from a DoubleCheck wrapper on a consumer, such as
            // retrofit on the next lines.
            apiService = new ApiServiceProvider(context);
            loggerFactory = new ConfigServiceProvider(context);
            // DoubleCheck makes sure ApiServices is built at most once per component, even though
            // its two inputs read the component again on each call.
            retrofit = DoubleCheck.provider(ApiServicesFactory.create(apiService, loggerFactory));
            deviceInfoProvider = new OrderServiceProvider(context);
            sessionProvider = new TicketServiceProvider(context);
            networkProvider = new PaymentServiceProvider(context);
            authProvider = new TravelerServiceProvider(context);
            // Combines the environment, the analytics logger, the UTM manager and the app info
            // from the component. It is not wrapped in DoubleCheck, so nothing here caches it.
            priceCalculator = AttributionDataProviderFactory.create(deviceInfoProvider, sessionProvider, networkProvider, authProvider);
            loggerBindings = new LoggerFactoryProvider(context);
            // Derives the AuthProvider from the account view. The network services below that
            // attach auth receive this provider together with priceCalculator.
            bookingCacheProvider = AccountTokenProviderFactory.create(loggerBindings);
            // Each network service takes retrofit and analyticsEvents, and SecondaryConfigProvider
            // supplies the IO dispatcher for its calls.
            searchService = SearchResultsFactory.create(retrofit, analyticsEvents, priceCalculator, bookingCacheProvider, SecondaryConfigProvider.instance());
            serviceProvider = new SearchServiceProvider(context);
            // This payment config adapter is shared by the SBP banks service on the next line and
            // by PaymentSessionManager in initFeatureBindings.
            priceRepository = PaymentConfigAdapterFactory.create(serviceProvider);
            paymentFlow = GetAvailableSbpBanksNetworkServiceFactory.create(apiService, loggerFactory, BankListHolderProvider.create(), priceRepository);
            refundService = OrderFactory.create(retrofit, analyticsEvents, SecondaryConfigProvider.instance());
            bookingService = PassengerFactory.create(retrofit, analyticsEvents, priceCalculator, bookingCacheProvider, SecondaryConfigProvider.instance());
            // The URL builder uses the same base URL config as ApiServices and is consumed only by
            // the reservation service on the next line.
            apiService2 = BookingCheckingUrlBuilderFactory.create(loggerFactory);
            orderRepository = ReservationFactory.create(retrofit, analyticsEvents, apiService2, priceCalculator, bookingCacheProvider, SecondaryConfigProvider.instance());
            cartService = TicketFactory.create(retrofit, analyticsEvents, SecondaryConfigProvider.instance());
        }

        /**
         * Must run after initCoreBindings. Most factory calls here receive retrofit,
         * analyticsEvents, sessionStore, bookingCacheProvider, priceRepository, loggerFactory,
         * loggerBindings or authProvider, all of which are assigned there.
         */
        private void initFeatureBindings(final BookingComponent context, final SearchVariant clock, final BookingConfiguration.BookingConfigurationProvider configurationProvider) {
            trainRepository = BookingFactory.create(retrofit, analyticsEvents, SecondaryConfigProvider.instance());
            flightRepository = PricingFactory.create(retrofit, analyticsEvents, bookingCacheProvider, SecondaryConfigProvider.instance());
            hotelRepository = ItineraryFactory.create(retrofit, analyticsEvents, sessionStore, SecondaryConfigProvider.instance());
            // This ItineraryStateHolder singleton is reused by ReserveSeatsHandler, BookingService
            // and BookingRequestFactory, and getDeviceInfo returns it too.
            searchStore = DoubleCheck.provider(CompositeFactory.create(analyticsEvents, ServiceFactory.getInstance(), sessionStore));
            settingsRepository = DoubleCheck.provider(BookingFareStoreFactory.create(analyticsEvents, sessionStore));
            statusStore = DoubleCheck.provider(ContactsStateHolderFactory.create(analyticsEvents, sessionStore));
            ticketRepository = DoubleCheck.provider(PaymentFactory.create(analyticsEvents, sessionStore, priceRepository));
            loyaltyStore = DoubleCheck.provider(BookingQuoteStoreFactory.create(analyticsEvents, DefaultFactory.getInstance()));
            userStore = DoubleCheck.provider(InsuranceStoreFactory.create(analyticsEvents, InsuranceMapperFactory.create(), sessionStore));
            travelerStore = DoubleCheck.provider(VipBookingStoreFactory.create(analyticsEvents, sessionStore));
            bookingCache = DoubleCheck.provider(PassengerGroupHolderFactory.create(analyticsEvents, PassengerGroupMapperProvider.create()));
            currencyStore = DoubleCheck.provider(PromocodeStoreFactory.create(sessionStore));
            currencyRatesProvider = new CurrencyProvider(context);
            dateFormatterProvider = InstanceFactory.create(clock);
            // Used only as an input to BookingService. getDispatchers instead builds its own
            // resolver through createSearchStore from the same localeStore and clock.
            bookingParamsResolver = BookingParamsResolverFactory.create(localeStore, dateFormatterProvider);
            sessionStoreProvider = DoubleCheck.provider(RailwaySeatMapHolderFactory.create(analyticsEvents, ItemFactory.obtain()));
            // Adapts the error-logger provider on the line above into an ExceptionLogger provider
            // for ReserveSeatsHandler.
            cartControllerProvider = ExceptionLoggerFactory.fromAppLoggerProvider(currencyRatesProvider);
            loggerProvider = new SettingsProvider(context);
            // Depends on statusStore, loyaltyStore, bookingCache, searchStore and localeStore, so
            // it has to stay after their assignments.
            seatCollectionProvider = DoubleCheck.provider(ReserveSeatsHandlerFactory.create(statusStore, loggerBindings, loyaltyStore, bookingCache, loggerFactory, searchStore, localeStore, cartControllerProvider, authProvider, loggerProvider));
            // SetFactory.builder(0, 1) sizes the builder for zero single-element providers and one
            // collection provider. Its build merges them into the Set handed to BookingService.
            bookingEventListeners = BookingEventListenersFactory.create(seatCollectionProvider);
            // Set of listeners built from a single collection contribution
            seatRepositories = SetFactory.<BookingEventListener>builder(0, 1)
                    .addCollectionProvider(bookingEventListeners)
                    .build();
            // BookingService takes nearly every binding, so it has to come after all of them.
            // PrimaryConfigProvider gives it the main dispatcher, while the network services it
            // uses run with the IO one.
            seatRepository = DoubleCheck.provider(BookingServiceFactory.create(searchService, paymentFlow, refundService, bookingService, orderRepository, cartService, trainRepository, flightRepository, hotelRepository, localeStore, searchStore, settingsRepository, statusStore, ticketRepository, loyaltyStore, userStore, travelerStore, bookingCache, currencyStore, currencyRatesProvider, settingsStore, sessionStore, bookingParamsResolver, sessionStoreProvider, httpClientFactory, seatRepositories, PrimaryConfigProvider.instance()));
            // The last three singletons do not feed BookingService; each needs only the earlier
            // fields it is given.
            cartController = DoubleCheck.provider(BookingRequestFactoryCreator.create(localeStore, searchStore, settingsRepository));
            locationStore = DoubleCheck.provider(CachedBookingSourceFactory.create(analyticsEvents, BookingLocalizationMapperFactory.create()));
            currencyRatesStore = DoubleCheck.provider(SegmentPriceSourceFactory.create(apiService, loggerFactory));
        }

        /**
         * Builds a new BookingCreator on every call from the caller's SearchVariant and the shared
         * ItinerarySource. Both getBookingCreator and getDispatchers use it.
         */
        private BookingCreator createBookingCreator() {
            return new BookingCreator(clock, localeStore.get());
        }

        /**
         * Reads the error logger straight from the component on every call and wraps it with
         * fromErrorLogger. A null logger throws NullPointerException here.
         */
        private ExceptionLogger createDateFormatter() {
            return ExceptionLoggerFactory.fromErrorLogger(Preconditions.checkNotNullFromComponent(context.getErrorLogger()));
        }

        /**
         * Builds a new resolver on every call, bypassing the bookingParamsResolver provider,
         * though from the same ItinerarySource and SearchVariant.
         */
        private BookingParamsResolver createSearchStore() {
            return new BookingParamsResolver(localeStore.get(), clock);
        }

        /**
         * Stores clock and context before wiring, so the on-demand builders can read them, then
         * runs the core pass before the feature pass.
         */
        private AppComponentImpl(final BookingComponent context, final SearchVariant clock, final BookingConfiguration.BookingConfigurationProvider configurationProvider) {
            this.clock = clock;
            this.context = context;
            initCoreBindings(context, clock, configurationProvider);
            initFeatureBindings(context, clock, configurationProvider);
        }

        @Override
        public BookingEventStore getNetworkConfig() {
            // The same BookingEventStore instance that backs sessionStore and is passed to
            // BookingService.
            return httpClientFactory.get();
        }

        @Override
        public CurrencyHolder getAnalytics() {
            // The PassengerGroupHolder singleton, returned as a CurrencyHolder.
            // ReserveSeatsHandler and BookingService receive the same instance.
            return bookingCache.get();
        }

        @Override
        public PassengerHolder getCountriesApi() {
            return travelerStore.get();
        }

        @Override
        public ConfirmBookingCommandFactory getNotifications() {
            // Builds a new factory on every call, but its five arguments are shared singletons, so
            // it works on the same instances that other getters return.
            return new ConfirmBookingCommandFactory(localeStore.get(), ticketRepository.get(), currencyStore.get(), travelerStore.get(), userStore.get());
        }

        @Override
        public BookingService getTicketsApi() {
            return seatRepository.get();
        }

        @Override
        public InsuranceHolder getWatcher() {
            return userStore.get();
        }

        @Override
        public ResultSupplier getSession() {
            // The CachedBookingSource singleton, returned as a ResultSupplier. Nothing else in
            // this graph consumes it.
            return locationStore.get();
        }

        @Override
        public SegmentPriceSource getRetrofitApi() {
            // Built from the component's RetrofitFactory and base URL config, and cached once per
            // component.
            return currencyRatesStore.get();
        }

        @Override
        public SeatMapHolder getAuthStore() {
            // The ContactsStateHolder singleton, also given to ReserveSeatsHandler and
            // BookingService.
            return statusStore.get();
        }

        @Override
        public PromocodeHolder getBookingStore() {
            return currencyStore.get();
        }

        @Override
        public AddFareCommand getCoreSettings() {
            // Builds a new command on every call over the shared BookingFareStore and a freshly
            // wrapped error logger.
            return new AddFareCommand(settingsRepository.get(), createDateFormatter());
        }

        @Override
        public BookingRequestFactory getUrlConfig() {
            return cartController.get();
        }

        @Override
        public BookingRequestTracker getSearchStore() {
            return settingsStore.get();
        }

        @Override
        public SearchVariant getInitParams() {
            // Returns the same SearchVariant reference that was passed to create.
            return clock;
        }

        @Override
        public PaymentRepository getHttpClient() {
            // The PaymentSessionManager singleton, returned as a PaymentRepository. getLocale and
            // getNotifications use the same instance.
            return ticketRepository.get();
        }

        @Override
        public BookingLoadDispatcher getDispatchers() {
            // Each call assembles a new dispatcher. Only BookingService is shared here; the
            // resolver and the creator are built anew.
            return new BookingLoadDispatcher(createSearchStore(), createBookingCreator(), seatRepository.get(), clock);
        }

        @Override
        public PaymentMethodCommand getLocale() {
            // Like getCoreSettings, this builds a new command each time, around the shared payment
            // session manager.
            return new PaymentMethodCommand(ticketRepository.get(), createDateFormatter());
        }

        @Override
        public RecordIndexHolder getProfileStore() {
            return sessionStoreProvider.get();
        }

        @Override
        public BankRepository getAppLogger() {
            // Builds a new BankListHolder on every call, and nothing in this component keeps a
            // reference to it.
            return new BankListHolder();
        }

        @Override
        public ExtraServicesHolder getCache() {
            // The ItinerarySource singleton, returned as an ExtraServicesHolder. It also feeds
            // BookingService, ReserveSeatsHandler, the creators and the resolvers.
            return localeStore.get();
        }

        @Override
        public FareHolder getPreferences() {
            return loyaltyStore.get();
        }

        @Override
        public BaggageHolder getDeviceInfo() {
            return searchStore.get();
        }

        @Override
        public TicketStateHolder getFeatureFlags() {
            return settingsRepository.get();
        }

        @Override
        public BookingCreator getBookingCreator() {
            return createBookingCreator();
        }

        /**
         * The three values the booking flow's activity graph hands out and no caller reads a member
         * of: one of each per component.
         */
        private final request.BookingRequestSource bookingRequestSource = new request.BookingRequestSource() { };

        private final bookingload.BookingLoadState bookingLoadState = new bookingload.BookingLoadState() { };

        private final bookingload.BookingLoadRepository bookingLoadRepository = new bookingload.BookingLoadRepository() { };

        /**
         * The three fields above are created once with the component, so these getters return the
         * same instance on every call.
         */
        @Override
        public request.BookingRequestSource getBookingRequestSource() {
            return bookingRequestSource;
        }

        @Override
        public bookingload.BookingLoadState getBookingLoadState() {
            return bookingLoadState;
        }

        @Override
        public bookingload.BookingLoadRepository getBookingLoadRepository() {
            return bookingLoadRepository;
        }

        /**
         * Each of these providers wraps one BookingComponent getter. get calls that getter anew
         * every time, and checkNotNullFromComponent throws NullPointerException if it returns
         * null.
         */
        private static final class ApiServiceProvider implements Provider<RetrofitFactory> {
            private final BookingComponent component;

            ApiServiceProvider(final BookingComponent component) {
                this.component = component;
            }

            @Override
            public RetrofitFactory get() {
                return Preconditions.checkNotNullFromComponent(component.getAnalyticsFactory());
            }
        }

        private static final class ConfigServiceProvider implements Provider<BaseUrlConfigProvider> {
            private final BookingComponent component;

            ConfigServiceProvider(final BookingComponent component) {
                this.component = component;
            }

            @Override
            public BaseUrlConfigProvider get() {
                // Read by ApiServices, the SBP banks service, the checking URL builder,
                // SegmentPriceSource and ReserveSeatsHandler.
                return Preconditions.checkNotNullFromComponent(component.getBaseConfigUrlProvider());
            }
        }

        private static final class OrderServiceProvider implements Provider<AppEnvironmentRepository> {
            private final BookingComponent component;

            OrderServiceProvider(final BookingComponent component) {
                this.component = component;
            }

            @Override
            public AppEnvironmentRepository get() {
                // One of the four inputs that priceCalculator combines; the same holds for the
                // next three providers.
                return Preconditions.checkNotNullFromComponent(component.getAppEnvironment());
            }
        }

        private static final class TicketServiceProvider implements Provider<AnalyticsEventLogger> {
            private final BookingComponent component;

            TicketServiceProvider(final BookingComponent component) {
                this.component = component;
            }

            @Override
            public AnalyticsEventLogger get() {
                return Preconditions.checkNotNullFromComponent(component.getAnalyticsEventLogger());
            }
        }

        private static final class PaymentServiceProvider implements Provider<UtmParamsManager> {
            private final BookingComponent component;

            PaymentServiceProvider(final BookingComponent component) {
                this.component = component;
            }

            @Override
            public UtmParamsManager get() {
                return Preconditions.checkNotNullFromComponent(component.getUtmParamsManager());
            }
        }

        private static final class TravelerServiceProvider implements Provider<ApplicationInfo2> {
            private final BookingComponent component;

            TravelerServiceProvider(final BookingComponent component) {
                this.component = component;
            }

            @Override
            public ApplicationInfo2 get() {
                // The app info also goes directly to ReserveSeatsHandler, besides feeding
                // priceCalculator.
                return Preconditions.checkNotNullFromComponent(component.getAppInfo());
            }
        }

        private static final class LoggerFactoryProvider implements Provider<AccountView> {
            private final BookingComponent component;

            LoggerFactoryProvider(final BookingComponent component) {
                this.component = component;
            }

            @Override
            public AccountView get() {
                // The account view feeds both the AuthProvider built by
                // AccountTokenProviderFactory and ReserveSeatsHandler.
                return Preconditions.checkNotNullFromComponent(component.getAccount());
            }
        }

        private static final class SearchServiceProvider implements Provider<AppConfigRepo> {
            private final BookingComponent component;

            SearchServiceProvider(final BookingComponent component) {
                this.component = component;
            }

            @Override
            public AppConfigRepo get() {
                // Its result goes to PaymentConfigAdapterFactory, which builds the adapter shared
                // by the payment services.
                return Preconditions.checkNotNullFromComponent(component.getCheckoutRepo());
            }
        }

        private static final class CurrencyProvider implements Provider<AppLogger> {
            private final BookingComponent component;

            CurrencyProvider(final BookingComponent component) {
                this.component = component;
            }

            @Override
            public AppLogger get() {
                // BookingService receives this error logger directly, and ReserveSeatsHandler
                // receives it wrapped as an ExceptionLogger.
                return Preconditions.checkNotNullFromComponent(component.getErrorLogger());
            }
        }

        private static final class SettingsProvider implements Provider<FeatureComponent> {
            private final BookingComponent component;

            SettingsProvider(final BookingComponent component) {
                this.component = component;
            }

            @Override
            public FeatureComponent get() {
                // ReserveSeatsHandler is the only consumer of this feature component in the graph.
                return Preconditions.checkNotNullFromComponent(component.getGalvenorComponent());
            }
        }
    }
}
