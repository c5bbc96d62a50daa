/*
 * Builds the seat selection dependency graph for one fragment out of a SearchDeps object.
 * factory() returns a factory whose create() rejects null arguments and constructs the component.
 * The component's constructor wires all provider fields in initialize(), in an order where each
 * provider exists before the factories that take it. Providers wrapped in DoubleCheck yield one
 * instance per component, while the small nested providers call a SearchDeps getter on every get()
 * and throw NullPointerException on a null result. The component then serves accessor calls and
 * fills a SeatSelectionFragment from that graph.
 */
package app.component7;

import androidx.fragment.app.Fragment;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import analytics.Analytics;

import app.booking2.BookingApi;
import app.booking2.OrderSource;
import app.booking2.SeatListProvider;
import app.booking2.SeatSelector;

import app.cart2.CartStore;
import app.cart2.QueryFactory;

import app.checkout.api.CheckoutApiProvider;

import solvaria.api.CheckoutApiService;

import app.config5.AppConfigRepo;

import app.filters.FilterStore;
import seatprice.Step2SeatSelectionMinPriceUseCase;

import currency.CurrencyTool;

import app.di.network.ClientFactory;
import app.di.network.ControllerFactory;
import app.di.network.ProcessorFactory;
import app.di.network.RepositoryFactory;
import app.di.network.SeatProductsProvider;
import app.di.network.SeatSelectionState;
import app.di.network.SeatStep2Tracker;
import app.di.network.SegmentsInquiry;

import app.locale.LocaleSettingSupplier;

import app.logging.AppLogger;
import app.logging.LoadingState;

import app.navigation.core.Navigator;
import app.navigation.core.RouterHolder;

import baseurl.BaseUrlConfig;
import baseurl.BaseUrlConfigProvider;

import network.RetrofitFactory;

import hosts.BaseUrlProvider;

import app.drarevan.picking.SeatSelectionStore;
import app.drarevan.picking.SeatSelectionStoreFactory;

import app.seats.SeatsSelectionCallbacks;
import app.seats.SeatsSelectionRouter;

import app.seats3.SeatSelectionNavigator;
import app.seats3.SeatSelectionRouter;

import app.seatselection.di.BaseUrlConfigFactory;
import app.seatselection.di.BookingApiModule_ProvideBookingApiFactory;
import app.seatselection.di.CheckoutApiModule_ProvideCheckoutApiFactory;
import app.seatselection.di.CheckoutApiServiceModule_ProvideServiceFactory;
import app.seatselection.di.NavigatorModule_ProvideNavigatorFactory;
import app.seatselection.di.RetrofitApiModule_ProvideApiFactory;
import app.seatselection.di.RouterHolderModule_ProvideRouterHolderFactory;
import app.seatselection.di.SeatSelectionRouterModule_ProvideRouterFactory;

import app.seatselection.galvero.SeatSelectionGalveRoInteractor;
import app.seatselection.galvero.SeatSelectionGalveRoInteractorFactory;
import app.seatselection.galvero.SeatSelectionGalveRoInteractorImpl;

import app.seatselection3.SeatSelectionFragment;
import app.seatselection.ui.SeatSelectionFragment_Injector;

import app.selection.SelectionController;
import app.selection.SelectionOption;


import booking.core.CartRepository;
import booking.core.CartSource;
import booking.core.ProductCategoryRepository;

import booking.source.BookingDataSource;

import checkout.CheckoutSeatSelectionUseCase;

import payment.PaymentRepository;

import seatmap.api.SeatMapApi;

/**
 * Holds no state; its single static method returns a fresh factory on each call.
 */
public final class ComponentBuilder {
    public static SearchScreen.Factory factory() {
        return new SearchScreenFactory();
    }

    private static final class SearchScreenFactory implements SearchScreen.Factory {
        @Override
        public SearchScreen create(SearchDeps searchDeps, Fragment fragment) {
            // Both checks throw a NullPointerException before any wiring starts, so a component
            // never holds a null deps object or a null fragment.
            Preconditions.checkNotNull(searchDeps);
            Preconditions.checkNotNull(fragment);
            return new SearchScreenImpl(searchDeps, fragment);
        }
    }

    /**
     * One instance per create() call, and the memoized providers below are scoped to that
     * instance, so two components built from the same deps get separate cart stores, routers and
     * APIs.
     */
    private static final class SearchScreenImpl implements SearchScreen {
        /**
         * Providers wrapped in DoubleCheck in initialize() return one instance per component; the
         * others fetch or build a value on every get().
         */
        private dagger.internal.Provider<CheckoutApiProvider> themeProvider;
        private dagger.internal.Provider<SeatProductsProvider> repositoryProvider;
        private dagger.internal.Provider<Navigator> eventBusProvider;
        private dagger.internal.Provider<Analytics> contextProvider;
        private dagger.internal.Provider<RouterHolder<SeatSelectionRouter>> listenerSetProvider;
        private dagger.internal.Provider<SeatSelectionRouter> presenterProvider;
        private dagger.internal.Provider<SeatsSelectionCallbacks> networkProvider;
        private dagger.internal.Provider<AppLogger> clockProvider;
        private dagger.internal.Provider<ProductCategoryRepository> sessionProvider;
        private dagger.internal.Provider<CartRepository> preferencesProvider;
        private dagger.internal.Provider<CartSource> configProvider;
        private dagger.internal.Provider<CartStore> storeProvider;
        private dagger.internal.Provider<OrderSource> navigatorProvider;
        private dagger.internal.Provider<SeatSelectionStore> viewModelProvider;
        private dagger.internal.Provider<SegmentsInquiry> uiProvider;
        private dagger.internal.Provider<Step2SeatSelectionMinPriceUseCase> mileageCardProvider;
        private dagger.internal.Provider<SeatStep2Tracker> sourceProvider;
        private dagger.internal.Provider<SeatSelectionState> mapperProvider;
        private dagger.internal.Provider<SeatSelectionGalveRoInteractorImpl> cacheProvider;
        private dagger.internal.Provider<RetrofitFactory> loggerProvider;
        private dagger.internal.Provider<BaseUrlProvider> resourcesProvider;
        private dagger.internal.Provider<SeatMapApi> binderProvider;
        private dagger.internal.Provider<BookingApi> coordinatorProvider;
        private dagger.internal.Provider<BaseUrlConfigProvider> featureFlagsProvider;
        private dagger.internal.Provider<BaseUrlConfig> flagProvider;
        private dagger.internal.Provider<SeatsSelectionRouter> seatsSelectionRouterProvider;
        private dagger.internal.Provider<CheckoutApiService> checkoutApiServiceProvider;
        /**
         * Created together with the component and returned by loadingState(), so all callers of
         * this component share one LoadingState.
         */
        private final LoadingState loadingState = new LoadingState();
        private final SearchScreenImpl componentImpl = this;
        /**
         * The SearchDeps passed to create(); the accessor methods read it directly on each call.
         */
        private final SearchDeps module;
        private final Fragment fragment;

        /**
         * Order matters: every factory call takes providers that earlier lines have already
         * assigned, so moving a line above the assignment of a provider it reads would pass null
         * into that factory.
         */
        private void initialize(SearchDeps searchDeps, Fragment fragment) {
            // The nested assignments run inside out: contextProvider reads Analytics from deps,
            // the memoized router holder is built over it, and the memoized SeatSelectionRouter is
            // built over the holder; the navigator below reuses the same holder.
            this.presenterProvider = DoubleCheck.provider(SeatSelectionRouterModule_ProvideRouterFactory.create(this.listenerSetProvider = DoubleCheck.provider(RouterHolderModule_ProvideRouterHolderFactory.create(this.contextProvider = new AnalyticsProvider(searchDeps)))));
            // These deps-backed providers are not memoized; each get() calls the matching
            // SearchDeps getter again.
            this.networkProvider = new SeatsCallbacksProvider(searchDeps);
            this.clockProvider = new EventLoggerProvider(searchDeps);
            this.sessionProvider = new ProductCategoryRepositoryProvider(searchDeps);
            this.preferencesProvider = new CartRepositoryProvider(searchDeps);
            this.configProvider = new CartSourceProvider(searchDeps);
            // One CartStore per component, built from the event logger, product category
            // repository, cart repository and cart source; the same instance is returned as
            // SeatSelector and SeatListProvider and feeds several providers below.
            this.storeProvider = DoubleCheck.provider(QueryFactory.create(this.clockProvider, this.sessionProvider, this.preferencesProvider, this.configProvider));
            this.navigatorProvider = new OrderSourceProvider(searchDeps);
            // Kept in a local so the same memoized SeatSelectionStore provider goes into the
            // segments inquiry and, through viewModelProvider, into the seat selection state.
            dagger.internal.Provider<SeatSelectionStore> b = DoubleCheck.provider(SeatSelectionStoreFactory.create(this.navigatorProvider));
            this.viewModelProvider = b;
            // The segments inquiry combines the cart store, the seat selection store and the order
            // source; the min price use case and the step 2 tracker are both built on it.
            this.uiProvider = DoubleCheck.provider(RepositoryFactory.create(this.storeProvider, b, this.navigatorProvider));
            // Not memoized: each get() makes a new min price use case, but all of them wrap the
            // one memoized segments inquiry.
            this.mileageCardProvider = new MileageCardProvider(this.uiProvider);
            // storeProvider goes in through a raw-type cast, so the compiler does not check its
            // element type against this factory's parameter.
            this.sourceProvider = DoubleCheck.provider(ControllerFactory.create(this.networkProvider, this.uiProvider, this.mileageCardProvider, (dagger.internal.Provider) this.storeProvider));
            this.mapperProvider = DoubleCheck.provider(ProcessorFactory.create(this.storeProvider, this.viewModelProvider));
            // The cart store provider fills two parameters of the interactor factory; together
            // with the seat selection state, this gives one interactor per component, returned by
            // both interactor accessors.
            this.cacheProvider = DoubleCheck.provider(SeatSelectionGalveRoInteractorFactory.create(this.storeProvider, this.storeProvider, this.mapperProvider));
            this.loggerProvider = new RetrofitFactoryProvider(searchDeps);
            BaseUrlProviderFactory baseUrlProviderFactory = new BaseUrlProviderFactory(searchDeps);
            this.resourcesProvider = baseUrlProviderFactory;
            // The seat map API is built once from the Retrofit factory and the alternate base URL
            // provider read from deps; the booking API on the next line is built once on top of
            // it.
            this.binderProvider = DoubleCheck.provider(RetrofitApiModule_ProvideApiFactory.create(this.loggerProvider, baseUrlProviderFactory));
            this.coordinatorProvider = DoubleCheck.provider(BookingApiModule_ProvideBookingApiFactory.create(this.binderProvider));
            this.featureFlagsProvider = new BaseUrlConfigProviderFactory(searchDeps);
            // Not wrapped in DoubleCheck here, unlike the checkout API provider built from it on
            // the next line.
            this.flagProvider = BaseUrlConfigFactory.create(this.featureFlagsProvider);
            this.themeProvider = DoubleCheck.provider(CheckoutApiModule_ProvideCheckoutApiFactory.create(this.loggerProvider, this.flagProvider));
            // The seat products provider is built once from the cart store and backs both
            // seatProductsProvider() and the checkout use case.
            this.repositoryProvider = DoubleCheck.provider(ClientFactory.create(this.storeProvider));
            // Uses the same memoized router holder as presenterProvider, so the navigator and the
            // router share one holder.
            this.eventBusProvider = DoubleCheck.provider(NavigatorModule_ProvideNavigatorFactory.create(this.listenerSetProvider));
            this.seatsSelectionRouterProvider = new SeatsSelectionRouterProvider(searchDeps);
            this.checkoutApiServiceProvider = CheckoutApiServiceModule_ProvideServiceFactory.create(this.themeProvider);
        }

        /**
         * Fills four fields in a fixed order: the memoized navigator, a new
         * SeatSelectionNavigator, the memoized router, then the result callback from deps; a null
         * callback throws NullPointerException after the first three are already set.
         */
        @CanIgnoreReturnValue
        private SeatSelectionFragment injectFragment(SeatSelectionFragment seatSelectionFragment) {
            SeatSelectionFragment_Injector.injectNavigator(seatSelectionFragment, this.eventBusProvider.get());
            SeatSelectionFragment_Injector.injectRouter(seatSelectionFragment, seatSelectionNavigator());
            SeatSelectionFragment_Injector.injectExternalRouter(seatSelectionFragment, this.presenterProvider.get());
            SeatSelectionFragment_Injector.injectResultCallback(seatSelectionFragment, Preconditions.checkNotNullFromComponent(this.module.getResultCallback()));
            return seatSelectionFragment;
        }

        /**
         * Built anew on each call from the memoized router, the fragment given to create() rather
         * than the one being injected, and the log from deps.
         */
        private SeatSelectionNavigator seatSelectionNavigator() {
            return new SeatSelectionNavigator(this.presenterProvider.get(), this.fragment, Preconditions.checkNotNullFromComponent(this.module.getLog()));
        }

        /**
         * Like the other deps accessors, this returns the deps value on each call and throws
         * NullPointerException if the getter returns null.
         */
        @Override
        public BookingDataSource bookingDataSource() {
            return Preconditions.checkNotNullFromComponent(this.module.getBookingDataSource());
        }

        @Override
        public CartSource cartSource() {
            return Preconditions.checkNotNullFromComponent(this.module.getCartSource());
        }

        @Override
        public AppLogger analyticsAppLogger() {
            return Preconditions.checkNotNullFromComponent(this.module.getEventLogger());
        }

        @Override
        public LocaleSettingSupplier getDispatchers() {
            return Preconditions.checkNotNullFromComponent(this.module.getLocaleSettingSupplier());
        }

        /**
         * Reads the same deps getter as currencyTool(), so both accessors return whatever
         * getCurrencyTool() returns.
         */
        @Override
        public CurrencyTool getNetworkClient() {
            return Preconditions.checkNotNullFromComponent(this.module.getCurrencyTool());
        }

        /**
         * Returns nothing; the fragment passed in is filled in place, while the navigator it
         * receives keeps the fragment passed to create().
         */
        @Override
        public void inject(SeatSelectionFragment seatSelectionFragment) {
            injectFragment(seatSelectionFragment);
        }

        @Override
        public AppConfigRepo appConfigRepo() {
            return Preconditions.checkNotNullFromComponent(this.module.getAppConfigRepo());
        }

        /**
         * Reads the same deps getter as orderSource().
         */
        @Override
        public OrderSource getBookingRepository() {
            return Preconditions.checkNotNullFromComponent(this.module.getOrderSource());
        }

        @Override
        public Analytics getLocalStorage() {
            return Preconditions.checkNotNullFromComponent(this.module.getAnalytics());
        }

        @Override
        public SelectionOption getPreferences() {
            return Preconditions.checkNotNullFromComponent(this.module.getSelectionOption());
        }

        @Override
        public SeatsSelectionRouter seatsSelectionRouter() {
            return Preconditions.checkNotNullFromComponent(this.module.getSeatsSelectionRouter());
        }

        /**
         * Calls the module's provideService on the memoized checkout API provider on every call;
         * whether the service is a new object depends on that module method.
         */
        @Override
        public CheckoutApiService checkoutApiService() {
            return CheckoutApiServiceModule_ProvideServiceFactory.provideService(this.themeProvider.get());
        }

        /**
         * Returns the same memoized instance as seatSelectionGalveRoInteractor().
         */
        @Override
        public SeatSelectionGalveRoInteractor getSeatMapApi() {
            // Exposes the Impl provider through the SeatSelectionGalveRoInteractor interface.
            return this.cacheProvider.get();
        }

        /**
         * Reads getLog(), which is a different getter from the getEventLogger() read by
         * analyticsAppLogger() and passed to the cart store.
         */
        @Override
        public AppLogger appLogger() {
            return Preconditions.checkNotNullFromComponent(this.module.getLog());
        }

        @Override
        public SeatsSelectionCallbacks seatsSelectionCallbacks() {
            return Preconditions.checkNotNullFromComponent(this.module.getSeatsSelectionCallbacks());
        }

        @Override
        public ProductCategoryRepository journeyRepository() {
            return Preconditions.checkNotNullFromComponent(this.module.getProductCategoryRepository());
        }

        @Override
        public SelectionController getSearchApi() {
            // The seat-selection router serves as SelectionController here and in
            // selectionController().
            return this.presenterProvider.get();
        }

        /**
         * Each call returns a new use case, because mileageCardProvider is not memoized.
         */
        @Override
        public Step2SeatSelectionMinPriceUseCase step2SeatSelectionMinPriceUseCase() {
            return this.mileageCardProvider.get();
        }

        @Override
        public BaseUrlProvider baseUrlProvider() {
            return Preconditions.checkNotNullFromComponent(this.module.getBaseUrlProvider());
        }

        @Override
        public CartRepository cartRepository() {
            return Preconditions.checkNotNullFromComponent(this.module.getCartRepository());
        }

        @Override
        public SelectionController selectionController() {
            return this.presenterProvider.get();
        }

        @Override
        public SeatSelector seatSelector() {
            // The cart store provider also backs seatListProvider() and getConfigProvider().
            return this.storeProvider.get();
        }

        @Override
        public SeatListProvider seatListProvider() {
            return this.storeProvider.get();
        }

        /**
         * One instance per component, and the same instance that checkoutSeatSelectionUseCase()
         * binds to.
         */
        @Override
        public SeatProductsProvider seatProductsProvider() {
            return this.repositoryProvider.get();
        }

        /**
         * The memoized booking API, built over the memoized seat map API.
         */
        @Override
        public BookingApi bookingApi() {
            return this.coordinatorProvider.get();
        }

        @Override
        public FilterStore getPaymentApi() {
            return Preconditions.checkNotNullFromComponent(this.module.getFilterStore());
        }

        /**
         * The memoized step 2 tracker, built over the callbacks, the segments inquiry, the min
         * price use case and the cart store.
         */
        @Override
        public SeatStep2Tracker getSessionManager() {
            return this.sourceProvider.get();
        }

        @Override
        public CartStore getConfigProvider() {
            return this.storeProvider.get();
        }

        @Override
        public CurrencyTool currencyTool() {
            return Preconditions.checkNotNullFromComponent(this.module.getCurrencyTool());
        }

        @Override
        public OrderSource orderSource() {
            return Preconditions.checkNotNullFromComponent(this.module.getOrderSource());
        }

        @Override
        public SeatSelectionGalveRoInteractor seatSelectionGalveRoInteractor() {
            return this.cacheProvider.get();
        }

        @Override
        public SeatSelectionRouter seatSelectionRouter() {
            return this.presenterProvider.get();
        }

        /**
         * The method reference is bound when this method runs, to the memoized seat products
         * provider, so every returned use case calls products on that same instance.
         */
        @Override
        public CheckoutSeatSelectionUseCase checkoutSeatSelectionUseCase() {
            // The picked seats are booked by the seat products' cart sync (save, then add_items).
            return this.repositoryProvider.get()::products;
        }

        @Override
        public PaymentRepository paymentRepository() {
            return Preconditions.checkNotNullFromComponent(this.module.getPaymentRepository());
        }

        @Override
        public LoadingState loadingState() {
            return this.loadingState;
        }

        /**
         * Stores deps and fragment first so the accessors and seatSelectionNavigator() can use
         * them once initialize() has wired the providers.
         */
        private SearchScreenImpl(SearchDeps searchDeps, Fragment fragment) {
            this.module = searchDeps;
            this.fragment = fragment;
            initialize(searchDeps, fragment);
        }

        /**
         * Re-reads deps.getAnalytics() on every get() and throws NullPointerException when it
         * returns null; the other deps-backed providers below follow the same pattern with their
         * own getters.
         */
        private static final class AnalyticsProvider implements dagger.internal.Provider<Analytics> {
            private final SearchDeps deps;

            AnalyticsProvider(SearchDeps searchDeps) {
                this.deps = searchDeps;
            }

            @Override
            public Analytics get() {
                return Preconditions.checkNotNullFromComponent(this.deps.getAnalytics());
            }
        }

        private static final class SeatsCallbacksProvider implements dagger.internal.Provider<SeatsSelectionCallbacks> {
            private final SearchDeps deps;

            SeatsCallbacksProvider(SearchDeps searchDeps) {
                this.deps = searchDeps;
            }

            @Override
            public SeatsSelectionCallbacks get() {
                return Preconditions.checkNotNullFromComponent(this.deps.getSeatsSelectionCallbacks());
            }
        }

        /**
         * Gives the cart store its logger from getEventLogger(), not getLog().
         */
        private static final class EventLoggerProvider implements dagger.internal.Provider<AppLogger> {
            private final SearchDeps deps;

            EventLoggerProvider(SearchDeps searchDeps) {
                this.deps = searchDeps;
            }

            @Override
            public AppLogger get() {
                return Preconditions.checkNotNullFromComponent(this.deps.getEventLogger());
            }
        }

        private static final class ProductCategoryRepositoryProvider implements dagger.internal.Provider<ProductCategoryRepository> {
            private final SearchDeps deps;

            ProductCategoryRepositoryProvider(SearchDeps searchDeps) {
                this.deps = searchDeps;
            }

            @Override
            public ProductCategoryRepository get() {
                return Preconditions.checkNotNullFromComponent(this.deps.getProductCategoryRepository());
            }
        }

        private static final class CartRepositoryProvider implements dagger.internal.Provider<CartRepository> {
            private final SearchDeps deps;

            CartRepositoryProvider(SearchDeps searchDeps) {
                this.deps = searchDeps;
            }

            @Override
            public CartRepository get() {
                return Preconditions.checkNotNullFromComponent(this.deps.getCartRepository());
            }
        }

        private static final class CartSourceProvider implements dagger.internal.Provider<CartSource> {
            private final SearchDeps deps;

            CartSourceProvider(SearchDeps searchDeps) {
                this.deps = searchDeps;
            }

            @Override
            public CartSource get() {
                return Preconditions.checkNotNullFromComponent(this.deps.getCartSource());
            }
        }

        /**
         * Shared by the seat selection store and the segments inquiry; each reads the order source
         * from deps through it.
         */
        private static final class OrderSourceProvider implements dagger.internal.Provider<OrderSource> {
            private final SearchDeps deps;

            OrderSourceProvider(SearchDeps searchDeps) {
                this.deps = searchDeps;
            }

            @Override
            public OrderSource get() {
                return Preconditions.checkNotNullFromComponent(this.deps.getOrderSource());
            }
        }

        /**
         * Unlike the others, builds the min price use case over this graph's segments inquiry on
         * every get(); the deps hold none.
         */
        private static final class MileageCardProvider implements dagger.internal.Provider<Step2SeatSelectionMinPriceUseCase> {
            /**
             * The memoized segments inquiry, so every use case wraps the same instance.
             */
            private final dagger.internal.Provider<SegmentsInquiry> inquiry;

            MileageCardProvider(dagger.internal.Provider<SegmentsInquiry> inquiryProvider) {
                this.inquiry = inquiryProvider;
            }

            @Override
            public Step2SeatSelectionMinPriceUseCase get() {
                return new Step2SeatSelectionMinPriceUseCase(this.inquiry.get());
            }
        }

        private static final class SeatsSelectionRouterProvider implements dagger.internal.Provider<SeatsSelectionRouter> {
            private final SearchDeps deps;

            SeatsSelectionRouterProvider(SearchDeps searchDeps) {
                this.deps = searchDeps;
            }

            @Override
            public SeatsSelectionRouter get() {
                return Preconditions.checkNotNullFromComponent(this.deps.getSeatsSelectionRouter());
            }
        }

        /**
         * Supplies the Retrofit factory to both the seat map API and the checkout API provider.
         */
        private static final class RetrofitFactoryProvider implements dagger.internal.Provider<RetrofitFactory> {
            private final SearchDeps deps;

            RetrofitFactoryProvider(SearchDeps searchDeps) {
                this.deps = searchDeps;
            }

            @Override
            public RetrofitFactory get() {
                return Preconditions.checkNotNullFromComponent(this.deps.getRetrofitFactory());
            }
        }

        /**
         * Feeds the seat map API in initialize(), while the baseUrlProvider() accessor reads
         * getBaseUrlProvider() from deps directly.
         */
        private static final class BaseUrlProviderFactory implements dagger.internal.Provider<BaseUrlProvider> {
            private final SearchDeps deps;

            BaseUrlProviderFactory(SearchDeps searchDeps) {
                this.deps = searchDeps;
            }

            @Override
            public BaseUrlProvider get() {
                // Reads deps.getAlternateBaseUrlProvider(), not getBaseUrlProvider(), which getResources()
                // uses.
                return Preconditions.checkNotNullFromComponent(this.deps.getAlternateBaseUrlProvider());
            }
        }

        /**
         * Read through BaseUrlConfigFactory to build the config passed to the checkout API
         * provider.
         */
        private static final class BaseUrlConfigProviderFactory implements dagger.internal.Provider<BaseUrlConfigProvider> {
            private final SearchDeps deps;

            BaseUrlConfigProviderFactory(SearchDeps searchDeps) {
                this.deps = searchDeps;
            }

            @Override
            public BaseUrlConfigProvider get() {
                return Preconditions.checkNotNullFromComponent(this.deps.getBaseUrlConfigProvider());
            }
        }
    }
}
