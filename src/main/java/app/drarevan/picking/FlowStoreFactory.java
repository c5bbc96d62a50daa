/*
 * A Dagger factory that builds a FlowStore from a SeatSelectionStore and InitialParams, resolving
 * both providers only when get() runs, store first.
 */
package app.drarevan.picking;

import app.component.InitialParams;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new FlowStore on every get(); the component scopes it.
 */
public final class FlowStoreFactory implements Factory<FlowStore> {
  private final Provider<SeatSelectionStore> targetsStoreProvider;

  private final Provider<InitialParams> initialParamsProvider;

  public FlowStoreFactory(Provider<SeatSelectionStore> targetsStoreProvider, Provider<InitialParams> initialParamsProvider) {
    this.targetsStoreProvider = targetsStoreProvider;
    this.initialParamsProvider = initialParamsProvider;
  }

  /**
   * Asks both providers on each call, so the store and params a FlowStore receives are whatever
   * those providers hand out at that moment.
   */
  @Override
  public FlowStore get() {
    return newInstance(targetsStoreProvider.get(), initialParamsProvider.get());
  }

  public static FlowStoreFactory create(Provider<SeatSelectionStore> targetsStoreProvider, Provider<InitialParams> initialParamsProvider) {
    return new FlowStoreFactory(targetsStoreProvider, initialParamsProvider);
  }

  public static FlowStore newInstance(SeatSelectionStore targetsStore, InitialParams initialParams) {
    return new FlowStore(targetsStore, initialParams);
  }
}
