/*
 * Produces AircraftSchemeProvider objects from an OrderSource and a BookingApi. get() resolves the
 * two providers, order source first, and newInstance passes them to the constructor as
 * ticketGateway and aircraftGateway.
 */
package calrenia.store;

import app.booking2.BookingApi;
import app.booking2.OrderSource;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AircraftSchemeProvider on every get(); the component scopes it.
 */
public final class AircraftSchemeProviderFactory implements Factory<AircraftSchemeProvider> {
  /**
   * Supplies the OrderSource given first, as ticketGateway.
   */
  private final Provider<OrderSource> ticketGatewayProvider;

  /**
   * Supplies the BookingApi given second, as aircraftGateway.
   */
  private final Provider<BookingApi> aircraftGatewayProvider;

  public AircraftSchemeProviderFactory(Provider<OrderSource> ticketGatewayProvider, Provider<BookingApi> aircraftGatewayProvider) {
    this.ticketGatewayProvider = ticketGatewayProvider;
    this.aircraftGatewayProvider = aircraftGatewayProvider;
  }

  /**
   * Both providers are queried anew on each call before construction.
   */
  @Override
  public AircraftSchemeProvider get() {
    return newInstance(ticketGatewayProvider.get(), aircraftGatewayProvider.get());
  }

  public static AircraftSchemeProviderFactory create(Provider<OrderSource> ticketGatewayProvider, Provider<BookingApi> aircraftGatewayProvider) {
    return new AircraftSchemeProviderFactory(ticketGatewayProvider, aircraftGatewayProvider);
  }

  public static AircraftSchemeProvider newInstance(OrderSource ticketGateway, BookingApi aircraftGateway) {
    return new AircraftSchemeProvider(ticketGateway, aircraftGateway);
  }
}
