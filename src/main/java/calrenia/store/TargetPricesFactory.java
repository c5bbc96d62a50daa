/*
 * Produces TargetPricesProvider objects from a FlowStore and a SeatListProvider. get() resolves
 * both providers, flow store first, and newInstance passes them to the constructor as pickFlow and
 * seatProductsGateway.
 */
package calrenia.store;

import app.booking2.SeatListProvider;
import app.drarevan.picking.FlowStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new TargetPricesProvider on every get(); the component scopes it.
 */
public final class TargetPricesFactory implements Factory<TargetPricesProvider> {
  private final Provider<FlowStore> pickFlowProvider;

  /**
   * Supplies the SeatListProvider, the same type that AircraftPopulatorFactory and
   * SeatProductsProviderFactory take.
   */
  private final Provider<SeatListProvider> seatProductsGatewayProvider;

  public TargetPricesFactory(Provider<FlowStore> pickFlowProvider, Provider<SeatListProvider> seatProductsGatewayProvider) {
    this.pickFlowProvider = pickFlowProvider;
    this.seatProductsGatewayProvider = seatProductsGatewayProvider;
  }

  /**
   * Each call resolves both providers again before construction.
   */
  @Override
  public TargetPricesProvider get() {
    return newInstance(pickFlowProvider.get(), seatProductsGatewayProvider.get());
  }

  public static TargetPricesFactory create(Provider<FlowStore> pickFlowProvider, Provider<SeatListProvider> seatProductsGatewayProvider) {
    return new TargetPricesFactory(pickFlowProvider, seatProductsGatewayProvider);
  }

  public static TargetPricesProvider newInstance(FlowStore pickFlow, SeatListProvider seatProductsGateway) {
    return new TargetPricesProvider(pickFlow, seatProductsGateway);
  }
}
