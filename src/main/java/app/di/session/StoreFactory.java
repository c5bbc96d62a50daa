/*
 * Builds a new PassengerSeatsMapper from a CurrencyTool, a SeatPairingResolver and
 * AccountLinkDependencies, resolving all three providers on each get(). The mapper is one of the
 * inputs CompositeFactory hands to SegmentAlertsProvider.
 */
package app.di.session;

import accountlink.di.AccountLinkDependencies;
import app.providers.SeatPairingResolver;
import currency.CurrencyTool;
import javax.inject.Provider;

public final class StoreFactory implements dagger.internal.Factory<PassengerSeatsMapper> {
  private final Provider<CurrencyTool> sessionProvider;

  private final Provider<SeatPairingResolver> configProvider;

  private final Provider<AccountLinkDependencies> clientProvider;

  public StoreFactory(Provider<CurrencyTool> sessionProvider,
      Provider<SeatPairingResolver> configProvider,
      Provider<AccountLinkDependencies> clientProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  public static StoreFactory create(Provider<CurrencyTool> sessionProvider,
      Provider<SeatPairingResolver> configProvider,
      Provider<AccountLinkDependencies> clientProvider) {
    return new StoreFactory(sessionProvider, configProvider, clientProvider);
  }

  public static PassengerSeatsMapper newInstance(CurrencyTool session, SeatPairingResolver config,
      AccountLinkDependencies client) {
    // The arguments go to the constructor in this order: currency tool, pairing resolver, account
    // link dependencies.
    return new PassengerSeatsMapper(session, config, client);
  }

  @Override
  public PassengerSeatsMapper get() {
    // The providers are resolved left to right, so a failure in the currency tool provider stops
    // the other two from being resolved.
    return newInstance(sessionProvider.get(), configProvider.get(), clientProvider.get());
  }
}
