/*
 * Creates the seat list component from AppDependencies. The constructor wires all providers once
 * in initialize, and inject then hands a SeatSelectionFragment the network client and a view model
 * provider. The four providers wrapped in DoubleCheck keep the first instance they create for the
 * life of this component. So the seat selection store, seat products, selection state and segments
 * inquiry are shared by everything built from it. The plain lambdas read deps or build a new
 * object on every get.
 */
package app.di7;

import app.booking.seat.FeatureFactory;
import app.booking.seat.SeatSelectionViewModel;
import app.booking2.OrderSource;
import app.cart2.CartStore;
import app.di.network.ClientFactory;
import app.di.network.ProcessorFactory;
import app.di.network.RepositoryFactory;
import app.di.network.SeatProductsProvider;
import app.di.network.SeatSelectionState;
import app.di.network.SegmentsInquiry;
import app.drarevan.picking.SeatSelectionStore;
import app.drarevan.picking.SeatSelectionStoreFactory;
import app.seatselection4.SegmentListMapper;
import app.state2.SeatSelectionFragment;
import app.state2.StateInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Component for the seat list of the seat selection container; everything it does not build comes
 * from the AppDependencies it was created with.
 */
public final class InjectorFactoryHolder {
  public static Injector.Factory factory() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements Injector.Factory {
    @Override
    public Injector build(AppDependencies deps) {
      Preconditions.checkNotNull(deps);
      return new InjectorImpl(deps);
    }
  }

  private static final class InjectorImpl implements Injector {
    private final AppDependencies deps;

    private Provider<CartStore> cartStoreProvider;

    private Provider<OrderSource> orderSourceProvider;

    private Provider<SeatSelectionStore> seatSelectionStoreProvider;

    private Provider<SeatProductsProvider> seatProductsProvider;

    private Provider<SegmentListMapper> segmentListMapperProvider;

    private Provider<SeatSelectionState> seatSelectionStateProvider;

    private Provider<SegmentsInquiry> segmentsInquiryProvider;

    private Provider<SeatSelectionViewModel> viewModelProvider;

    private InjectorImpl(AppDependencies deps) {
      this.deps = deps;
      // initialize has to run here. Every provider field stays null until it does, and inject
      // reads viewModelProvider.
      initialize(deps);
    }

    private void initialize(AppDependencies deps) {
      // These lambdas read deps lazily. A null binding fails with a NullPointerException only when
      // the provider is first asked, not when the component is built.
      this.cartStoreProvider = () -> Preconditions.checkNotNullFromComponent(deps.getConfigProvider());
      this.orderSourceProvider = () -> Preconditions.checkNotNullFromComponent(deps.getBookingRepository());
      // A single store per component. The state and inquiry providers below receive this same
      // provider, so they work against one shared store.
      this.seatSelectionStoreProvider = DoubleCheck.provider(SeatSelectionStoreFactory.create(orderSourceProvider));
      this.seatProductsProvider = DoubleCheck.provider(ClientFactory.create(cartStoreProvider));
      // This provider is not cached, so each get builds a new SegmentListMapper from the current
      // network client and dispatchers.
      this.segmentListMapperProvider = () -> new SegmentListMapper(Preconditions.checkNotNullFromComponent(deps.getNetworkClient()), Preconditions.checkNotNullFromComponent(deps.getDispatchers()));
      // Field order matters. The create calls take the provider fields' current values, so
      // seatSelectionStoreProvider must be assigned first; moving this line above would pass null.
      this.seatSelectionStateProvider = DoubleCheck.provider(ProcessorFactory.create(cartStoreProvider, seatSelectionStoreProvider));
      this.segmentsInquiryProvider = DoubleCheck.provider(RepositoryFactory.create(cartStoreProvider, seatSelectionStoreProvider, orderSourceProvider));
      // The view model provider is not wrapped in DoubleCheck here. FeatureFactory receives the
      // ten providers in the order its create method declares, so reordering them would misroute
      // the arguments.
      this.viewModelProvider = FeatureFactory.create(
          () -> Preconditions.checkNotNullFromComponent(deps.getLocalStorage()),
          () -> Preconditions.checkNotNullFromComponent(deps.getSearchApi()),
          seatProductsProvider,
          () -> Preconditions.checkNotNullFromComponent(deps.getPaymentApi()),
          () -> Preconditions.checkNotNullFromComponent(deps.getSeatMapApi()),
          segmentListMapperProvider,
          () -> Preconditions.checkNotNullFromComponent(deps.getSessionManager()),
          seatSelectionStateProvider,
          segmentsInquiryProvider,
          () -> Preconditions.checkNotNullFromComponent(deps.getPreferences()));
    }

    @Override
    public void inject(SeatSelectionFragment target) {
      StateInjector.injectBus(target, Preconditions.checkNotNullFromComponent(deps.getNetworkClient()));
      // The fragment gets the provider rather than a built view model, so it decides when a view
      // model is obtained.
      StateInjector.injectListener(target, viewModelProvider);
    }
  }
}
