/*
 * Produces AircraftPopulator objects from three dependencies: a FlowStore, a SeatListProvider and
 * an AircraftSchemeProvider. get() resolves the three providers in that order, and newInstance
 * hands the values unchanged to the populator's constructor. The factory holds only the providers.
 */
package calrenia.store;

import app.booking2.SeatListProvider;
import app.drarevan.picking.FlowStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AircraftPopulator on every get(); the component scopes it.
 */
public final class AircraftPopulatorFactory implements Factory<AircraftPopulator> {
  /**
   * The fields use exact Provider types without wildcards, so the providers passed in must be
   * typed to these classes precisely.
   */
  private final Provider<FlowStore> pickFlowProvider;

  private final Provider<SeatListProvider> productsGatewayProvider;

  private final Provider<AircraftSchemeProvider> aircraftSchemeProviderProvider;

  public AircraftPopulatorFactory(Provider<FlowStore> pickFlowProvider, Provider<SeatListProvider> productsGatewayProvider, Provider<AircraftSchemeProvider> aircraftSchemeProviderProvider) {
    this.pickFlowProvider = pickFlowProvider;
    this.productsGatewayProvider = productsGatewayProvider;
    this.aircraftSchemeProviderProvider = aircraftSchemeProviderProvider;
  }

  /**
   * A provider that throws aborts the call before any populator is built.
   */
  @Override
  public AircraftPopulator get() {
    return newInstance(pickFlowProvider.get(), productsGatewayProvider.get(), aircraftSchemeProviderProvider.get());
  }

  public static AircraftPopulatorFactory create(Provider<FlowStore> pickFlowProvider, Provider<SeatListProvider> productsGatewayProvider, Provider<AircraftSchemeProvider> aircraftSchemeProviderProvider) {
    return new AircraftPopulatorFactory(pickFlowProvider, productsGatewayProvider, aircraftSchemeProviderProvider);
  }

  /**
   * Builds from ready values with no provider lookups.
   */
  public static AircraftPopulator newInstance(FlowStore pickFlow, SeatListProvider productsGateway, AircraftSchemeProvider aircraftSchemeProvider) {
    return new AircraftPopulator(pickFlow, productsGateway, aircraftSchemeProvider);
  }
}
