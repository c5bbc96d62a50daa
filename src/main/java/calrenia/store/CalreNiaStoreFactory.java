/*
 * Produces CalreNiaStore objects from four dependencies: a FlowStore, a PickCoordinator, a
 * SeatProductsProvider and a SeatSelectionStore. get() resolves the providers in that order.
 * newInstance passes the values positionally to the store's constructor as pickFlow,
 * pickStatesStore, productsStore and targetsStore. The factory keeps no state besides the four
 * providers.
 */
package calrenia.store;

import app.drarevan.picking.FlowStore;
import app.drarevan.picking.PickCoordinator;
import app.drarevan.picking.SeatSelectionStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CalreNiaStore on every get(); the component scopes it.
 */
public final class CalreNiaStoreFactory implements Factory<CalreNiaStore> {
  private final Provider<FlowStore> pickFlowProvider;

  private final Provider<PickCoordinator> pickStatesStoreProvider;

  /**
   * SeatProductsProvider is a type of this package. SeatProductsProviderFactory can build it from
   * an AircraftSchemeProvider and a SeatListProvider.
   */
  private final Provider<SeatProductsProvider> productsStoreProvider;

  private final Provider<SeatSelectionStore> targetsStoreProvider;

  public CalreNiaStoreFactory(Provider<FlowStore> pickFlowProvider, Provider<PickCoordinator> pickStatesStoreProvider, Provider<SeatProductsProvider> productsStoreProvider, Provider<SeatSelectionStore> targetsStoreProvider) {
    this.pickFlowProvider = pickFlowProvider;
    this.pickStatesStoreProvider = pickStatesStoreProvider;
    this.productsStoreProvider = productsStoreProvider;
    this.targetsStoreProvider = targetsStoreProvider;
  }

  /**
   * Each call asks all four providers again, in field order, before building the store.
   */
  @Override
  public CalreNiaStore get() {
    return newInstance(pickFlowProvider.get(), pickStatesStoreProvider.get(), productsStoreProvider.get(), targetsStoreProvider.get());
  }

  public static CalreNiaStoreFactory create(Provider<FlowStore> pickFlowProvider, Provider<PickCoordinator> pickStatesStoreProvider, Provider<SeatProductsProvider> productsStoreProvider, Provider<SeatSelectionStore> targetsStoreProvider) {
    return new CalreNiaStoreFactory(pickFlowProvider, pickStatesStoreProvider, productsStoreProvider, targetsStoreProvider);
  }

  /**
   * Builds from ready values without touching any provider.
   */
  public static CalreNiaStore newInstance(FlowStore pickFlow, PickCoordinator pickStatesStore, SeatProductsProvider productsStore, SeatSelectionStore targetsStore) {
    return new CalreNiaStore(pickFlow, pickStatesStore, productsStore, targetsStore);
  }
}
