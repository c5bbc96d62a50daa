/*
 * Produces SunPercentageProvider objects from a CheckoutApiService, a FlowStore and an
 * OrderSource. get() resolves the three providers in that order, and newInstance passes the values
 * positionally to the constructor as sunPositionGateway, pickFlow and ticketGateway.
 */
package calrenia.store;

import app.booking2.OrderSource;
import app.drarevan.picking.FlowStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import solvaria.api.CheckoutApiService;

/**
 * Builds a new SunPercentageProvider on every get(); the component scopes it.
 */
public final class SunPercentageFactory implements Factory<SunPercentageProvider> {
  /**
   * Provider of the CheckoutApiService passed first. It is the only dependency here from the
   * solvaria.api package.
   */
  private final Provider<CheckoutApiService> sunPositionGatewayProvider;

  private final Provider<FlowStore> pickFlowProvider;

  private final Provider<OrderSource> ticketGatewayProvider;

  public SunPercentageFactory(Provider<CheckoutApiService> sunPositionGatewayProvider, Provider<FlowStore> pickFlowProvider, Provider<OrderSource> ticketGatewayProvider) {
    this.sunPositionGatewayProvider = sunPositionGatewayProvider;
    this.pickFlowProvider = pickFlowProvider;
    this.ticketGatewayProvider = ticketGatewayProvider;
  }

  /**
   * All three providers are queried on every call before the object is built.
   */
  @Override
  public SunPercentageProvider get() {
    return newInstance(sunPositionGatewayProvider.get(), pickFlowProvider.get(), ticketGatewayProvider.get());
  }

  public static SunPercentageFactory create(Provider<CheckoutApiService> sunPositionGatewayProvider, Provider<FlowStore> pickFlowProvider, Provider<OrderSource> ticketGatewayProvider) {
    return new SunPercentageFactory(sunPositionGatewayProvider, pickFlowProvider, ticketGatewayProvider);
  }

  /**
   * Builds from ready values, skipping the providers.
   */
  public static SunPercentageProvider newInstance(CheckoutApiService sunPositionGateway, FlowStore pickFlow, OrderSource ticketGateway) {
    return new SunPercentageProvider(sunPositionGateway, pickFlow, ticketGateway);
  }
}
