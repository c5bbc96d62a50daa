/*
 * Builds a new SegmentsInquiry from a CartStore, a SeatSelectionStore and an OrderSource,
 * resolving all three providers on each get(). ControllerFactory and SyncServiceFactory take
 * SegmentsInquiry through a Provider, so how often this factory runs depends on how the graph
 * binds it.
 */
package app.di.network;

import app.booking2.OrderSource;
import app.cart2.CartStore;
import app.drarevan.picking.SeatSelectionStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<SegmentsInquiry> {
  private final Provider<CartStore> coreProvider;

  private final Provider<SeatSelectionStore> dataProvider;

  private final Provider<OrderSource> serviceProvider;

  public RepositoryFactory(Provider<CartStore> coreProvider,
      Provider<SeatSelectionStore> dataProvider, Provider<OrderSource> serviceProvider) {
    this.coreProvider = coreProvider;
    this.dataProvider = dataProvider;
    this.serviceProvider = serviceProvider;
  }

  public static RepositoryFactory create(Provider<CartStore> coreProvider,
      Provider<SeatSelectionStore> dataProvider, Provider<OrderSource> serviceProvider) {
    return new RepositoryFactory(coreProvider, dataProvider, serviceProvider);
  }

  public static SegmentsInquiry newInstance(CartStore core, SeatSelectionStore data,
      OrderSource service) {
    // Arguments pass straight through in constructor order: cart store, selection store, order
    // source.
    return new SegmentsInquiry(core, data, service);
  }

  @Override
  public SegmentsInquiry get() {
    // The providers are resolved left to right, so an exception from the cart store provider stops
    // the other two from being asked.
    return newInstance(coreProvider.get(), dataProvider.get(), serviceProvider.get());
  }
}
