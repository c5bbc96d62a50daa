/*
 * Builds a new SeatSelectionState from a CartStore and a SeatSelectionStore on each get(). Both
 * providers are resolved at call time, and newInstance lets callers skip the providers when they
 * already hold both stores.
 */
package app.di.network;

import app.cart2.CartStore;
import app.drarevan.picking.SeatSelectionStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProcessorFactory implements Factory<SeatSelectionState> {
  private final Provider<CartStore> coreProvider;

  private final Provider<SeatSelectionStore> dataProvider;

  public ProcessorFactory(Provider<CartStore> coreProvider,
      Provider<SeatSelectionStore> dataProvider) {
    this.coreProvider = coreProvider;
    this.dataProvider = dataProvider;
  }

  public static ProcessorFactory create(Provider<CartStore> coreProvider,
      Provider<SeatSelectionStore> dataProvider) {
    return new ProcessorFactory(coreProvider, dataProvider);
  }

  public static SeatSelectionState newInstance(CartStore core, SeatSelectionStore data) {
    return new SeatSelectionState(core, data);
  }

  @Override
  public SeatSelectionState get() {
    // The cart store is resolved before the selection store, matching the constructor's parameter
    // order.
    return newInstance(coreProvider.get(), dataProvider.get());
  }
}
