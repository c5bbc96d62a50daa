/*
 * Builds the object graph for the order-details screen from one OrderDependencies and one
 * OrderViewModelArgs. builder() returns a factory whose create rejects null arguments and
 * constructs the component. The constructor stores both inputs and runs initialize, which wires
 * the Provider fields before any getter can be called. Several getters build a new object on each
 * call from dependency getters guarded by requireNonNull, so a missing dependency throws
 * NullPointerException only when that object is requested. Providers wrapped with
 * DoubleCheck.provider cache their first result, so those objects are shared across calls on the
 * same component instance only.
 */
package app.booking.orderdetails;

import static java.util.Objects.requireNonNull;
import static dagger.internal.DoubleCheck.provider;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import account.AccountView;
import app.booking3.AirlineNamesProvider;
import app.airlines.AirlinesProviderFactory;
import hosts.BaseUrlProvider;
import app.booking.orderitems.OrderItemsProvider;
import app.booking.refund.RefundableBooking;
import app.order.domain.BookingRepository;
import app.config5.AppConfigRepo;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.RetrofitFactory;
import app.refund.navigation.RefundScreenController;
import resources.ResourceProvider;
import components.OrderChangesComponent;
import ralvenex.RalveNexViewModel;
import booking.mapper.AdditionalServiceMapper;
import booking.mapper.AncillaryServicesMapper;
import booking.mapper.BaggageItemMapper;
import booking.mapper.BonusPriceMapper;
import booking.mapper.MealItemMapper;
import booking.mapper.OrderItemsMapper;
import booking.mapper.RailwayItemMapper;
import booking.mapper.SeatItemMapper;
import booking.orderchanges.OrderChangesFactory;
import booking.orderchanges.OrderChangesViewModel;
import booking.orderchanges.OrderChangesViewModelImpl;
import care.service.CareServiceViewModel;
import care.service.ExternalCommandExecutor;
import dependencies.FeatureDependencies;
import mapper.AddonTypeUiMapper;
import mapper.AdditionalServiceUiMapper;
import app.carriage2.AppliedSeatsMapper;
import online.selvevia.OnlineRegistrationsSource;
import push.settings.PushSettingsPresenter;
import refund.analytics.RefundAnalytics;
import refund.presenter.CheckoutFactory;
import refund.presenter.CheckoutFlow;
import refund.presenter.FlowFactory;
import refund.presenter.FlowProvider;
import refund.presenter.MainFlowFactory;
import refund.presenter.RefundDependencies;
import refund.presenter.RefundPresenter;
import refund.presenter.MainFlowViewModel;
import ru.zenvinex.mainflow.common.view.MainFlowRouter;
import seatselection.di.SeatSelectionComponent;

public final class AppComponentFactory {

    /**
     * Each call returns a new factory that holds no state; only the components it creates hold
     * state.
     */
    public static OrderComponent.Factory builder() {
        return new ComponentBuilderImpl();
    }

    private static final class ComponentBuilderImpl implements OrderComponent.Factory {


        @Override
        public OrderComponent create(OrderDependencies appModule, OrderViewModelArgs activityModule) {
            // Both arguments are checked here, so a null input fails at creation with
            // NullPointerException rather than later inside a getter.
            Preconditions.checkNotNull(appModule);
            Preconditions.checkNotNull(activityModule);
            return new AppComponentImpl(appModule, activityModule);
        }
    }

    /**
     * Each instance is a separate graph: objects cached by its DoubleCheck providers are shared
     * only within that one instance.
     */
    private static final class AppComponentImpl implements OrderComponent {

        /**
         * Supplies every external dependency; each use goes through requireNonNull, so a null
         * result throws NullPointerException at the point of use.
         */
        private final OrderDependencies appModule;

        private final AppComponentImpl self = this;

        /**
         * Passed unchanged as the first argument of every OrderDetailsViewModel built by
         * getSavedState.
         */
        private final OrderViewModelArgs activityModule;

        private AppComponentImpl(OrderDependencies appModuleParam, OrderViewModelArgs activityModuleParam) {


            this.appModule = appModuleParam;
            this.activityModule = activityModuleParam;
            // initialize runs after both fields are set; the adapter providers it creates keep
            // their own reference to the dependencies object.
            initialize(appModuleParam, activityModuleParam);

        }


        /**
         * Returns a new mapper on each call; none of the mapper helpers here cache anything, so
         * every caller gets its own instance.
         */
        private MealItemMapper newDataHelper() {
            return new MealItemMapper(requireNonNull(appModule.getDispatchers()));
        }

        private BaggageItemMapper newAnalyticsHelper() {
            return new BaggageItemMapper(requireNonNull(appModule.getDispatchers()));
        }

        private BonusPriceMapper newTransitHelper() {
            // Needs both the user repository and analytics; if either is null the call throws
            // before the mapper is built.
            return new BonusPriceMapper(requireNonNull(appModule.getUserRepository()), requireNonNull(appModule.getAnalytics()));
        }

        private ExternalCommandExecutor newScheduler() {
            // A fresh executor per call, so each CareServiceViewModel from getResourceProvider
            // gets its own.
            return new ExternalCommandExecutor(requireNonNull(appModule.getActivityResultRegistry()), requireNonNull(appModule.getDateTimeProvider()));
        }

        private AdditionalServiceMapper newSettingsHelper() {
            return new AdditionalServiceMapper(requireNonNull(appModule.getDispatchers()));
        }

        private OrderItemsMapper newPriceHelper() {
            // Assembles the whole order-item mapper tree: new railway, baggage, seat, meal and
            // additional-service mappers, a new AppliedSeatsMapper and a new ancillary mapper.
            // Arguments are evaluated left to right, so a null dispatchers dependency throws in
            // the first nested helper before the rest are built.
            return new OrderItemsMapper(newLocalHelper(), newAnalyticsHelper(), newRouteHelper(), newDataHelper(), requireNonNull(appModule.getDispatchers()), requireNonNull(appModule.getAppSettings()), new AppliedSeatsMapper(), newSettingsHelper(), newBookingHelper());
        }

        private FeatureDependencies newPaymentHelper() {
            // Hands out the push registry as a FeatureDependencies without wrapping it;
            // getSavedState passes it to OrderDetailsViewModel this way.
            return requireNonNull(appModule.getPushRegistry());
        }

        private AdditionalServiceUiMapper newFlowHelper() {
            return new AdditionalServiceUiMapper(requireNonNull(appModule.getDispatchers()), new AddonTypeUiMapper());
        }

        private AncillaryServicesMapper newBookingHelper() {
            // The ancillary mapper gets its own AdditionalServiceUiMapper, which in turn gets a
            // new AddonTypeUiMapper on each call.
            return new AncillaryServicesMapper(newFlowHelper());
        }

        /**
         * Serves the fragment navigator as a MainFlowRouter; the refund flow, main flow and
         * checkout factories all receive this same provider.
         */
        private Provider<MainFlowRouter> viewProvider;

        private RailwayItemMapper newLocalHelper() {
            return new RailwayItemMapper(requireNonNull(appModule.getDispatchers()));
        }

        private SeatItemMapper newRouteHelper() {
            return new SeatItemMapper(requireNonNull(appModule.getDispatchers()));
        }

        private void initialize(final OrderDependencies appModuleParam, final OrderViewModelArgs activityModuleParam) {


            // Order matters here: each factory call below receives the current value of the
            // Provider fields it is given, so a provider must be assigned before any line that
            // passes it, or the factory would be handed null.
            this.viewProvider = new ViewProvider(appModuleParam);
            this.ticketsProvider = new ListProvider(appModuleParam);
            this.addonProvider = new AddonProvider(appModuleParam);
            this.searchFormProvider = new SearchFormProvider(appModuleParam);
            this.priceProvider = new PriceProvider(appModuleParam);
            this.localeProvider = new LocaleProvider(appModuleParam);
            // Takes six providers in this fixed order; the result backs adapterFactoryProvider,
            // which getOrderState reads.
            this.mapFactory = FlowFactory.create(viewProvider, ticketsProvider, addonProvider, searchFormProvider, priceProvider, localeProvider);
            this.adapterFactoryProvider = FlowProvider.provider(mapFactory);
            this.accountProvider = new AccountProvider(appModuleParam);
            this.clientProvider = new ClientProvider(appModuleParam);
            this.currencyProvider = new CurrencyProvider(appModuleParam);
            // The lambda reads clientProvider and currencyProvider only when get() is first
            // called, and DoubleCheck.provider then keeps that one OrderChangesComponent for the
            // life of this component.
            this.routeProvider = provider((Provider<OrderChangesComponent>) () -> new OrderChangesComponent(clientProvider.get(), currencyProvider.get()));
            this.storageProvider = new StorageProvider(appModuleParam);
            this.databaseProvider = new DatabaseProvider(appModuleParam);
            // Combines the account, the cached OrderChangesComponent, the user repository and the
            // push registry providers.
            this.ratesProvider = OrderChangesFactory.create(accountProvider, routeProvider, storageProvider, databaseProvider);
            // The raw cast lets a provider of OrderChangesViewModelImpl serve as a provider of
            // OrderChangesViewModel; the DoubleCheck wrapper makes every getSavedState call on
            // this component receive the same instance.
            this.rateHelperProvider = provider((Provider) ratesProvider);
            this.configProvider = new ConfigProvider(appModuleParam);
            // Cached, so getOrderAnalytics returns a single MainFlowViewModel per component.
            this.routerProvider = provider(MainFlowFactory.create(configProvider, viewProvider));
            this.settingsProvider = new SettingsProvider(appModuleParam);
            this.sessionProvider = new SessionProvider(appModuleParam);
            // Reuses storageProvider, so the user repository getter feeds both the order changes
            // graph and the airline names source.
            this.wizardProvider = AirlinesProviderFactory.create(sessionProvider, storageProvider);
            // Cached, so getOrderRepository returns a single CheckoutFlow per component.
            this.navigatorProvider = provider(CheckoutFactory.create(settingsProvider, viewProvider, wizardProvider));

        }

        private Provider<RefundScreenController> ticketsProvider;

        private Provider<RefundableBooking> addonProvider;

        private Provider<RefundAnalytics> searchFormProvider;

        private Provider<SeatSelectionComponent> priceProvider;

        private Provider<ResourceProvider> localeProvider;

        private FlowFactory mapFactory;

        /**
         * Read only by getOrderState.
         */
        private Provider<RefundPresenter.Factory> adapterFactoryProvider;

        private Provider<AccountView> accountProvider;

        private Provider<RetrofitFactory> clientProvider;

        private Provider<BaseUrlProvider> currencyProvider;

        private Provider<OrderChangesComponent> routeProvider;

        private Provider<AppConfigRepo> storageProvider;

        private Provider<FeatureDependencies> databaseProvider;

        private Provider<OrderChangesViewModelImpl> ratesProvider;

        /**
         * Cached wrapper of ratesProvider; getSavedState is its only reader.
         */
        private Provider<OrderChangesViewModel> rateHelperProvider;

        /**
         * The returned instance may be dropped, as attachOrderFragment does.
         */
        @CanIgnoreReturnValue
        private OrderFragment injectMembers(OrderFragment instance) {
            // The dispatchers dependency is what the fragment receives as its currency tool; a
            // null throws before the fragment field is set.
            ScreenBinder.bindNavigator(instance, requireNonNull(appModule.getDispatchers()));
            return instance;
        }

        private Provider<RalveNexViewModel> configProvider;

        private Provider<MainFlowViewModel> routerProvider;

        private Provider<OnlineRegistrationsSource> settingsProvider;

        private Provider<BookingRepository> sessionProvider;

        private Provider<AirlineNamesProvider> wizardProvider;

        private Provider<CheckoutFlow> navigatorProvider;

        @Override
        public void attachOrderFragment(OrderFragment orderFragment) {
            injectMembers(orderFragment);
        }

        @Override
        public AppConfigRepo getUserSession() {
            // Returns the dependency itself on each call, so every caller shares whatever object
            // appModule hands back.
            return requireNonNull(appModule.getUserRepository());
        }

        @Override
        public PushSettingsPresenter getPictureLoader() {
            return requireNonNull(appModule.getPictureLoader());
        }

        @Override
        public OrderItemsProvider getPaymentHandler() {
            // Builds a new OrderItemsProvider per call, including a complete new mapper tree from
            // newPriceHelper and a new BonusPriceMapper.
            return new OrderItemsProvider(requireNonNull(appModule.getFeatureFlags()), requireNonNull(appModule.getFeedbackSender()), requireNonNull(appModule.getDialogHost()), requireNonNull(appModule.getDispatchers()), newPriceHelper(), newTransitHelper(), requireNonNull(appModule.getCyroviaLoader()));
        }

        @Override
        public RefundPresenter.Factory getOrderState() {
            // Delegates to the provider built from FlowFactory in initialize.
            return adapterFactoryProvider.get();
        }

        @Override
        public RefundDependencies getRouter() {
            // A new RefundDependencies on every call, with its four arguments taken straight from
            // appModule.
            return new RefundDependencies(requireNonNull(appModule.getAccount()), requireNonNull(appModule.getSearchPreferences()), requireNonNull(appModule.getAnalytics()), requireNonNull(appModule.getUserRepository()));
        }

        @Override
        public MainFlowViewModel getOrderAnalytics() {
            // The same instance on every call within this component, because routerProvider is
            // wrapped in DoubleCheck.provider.
            return routerProvider.get();
        }

        @Override
        public CheckoutFlow getOrderRepository() {
            // The same instance on every call within this component, since navigatorProvider is
            // also cached.
            return navigatorProvider.get();
        }

        @Override
        public CareServiceViewModel getResourceProvider() {
            // A new view model with a new executor on every call.
            return new CareServiceViewModel(newScheduler());
        }

        @Override
        public OrderDetailsViewModel getSavedState() {
            // A new OrderDetailsViewModel per call, but its OrderChangesViewModel comes from the
            // cached rateHelperProvider, so all view models from one component share it. The
            // twenty-four arguments are positional and checked left to right, so the first null
            // dependency throws.
            return new OrderDetailsViewModel(activityModule, rateHelperProvider.get(), requireNonNull(appModule.getAccount()), requireNonNull(appModule.getDeviceInfo()), requireNonNull(appModule.getErrorTracker()), requireNonNull(appModule.getNetworkMonitor()), requireNonNull(appModule.getVenueLinkHandler()), requireNonNull(appModule.getFeatureToggles()), requireNonNull(appModule.getUserRepository()), requireNonNull(appModule.getLogger()), requireNonNull(appModule.getFragmentNavigator()), requireNonNull(appModule.getNavigationRouter()), requireNonNull(appModule.getPurchaseInteractor()), requireNonNull(appModule.getCyroviaLoader()), requireNonNull(appModule.getLocationProvider()), requireNonNull(appModule.getFeatureFlags()), requireNonNull(appModule.getFeedbackSender()), requireNonNull(appModule.getHotelSearchListener()), requireNonNull(appModule.getStringLoader()), requireNonNull(appModule.getPreferenceStore()), requireNonNull(appModule.getStringProvider()), newPaymentHelper(), requireNonNull(appModule.getInAppReviewService()), requireNonNull(appModule.getAppEnvironment()));
        }

        /**
         * Adapts one appModule getter to javax.inject.Provider: get() calls the getter anew each
         * time and caches nothing, so the result follows whatever appModule returns. Each provider
         * class below follows this pattern with a different getter.
         */
        private static final class ViewProvider implements Provider<MainFlowRouter> {

            private final OrderDependencies component;

            ViewProvider(OrderDependencies component) {
                this.component = component;
            }

            @Override
            public MainFlowRouter get() {
                return requireNonNull(component.getFragmentNavigator());
            }
        }

        private static final class ListProvider implements Provider<RefundScreenController> {

            private final OrderDependencies component;

            ListProvider(OrderDependencies component) {
                this.component = component;
            }

            @Override
            public RefundScreenController get() {
                return requireNonNull(component.getDateFormatter());
            }
        }

        private static final class AddonProvider implements Provider<RefundableBooking> {

            private final OrderDependencies component;

            AddonProvider(OrderDependencies component) {
                this.component = component;
            }

            @Override
            public RefundableBooking get() {
                return requireNonNull(component.getLocationProvider());
            }
        }

        private static final class SearchFormProvider implements Provider<RefundAnalytics> {

            private final OrderDependencies component;

            SearchFormProvider(OrderDependencies component) {
                this.component = component;
            }

            @Override
            public RefundAnalytics get() {
                return requireNonNull(component.getPermissionChecker());
            }
        }

        private static final class PriceProvider implements Provider<SeatSelectionComponent> {

            private final OrderDependencies component;

            PriceProvider(OrderDependencies component) {
                this.component = component;
            }

            @Override
            public SeatSelectionComponent get() {
                return requireNonNull(component.getClipboardManager());
            }
        }

        private static final class LocaleProvider implements Provider<ResourceProvider> {

            private final OrderDependencies component;

            LocaleProvider(OrderDependencies component) {
                this.component = component;
            }

            @Override
            public ResourceProvider get() {
                return requireNonNull(component.getExperiments());
            }
        }

        private static final class AccountProvider implements Provider<AccountView> {

            private final OrderDependencies component;

            AccountProvider(OrderDependencies component) {
                this.component = component;
            }

            @Override
            public AccountView get() {
                return requireNonNull(component.getAccount());
            }
        }

        private static final class ClientProvider implements Provider<RetrofitFactory> {

            private final OrderDependencies component;

            ClientProvider(OrderDependencies component) {
                this.component = component;
            }

            @Override
            public RetrofitFactory get() {
                return requireNonNull(component.getTimeProvider());
            }
        }

        private static final class CurrencyProvider implements Provider<BaseUrlProvider> {

            private final OrderDependencies component;

            CurrencyProvider(OrderDependencies component) {
                this.component = component;
            }

            @Override
            public BaseUrlProvider get() {
                return requireNonNull(component.getLinkHandler());
            }
        }

        private static final class StorageProvider implements Provider<AppConfigRepo> {

            private final OrderDependencies component;

            StorageProvider(OrderDependencies component) {
                this.component = component;
            }

            @Override
            public AppConfigRepo get() {
                // Uses the same getter as getUserSession, so both routes reach the same user
                // repository dependency.
                return requireNonNull(component.getUserRepository());
            }
        }

        private static final class DatabaseProvider implements Provider<FeatureDependencies> {

            private final OrderDependencies component;

            DatabaseProvider(OrderDependencies component) {
                this.component = component;
            }

            @Override
            public FeatureDependencies get() {
                // Uses the same getter as newPaymentHelper.
                return requireNonNull(component.getPushRegistry());
            }
        }

        private static final class ConfigProvider implements Provider<RalveNexViewModel> {

            private final OrderDependencies component;

            ConfigProvider(OrderDependencies component) {
                this.component = component;
            }

            @Override
            public RalveNexViewModel get() {
                return requireNonNull(component.getCurrencyFormatter());
            }
        }

        private static final class SettingsProvider implements Provider<OnlineRegistrationsSource> {

            private final OrderDependencies component;

            SettingsProvider(OrderDependencies component) {
                this.component = component;
            }

            @Override
            public OnlineRegistrationsSource get() {
                return requireNonNull(component.getRemoteConfig());
            }
        }

        private static final class SessionProvider implements Provider<BookingRepository> {

            private final OrderDependencies component;

            SessionProvider(OrderDependencies component) {
                this.component = component;
            }

            @Override
            public BookingRepository get() {
                // Reads getFeatureFlags, which getPaymentHandler and getSavedState also pass on
                // directly.
                return requireNonNull(component.getFeatureFlags());
            }
        }
    }


}
