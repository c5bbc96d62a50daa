/*
 * Builds and wires the dependency graph that injects CalreNiaFragment. builder() returns
 * BuilderImpl, whose create rejects null arguments and constructs AppComponent, and the
 * AppComponent constructor fills every provider field in two passes, initFirst then initSecond.
 * Later factories are handed provider fields assigned earlier, so the assignment order follows the
 * graph's dependency order. Values owned by ComponentDependencies are read through small
 * pass-through providers on each get(), while graph-built objects come from factories wrapped in
 * DoubleCheck, so each is created once per component. inject hands the cached
 * ReserveSeatsViewModel provider and the currency tool to the fragment's members injector.
 */
package app.component;

import app.passenger.CalreNiaFragment;
import app.passenger.CalreNiaMembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.cart2.CartStore;
import app.cart2.QueryFactory;

import calrenia.store.AircraftPopulator;
import calrenia.store.AircraftPopulatorFactory;
import calrenia.store.AircraftSchemeProvider;
import calrenia.store.AircraftSchemeProviderFactory;
import calrenia.store.CalreNiaStore;
import calrenia.store.CalreNiaStoreFactory;
import calrenia.store.SeatProductsProvider;
import calrenia.store.SeatProductsProviderFactory;
import calrenia.store.SelectionStateFactory;
import calrenia.store.SelectionStateProvider;
import calrenia.store.SunPercentageFactory;
import calrenia.store.SunPercentageProvider;
import calrenia.store.TargetPricesFactory;
import calrenia.store.TargetPricesProvider;

import app.drarevan.picking.FlowStore;
import app.drarevan.picking.FlowStoreFactory;
import app.drarevan.picking.PickCoordinator;
import app.drarevan.picking.PickCoordinatorFactory;
import app.drarevan.picking.SeatSelectionStore;
import app.drarevan.picking.SeatSelectionStoreFactory;

import app.di.network.LormeToPresenter;
import app.di.network.RepositoryFactory;
import app.di.network.SegmentsInquiry;
import app.di.network.SyncServiceFactory;

import app.drarevan.ReserveSeatsViewModel;
import app.drarevan.ReserveSeatsViewModelFactory;

import app.logging.AppLogger;
import app.logging.ExceptionLogger;
import app.config5.AppConfigRepo;
import app.seats.SeatsSelectionCallbacks;
import app.seats.SeatsSelectionRouter;
import app.seats3.SeatSelectionRouter;
import app.booking2.BookingApi;
import app.booking2.OrderSource;
import app.booking2.SeatListProvider;
import app.booking2.SeatSelector;
import booking.core.CartRepository;
import booking.core.CartSource;
import booking.core.ProductCategoryRepository;
import booking.source.BookingDataSource;
import checkout.CheckoutSeatSelectionUseCase;
import seatprice.Step2SeatSelectionMinPriceUseCase;
import solvaria.api.CheckoutApiService;
import app.seatselection.galvero.SeatSelectionGalveRoInteractor;
import hosts.BaseUrlProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point: callers get a binder factory from builder() and pass it the dependencies and
 * initial params to obtain one wired component.
 */
public final class ComponentBuilder {
  public static TargetBinder.BinderFactory builder() {
    return new BuilderImpl();
  }

  /**
   * Holds no state, so each create call yields a separate AppComponent with its own set of cached
   * objects.
   */
  private static final class BuilderImpl implements TargetBinder.BinderFactory {
    @Override
    public TargetBinder create(ComponentDependencies componentDependencies, InitialParams params) {
      // Both checks throw NullPointerException before any wiring starts, so AppComponent and
      // InstanceFactory.create never see a null argument from this path.
      Preconditions.checkNotNull(componentDependencies);
      Preconditions.checkNotNull(params);
      return new AppComponent(componentDependencies, params);
    }
  }

  /**
   * Each instance owns its own DoubleCheck caches, so an object is shared by all consumers within
   * one component but not across two components.
   */
  private static final class AppComponent implements TargetBinder {
    private final AppComponent appComponent = this;

    /**
     * Kept after construction because injectCalreNiaFragment reads currencyTool() from it on every
     * injection; the pass-through providers hold the same object through their own constructors.
     */
    private final ComponentDependencies componentDependencies;

    private Provider<OrderSource> orderSourceProvider;

    /**
     * Holds the cached SeatSelectionStore from SeatSelectionStoreFactory; FlowStoreFactory,
     * PickCoordinatorFactory, CalreNiaStoreFactory and RepositoryFactory all receive this field.
     */
    private Provider<SeatSelectionStore> pickCoordinatorProvider;

    private Provider<InitialParams> initialParamsProvider;

    private Provider<FlowStore> flowStoreProvider;

    /**
     * Holds a cached SelectionStateProvider built from flowStoreProvider and orderSourceProvider;
     * the view model factory receives it first in its argument list.
     */
    private Provider<SelectionStateProvider> calreNiaStoreProvider;

    private Provider<SeatListProvider> seatListProviderProvider;

    /**
     * Supplies BookingApi from componentDependencies.bookingApi(); AircraftSchemeProviderFactory
     * is its only consumer in this component.
     */
    private Provider<BookingApi> seatSelectorProvider;

    private Provider<AircraftSchemeProvider> aircraftSchemeProvider;

    /**
     * Holds the cached AircraftPopulator, built from the flow store, seat list and aircraft scheme
     * providers, and passed to the view model factory.
     */
    private Provider<AircraftPopulator> selectionStateProvider;

    private Provider<TargetPricesProvider> targetPricesProvider;

    private Provider<BookingDataSource> bookingDataSourceProvider;

    private Provider<BaseUrlProvider> baseUrlProvider;

    /**
     * Supplies SeatSelector from componentDependencies.seatSelector(); PickCoordinatorFactory and
     * SyncServiceFactory both receive it.
     */
    private Provider<SeatSelector> bookingApiProvider;

    /**
     * Holds the cached PickCoordinator built from the SeatSelectionStore and SeatSelector; only
     * CalreNiaStoreFactory consumes it.
     */
    private Provider<PickCoordinator> seatSelectionStoreProvider;

    /**
     * Holds the cached SeatProductsProvider built from the aircraft scheme and seat list; only
     * CalreNiaStoreFactory consumes it.
     */
    private Provider<SeatProductsProvider> aircraftPopulatorProvider;

    /**
     * Holds the cached CalreNiaStore, combining flow store, PickCoordinator, SeatProductsProvider
     * and SeatSelectionStore; the view model factory receives it.
     */
    private Provider<CalreNiaStore> seatProductsProvider;

    private Provider<CheckoutApiService> checkoutApiServiceProvider;

    private Provider<SunPercentageProvider> sunPercentageProvider;

    private Provider<SeatSelectionGalveRoInteractor> seatSelectionGalveRoInteractorProvider;

    /**
     * Supplies CheckoutSeatSelectionUseCase by calling checkoutSeatSelectionUseCase() on each
     * get().
     */
    private Provider<CheckoutSeatSelectionUseCase> seatsSelectionCallbacksProvider;

    /**
     * This field and appLoggerProvider both read componentDependencies.seatSelectionRouter(), so
     * the view model factory receives two providers over the same dependency method.
     */
    private Provider<SeatSelectionRouter> billingGatewayProvider;

    private Provider<SeatSelectionRouter> appLoggerProvider;

    /**
     * Typed ExceptionLogger and filled from appLogger.
     */
    private Provider<ExceptionLogger> logHelperProvider;

    /**
     * Supplies SeatsSelectionCallbacks; it reaches the view model only indirectly, through
     * SyncServiceFactory.
     */
    private Provider<SeatsSelectionCallbacks> selectionControllerProvider;

    private Provider<SeatsSelectionRouter> selectionRepositoryProvider;

    /**
     * The AppLogger from analyticsAppLogger, separate from the one in appLoggerProvider.
     */
    private Provider<AppLogger> loggerProvider;

    /**
     * cartRepositoryProvider supplies ProductCategoryRepository from journeyRepository(),
     * cartSourceProvider supplies CartRepository from cartRepository(), and
     * productCategoryRepositoryProvider supplies CartSource from cartSource(); QueryFactory.create
     * takes them in that order after loggerProvider.
     */
    private Provider<ProductCategoryRepository> cartRepositoryProvider;

    private Provider<CartRepository> cartSourceProvider;

    private Provider<CartSource> productCategoryRepositoryProvider;

    /**
     * Cached CartStore; RepositoryFactory combines it with the SeatSelectionStore and the
     * OrderSource.
     */
    private Provider<CartStore> cartStoreProvider;

    private Provider<SegmentsInquiry> seatsSelectionInteractorProvider;

    /**
     * Supplies Step2SeatSelectionMinPriceUseCase from the dependencies; SyncServiceFactory is its
     * only consumer.
     */
    private Provider<Step2SeatSelectionMinPriceUseCase> localeReaderProvider;

    /**
     * Cached LormeToPresenter from SyncServiceFactory; apart from appConfigRepoProvider, it is the
     * only value built in initSecond that the view model factory takes.
     */
    private Provider<LormeToPresenter> seatsSelectionRouterProvider;

    private Provider<AppConfigRepo> appConfigRepoProvider;

    /**
     * Cached ReserveSeatsViewModel, created lazily on the first get() and then reused for the life
     * of this component.
     */
    private Provider<ReserveSeatsViewModel> seatSelectionViewModelProvider;

    /**
     * Each factory's create receives the provider objects passed to it at that moment, so using a
     * field before its assignment would pass null into that factory. For example,
     * flowStoreProvider is built only after pickCoordinatorProvider and initialParamsProvider are
     * set.
     */
    private void initFirst(ComponentDependencies componentDependencies,
        final InitialParams initialParamsParam) {
      // Pass-through providers like this one are used as they are, while the factory-made
      // providers are passed through DoubleCheck.provider.
      this.orderSourceProvider = new OrderSourceProvider(componentDependencies);
      // DoubleCheck.provider keeps the first value it produces and returns that same object on
      // later get() calls, so all consumers in this component share one SeatSelectionStore.
      this.pickCoordinatorProvider = DoubleCheck.provider(SeatSelectionStoreFactory.create(orderSourceProvider));
      // Wraps the params object given to create as it is, so FlowStoreFactory sees that same
      // instance on every get().
      this.initialParamsProvider = InstanceFactory.create(initialParamsParam);
      this.flowStoreProvider = DoubleCheck.provider(FlowStoreFactory.create(pickCoordinatorProvider, initialParamsProvider));
      this.calreNiaStoreProvider = DoubleCheck.provider(SelectionStateFactory.create(flowStoreProvider, orderSourceProvider));
      this.seatListProviderProvider = new SeatListProviderProvider(componentDependencies);
      this.seatSelectorProvider = new SeatSelectorProvider(componentDependencies);
      this.aircraftSchemeProvider = DoubleCheck.provider(AircraftSchemeProviderFactory.create(orderSourceProvider, seatSelectorProvider));
      this.selectionStateProvider = DoubleCheck.provider(AircraftPopulatorFactory.create(flowStoreProvider, seatListProviderProvider, aircraftSchemeProvider));
      this.targetPricesProvider = DoubleCheck.provider(TargetPricesFactory.create(flowStoreProvider, seatListProviderProvider));
      this.bookingDataSourceProvider = new BookingDataSourceProvider(componentDependencies);
      this.baseUrlProvider = new BaseUrlProviderProvider(componentDependencies);
      this.bookingApiProvider = new BookingApiProvider(componentDependencies);
      this.seatSelectionStoreProvider = DoubleCheck.provider(PickCoordinatorFactory.create(pickCoordinatorProvider, bookingApiProvider));
      this.aircraftPopulatorProvider = DoubleCheck.provider(SeatProductsProviderFactory.create(aircraftSchemeProvider, seatListProviderProvider));
      this.seatProductsProvider = DoubleCheck.provider(CalreNiaStoreFactory.create(flowStoreProvider, seatSelectionStoreProvider, aircraftPopulatorProvider, pickCoordinatorProvider));
      this.checkoutApiServiceProvider = new CheckoutApiServiceProvider(componentDependencies);
      this.sunPercentageProvider = DoubleCheck.provider(SunPercentageFactory.create(checkoutApiServiceProvider, flowStoreProvider, orderSourceProvider));
      this.seatSelectionGalveRoInteractorProvider = new SeatSelectionGalveRoInteractorProvider(componentDependencies);
      this.seatsSelectionCallbacksProvider = new SeatsSelectionCallbacksProvider(componentDependencies);
      this.billingGatewayProvider = new BillingGatewayProvider(componentDependencies);
      this.appLoggerProvider = new AppLoggerProvider(componentDependencies);
      this.logHelperProvider = new LogHelperProvider(componentDependencies);
      this.selectionControllerProvider = new SelectionControllerProvider(componentDependencies);
      this.selectionRepositoryProvider = new SelectionRepositoryProvider(componentDependencies);
    }

    /**
     * Must run after initFirst, because its factories take pickCoordinatorProvider,
     * orderSourceProvider, checkoutApiServiceProvider, bookingApiProvider,
     * selectionControllerProvider and selectionRepositoryProvider, and the view model takes twelve
     * providers assigned there.
     */
    private void initSecond(ComponentDependencies componentDependencies,
        final InitialParams initialParamsParam) {
      this.loggerProvider = new LoggerProvider(componentDependencies);
      this.cartRepositoryProvider = new CartRepositoryProvider(componentDependencies);
      this.cartSourceProvider = new CartSourceProvider(componentDependencies);
      this.productCategoryRepositoryProvider = new ProductCategoryRepositoryProvider(componentDependencies);
      this.cartStoreProvider = DoubleCheck.provider(QueryFactory.create(loggerProvider, cartRepositoryProvider, cartSourceProvider, productCategoryRepositoryProvider));
      this.seatsSelectionInteractorProvider = DoubleCheck.provider(RepositoryFactory.create(cartStoreProvider, pickCoordinatorProvider, orderSourceProvider));
      this.localeReaderProvider = new LocaleReaderProvider(componentDependencies);
      this.seatsSelectionRouterProvider = DoubleCheck.provider(SyncServiceFactory.create(selectionControllerProvider, selectionRepositoryProvider, seatsSelectionInteractorProvider, localeReaderProvider, checkoutApiServiceProvider, bookingApiProvider));
      this.appConfigRepoProvider = new AppConfigRepoProvider(componentDependencies);
      // Assigned last because it consumes fourteen providers from both passes. The factory is not
      // invoked here; the view model is built on the first get().
      this.seatSelectionViewModelProvider = DoubleCheck.provider(ReserveSeatsViewModelFactory.create(calreNiaStoreProvider, selectionStateProvider, targetPricesProvider, bookingDataSourceProvider, baseUrlProvider, seatProductsProvider, sunPercentageProvider, seatSelectionGalveRoInteractorProvider, seatsSelectionCallbacksProvider, billingGatewayProvider, appLoggerProvider, logHelperProvider, seatsSelectionRouterProvider, appConfigRepoProvider));
    }

    /**
     * Passes the fragment the caching view-model provider itself rather than a created value, then
     * calls currencyTool() afresh on each injection; a null from currencyTool() throws
     * NullPointerException.
     */
    @CanIgnoreReturnValue
    private CalreNiaFragment injectCalreNiaFragment(CalreNiaFragment instance) {
      CalreNiaMembersInjector.injectViewModel(instance, seatSelectionViewModelProvider);
      CalreNiaMembersInjector.injectTarget(instance, Preconditions.checkNotNullFromComponent(componentDependencies.currencyTool()));
      return instance;
    }

    @Override
    public void inject(CalreNiaFragment fragment) {
      injectCalreNiaFragment(fragment);
    }

    private AppComponent(ComponentDependencies componentDependenciesParam,
        final InitialParams initialParamsParam) {
      // Stored before the init passes run, so the field is set even though the passes work from
      // their own parameter.
      this.componentDependencies = componentDependenciesParam;

      initFirst(componentDependenciesParam, initialParamsParam);
      initSecond(componentDependenciesParam, initialParamsParam);

    }

    /**
     * Each pass-through provider below calls one ComponentDependencies method on every get() and
     * throws NullPointerException if it returns null. None caches, so if the method returns a new
     * object per call, so does the provider.
     */
    private static final class OrderSourceProvider implements Provider<OrderSource> {
      private final ComponentDependencies componentDependencies;

      OrderSourceProvider(ComponentDependencies componentDependencies) {
        this.componentDependencies = componentDependencies;
      }

      @Override
      public OrderSource get() {
        return Preconditions.checkNotNullFromComponent(componentDependencies.orderSource());
      }
    }

    private static final class SeatListProviderProvider implements Provider<SeatListProvider> {
      private final ComponentDependencies componentDependencies;

      SeatListProviderProvider(ComponentDependencies componentDependencies) {
        this.componentDependencies = componentDependencies;
      }

      @Override
      public SeatListProvider get() {
        return Preconditions.checkNotNullFromComponent(componentDependencies.seatListProvider());
      }
    }

    private static final class SeatSelectorProvider implements Provider<BookingApi> {
      private final ComponentDependencies componentDependencies;

      SeatSelectorProvider(ComponentDependencies componentDependencies) {
        this.componentDependencies = componentDependencies;
      }

      @Override
      public BookingApi get() {
        return Preconditions.checkNotNullFromComponent(componentDependencies.bookingApi());
      }
    }

    private static final class BookingDataSourceProvider implements Provider<BookingDataSource> {
      private final ComponentDependencies componentDependencies;

      BookingDataSourceProvider(ComponentDependencies componentDependencies) {
        this.componentDependencies = componentDependencies;
      }

      @Override
      public BookingDataSource get() {
        return Preconditions.checkNotNullFromComponent(componentDependencies.bookingDataSource());
      }
    }

    private static final class BaseUrlProviderProvider implements Provider<BaseUrlProvider> {
      private final ComponentDependencies componentDependencies;

      BaseUrlProviderProvider(ComponentDependencies componentDependencies) {
        this.componentDependencies = componentDependencies;
      }

      @Override
      public BaseUrlProvider get() {
        return Preconditions.checkNotNullFromComponent(componentDependencies.baseUrlProvider());
      }
    }

    private static final class BookingApiProvider implements Provider<SeatSelector> {
      private final ComponentDependencies componentDependencies;

      BookingApiProvider(ComponentDependencies componentDependencies) {
        this.componentDependencies = componentDependencies;
      }

      @Override
      public SeatSelector get() {
        return Preconditions.checkNotNullFromComponent(componentDependencies.seatSelector());
      }
    }

    private static final class CheckoutApiServiceProvider implements Provider<CheckoutApiService> {
      private final ComponentDependencies componentDependencies;

      CheckoutApiServiceProvider(ComponentDependencies componentDependencies) {
        this.componentDependencies = componentDependencies;
      }

      @Override
      public CheckoutApiService get() {
        return Preconditions.checkNotNullFromComponent(componentDependencies.checkoutApiService());
      }
    }

    private static final class SeatSelectionGalveRoInteractorProvider implements Provider<SeatSelectionGalveRoInteractor> {
      private final ComponentDependencies componentDependencies;

      SeatSelectionGalveRoInteractorProvider(ComponentDependencies componentDependencies) {
        this.componentDependencies = componentDependencies;
      }

      @Override
      public SeatSelectionGalveRoInteractor get() {
        return Preconditions.checkNotNullFromComponent(componentDependencies.seatSelectionGalveRoInteractor());
      }
    }

    private static final class SeatsSelectionCallbacksProvider implements Provider<CheckoutSeatSelectionUseCase> {
      private final ComponentDependencies componentDependencies;

      SeatsSelectionCallbacksProvider(ComponentDependencies componentDependencies) {
        this.componentDependencies = componentDependencies;
      }

      @Override
      public CheckoutSeatSelectionUseCase get() {
        return Preconditions.checkNotNullFromComponent(componentDependencies.checkoutSeatSelectionUseCase());
      }
    }

    private static final class BillingGatewayProvider implements Provider<SeatSelectionRouter> {
      private final ComponentDependencies componentDependencies;

      BillingGatewayProvider(ComponentDependencies componentDependencies) {
        this.componentDependencies = componentDependencies;
      }

      @Override
      public SeatSelectionRouter get() {
        return Preconditions.checkNotNullFromComponent(componentDependencies.seatSelectionRouter());
      }
    }

    /**
     * Same body as BillingGatewayProvider: both return seatSelectionRouter(), only the field they
     * are stored in differs.
     */
    private static final class AppLoggerProvider implements Provider<SeatSelectionRouter> {
      private final ComponentDependencies componentDependencies;

      AppLoggerProvider(ComponentDependencies componentDependencies) {
        this.componentDependencies = componentDependencies;
      }

      @Override
      public SeatSelectionRouter get() {
        return Preconditions.checkNotNullFromComponent(componentDependencies.seatSelectionRouter());
      }
    }

    private static final class LogHelperProvider implements Provider<ExceptionLogger> {
      private final ComponentDependencies componentDependencies;

      LogHelperProvider(ComponentDependencies componentDependencies) {
        this.componentDependencies = componentDependencies;
      }

      @Override
      public ExceptionLogger get() {
        return Preconditions.checkNotNullFromComponent(componentDependencies.appLogger());
      }
    }

    private static final class SelectionControllerProvider implements Provider<SeatsSelectionCallbacks> {
      private final ComponentDependencies componentDependencies;

      SelectionControllerProvider(ComponentDependencies componentDependencies) {
        this.componentDependencies = componentDependencies;
      }

      @Override
      public SeatsSelectionCallbacks get() {
        return Preconditions.checkNotNullFromComponent(componentDependencies.seatsSelectionCallbacks());
      }
    }

    private static final class SelectionRepositoryProvider implements Provider<SeatsSelectionRouter> {
      private final ComponentDependencies componentDependencies;

      SelectionRepositoryProvider(ComponentDependencies componentDependencies) {
        this.componentDependencies = componentDependencies;
      }

      @Override
      public SeatsSelectionRouter get() {
        return Preconditions.checkNotNullFromComponent(componentDependencies.seatsSelectionRouter());
      }
    }

    private static final class LoggerProvider implements Provider<AppLogger> {
      private final ComponentDependencies componentDependencies;

      LoggerProvider(ComponentDependencies componentDependencies) {
        this.componentDependencies = componentDependencies;
      }

      @Override
      public AppLogger get() {
        return Preconditions.checkNotNullFromComponent(componentDependencies.analyticsAppLogger());
      }
    }

    private static final class CartRepositoryProvider implements Provider<ProductCategoryRepository> {
      private final ComponentDependencies componentDependencies;

      CartRepositoryProvider(ComponentDependencies componentDependencies) {
        this.componentDependencies = componentDependencies;
      }

      @Override
      public ProductCategoryRepository get() {
        return Preconditions.checkNotNullFromComponent(componentDependencies.journeyRepository());
      }
    }

    private static final class CartSourceProvider implements Provider<CartRepository> {
      private final ComponentDependencies componentDependencies;

      CartSourceProvider(ComponentDependencies componentDependencies) {
        this.componentDependencies = componentDependencies;
      }

      @Override
      public CartRepository get() {
        return Preconditions.checkNotNullFromComponent(componentDependencies.cartRepository());
      }
    }

    private static final class ProductCategoryRepositoryProvider implements Provider<CartSource> {
      private final ComponentDependencies componentDependencies;

      ProductCategoryRepositoryProvider(ComponentDependencies componentDependencies) {
        this.componentDependencies = componentDependencies;
      }

      @Override
      public CartSource get() {
        return Preconditions.checkNotNullFromComponent(componentDependencies.cartSource());
      }
    }

    private static final class LocaleReaderProvider implements Provider<Step2SeatSelectionMinPriceUseCase> {
      private final ComponentDependencies componentDependencies;

      LocaleReaderProvider(ComponentDependencies componentDependencies) {
        this.componentDependencies = componentDependencies;
      }

      @Override
      public Step2SeatSelectionMinPriceUseCase get() {
        return Preconditions.checkNotNullFromComponent(componentDependencies.step2SeatSelectionMinPriceUseCase());
      }
    }

    private static final class AppConfigRepoProvider implements Provider<AppConfigRepo> {
      private final ComponentDependencies componentDependencies;

      AppConfigRepoProvider(ComponentDependencies componentDependencies) {
        this.componentDependencies = componentDependencies;
      }

      @Override
      public AppConfigRepo get() {
        return Preconditions.checkNotNullFromComponent(componentDependencies.appConfigRepo());
      }
    }
  }
}
