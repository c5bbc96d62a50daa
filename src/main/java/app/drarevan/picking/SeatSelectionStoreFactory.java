/*
 * A Dagger factory that builds a SeatSelectionStore around a single OrderSource, read from its
 * provider at get() time.
 */
package app.drarevan.picking;

import app.booking2.OrderSource;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SeatSelectionStore on every get(); the component scopes it.
 */
public final class SeatSelectionStoreFactory implements Factory<SeatSelectionStore> {
  private final Provider<OrderSource> ticketGatewayProvider;

  public SeatSelectionStoreFactory(Provider<OrderSource> ticketGatewayProvider) {
    this.ticketGatewayProvider = ticketGatewayProvider;
  }

  /**
   * Each call asks the provider again and wraps whatever OrderSource it returns in a fresh store.
   */
  @Override
  public SeatSelectionStore get() {
    return newInstance(ticketGatewayProvider.get());
  }

  public static SeatSelectionStoreFactory create(Provider<OrderSource> ticketGatewayProvider) {
    return new SeatSelectionStoreFactory(ticketGatewayProvider);
  }

  public static SeatSelectionStore newInstance(OrderSource ticketGateway) {
    return new SeatSelectionStore(ticketGateway);
  }
}
