/*
 * A Dagger factory that builds a PickCoordinator from a SeatSelectionStore and a SeatSelector,
 * taking both from providers only when get() is called.
 */
package app.drarevan.picking;

import app.booking2.SeatSelector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PickCoordinator on every get(); the component scopes it.
 */
public final class PickCoordinatorFactory implements Factory<PickCoordinator> {
  private final Provider<SeatSelectionStore> targetsStoreProvider;

  private final Provider<SeatSelector> seatCartGatewayProvider;

  /**
   * Stores the providers without calling them.
   */
  public PickCoordinatorFactory(Provider<SeatSelectionStore> targetsStoreProvider, Provider<SeatSelector> seatCartGatewayProvider) {
    this.targetsStoreProvider = targetsStoreProvider;
    this.seatCartGatewayProvider = seatCartGatewayProvider;
  }

  /**
   * Resolves the store first and the selector second on every call; newInstance takes ready
   * instances and skips the providers.
   */
  @Override
  public PickCoordinator get() {
    return newInstance(targetsStoreProvider.get(), seatCartGatewayProvider.get());
  }

  public static PickCoordinatorFactory create(Provider<SeatSelectionStore> targetsStoreProvider, Provider<SeatSelector> seatCartGatewayProvider) {
    return new PickCoordinatorFactory(targetsStoreProvider, seatCartGatewayProvider);
  }

  public static PickCoordinator newInstance(SeatSelectionStore targetsStore, SeatSelector seatCartGateway) {
    return new PickCoordinator(targetsStore, seatCartGateway);
  }
}
