/*
 * Produces SeatProductsProvider objects from an AircraftSchemeProvider and a SeatListProvider.
 * get() resolves both providers, scheme provider first, and newInstance passes them to the
 * constructor in that order.
 */
package calrenia.store;

import app.booking2.SeatListProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SeatProductsProvider on every get(); the component scopes it.
 */
public final class SeatProductsProviderFactory implements Factory<SeatProductsProvider> {
  /**
   * Yields the AircraftSchemeProvider, which AircraftSchemeProviderFactory in this package can
   * build from an OrderSource and a BookingApi.
   */
  private final Provider<AircraftSchemeProvider> aircraftSchemeProviderProvider;

  private final Provider<SeatListProvider> seatProductsGatewayProvider;

  public SeatProductsProviderFactory(Provider<AircraftSchemeProvider> aircraftSchemeProviderProvider, Provider<SeatListProvider> seatProductsGatewayProvider) {
    this.aircraftSchemeProviderProvider = aircraftSchemeProviderProvider;
    this.seatProductsGatewayProvider = seatProductsGatewayProvider;
  }

  /**
   * Every call resolves both providers afresh before construction.
   */
  @Override
  public SeatProductsProvider get() {
    return newInstance(aircraftSchemeProviderProvider.get(), seatProductsGatewayProvider.get());
  }

  public static SeatProductsProviderFactory create(Provider<AircraftSchemeProvider> aircraftSchemeProviderProvider, Provider<SeatListProvider> seatProductsGatewayProvider) {
    return new SeatProductsProviderFactory(aircraftSchemeProviderProvider, seatProductsGatewayProvider);
  }

  /**
   * Static path for callers that already hold both values.
   */
  public static SeatProductsProvider newInstance(AircraftSchemeProvider aircraftSchemeProvider, SeatListProvider seatProductsGateway) {
    return new SeatProductsProvider(aircraftSchemeProvider, seatProductsGateway);
  }
}
