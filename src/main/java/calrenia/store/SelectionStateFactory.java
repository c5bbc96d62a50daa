/*
 * Produces SelectionStateProvider objects from a FlowStore and an OrderSource. get() resolves both
 * providers, flow store first, and newInstance passes them to the constructor as pickFlow and
 * ticketGateway.
 */
package calrenia.store;

import app.booking2.OrderSource;
import app.drarevan.picking.FlowStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SelectionStateProvider on every get(); the component scopes it.
 */
public final class SelectionStateFactory implements Factory<SelectionStateProvider> {
  private final Provider<FlowStore> pickFlowProvider;

  private final Provider<OrderSource> ticketGatewayProvider;

  public SelectionStateFactory(Provider<FlowStore> pickFlowProvider, Provider<OrderSource> ticketGatewayProvider) {
    this.pickFlowProvider = pickFlowProvider;
    this.ticketGatewayProvider = ticketGatewayProvider;
  }

  /**
   * Both providers are asked on each call, and their values go straight into a new object.
   */
  @Override
  public SelectionStateProvider get() {
    return newInstance(pickFlowProvider.get(), ticketGatewayProvider.get());
  }

  public static SelectionStateFactory create(Provider<FlowStore> pickFlowProvider, Provider<OrderSource> ticketGatewayProvider) {
    return new SelectionStateFactory(pickFlowProvider, ticketGatewayProvider);
  }

  /**
   * Constructs directly from values already at hand.
   */
  public static SelectionStateProvider newInstance(FlowStore pickFlow, OrderSource ticketGateway) {
    return new SelectionStateProvider(pickFlow, ticketGateway);
  }
}
