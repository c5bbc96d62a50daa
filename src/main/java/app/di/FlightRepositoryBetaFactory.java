/*
 * Supplies a hosts.BaseUrlProvider through HostProviders.createBookingAndPaymentHostProvider. It
 * shares its three inputs and its output type with the other FlightRepository factories, and the
 * HostProviders call here is the only thing that sets it apart. Callers already holding the three
 * values can use the static method and skip the providers.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class FlightRepositoryBetaFactory implements Factory<hosts.BaseUrlProvider> {
  /**
   * Each input is held as a Provider, so nothing is resolved until get() runs.
   */
  private final Provider<baseurl.BaseUrlConfig> baseUrlConfigProvider;

  private final Provider<hosts.HostKeeper> hostKeeperProvider;

  private final Provider<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider;

  public FlightRepositoryBetaFactory(Provider<baseurl.BaseUrlConfig> baseUrlConfigProvider,
      Provider<hosts.HostKeeper> hostKeeperProvider,
      Provider<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider) {
    this.baseUrlConfigProvider = baseUrlConfigProvider;
    this.hostKeeperProvider = hostKeeperProvider;
    this.appEnvironmentRepositoryProvider = appEnvironmentRepositoryProvider;
  }

  public static FlightRepositoryBetaFactory create(Provider<baseurl.BaseUrlConfig> baseUrlConfigProvider,
      Provider<hosts.HostKeeper> hostKeeperProvider,
      Provider<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider) {
    return new FlightRepositoryBetaFactory(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider);
  }

  public static hosts.BaseUrlProvider provideFlightRepositoryBeta(baseurl.BaseUrlConfig baseUrlConfig,
      hosts.HostKeeper hostKeeper, environment.AppEnvironmentRepository appEnvironmentRepository) {
    // checkNotNullFromProvides throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(HostProviders.createBookingAndPaymentHostProvider(baseUrlConfig, hostKeeper, appEnvironmentRepository));
  }

  @Override
  public hosts.BaseUrlProvider get() {
    // Arguments are evaluated left to right, so the base URL config is fetched first, then the
    // host keeper, then the environment repository. This happens again on every call.
    return provideFlightRepositoryBeta(baseUrlConfigProvider.get(), hostKeeperProvider.get(), appEnvironmentRepositoryProvider.get());
  }
}
