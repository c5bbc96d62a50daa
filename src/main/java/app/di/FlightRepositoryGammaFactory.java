/*
 * Supplies a hosts.BaseUrlProvider through HostProviders.createBookingPushesHostProvider. It has
 * the same three inputs and output type as the other FlightRepository factories, so swapping one
 * for another compiles but yields a host provider from a different HostProviders method.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class FlightRepositoryGammaFactory implements Factory<hosts.BaseUrlProvider> {
  private final Provider<baseurl.BaseUrlConfig> baseUrlConfigProvider;

  /**
   * Like the other two fields, a Provider that is resolved only inside get().
   */
  private final Provider<hosts.HostKeeper> hostKeeperProvider;

  private final Provider<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider;

  public FlightRepositoryGammaFactory(Provider<baseurl.BaseUrlConfig> baseUrlConfigProvider,
      Provider<hosts.HostKeeper> hostKeeperProvider,
      Provider<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider) {
    this.baseUrlConfigProvider = baseUrlConfigProvider;
    this.hostKeeperProvider = hostKeeperProvider;
    this.appEnvironmentRepositoryProvider = appEnvironmentRepositoryProvider;
  }

  public static FlightRepositoryGammaFactory create(Provider<baseurl.BaseUrlConfig> baseUrlConfigProvider,
      Provider<hosts.HostKeeper> hostKeeperProvider,
      Provider<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider) {
    return new FlightRepositoryGammaFactory(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider);
  }

  public static hosts.BaseUrlProvider provideFlightRepositoryGamma(baseurl.BaseUrlConfig baseUrlConfig,
      hosts.HostKeeper hostKeeper, environment.AppEnvironmentRepository appEnvironmentRepository) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(HostProviders.createBookingPushesHostProvider(baseUrlConfig, hostKeeper, appEnvironmentRepository));
  }

  @Override
  public hosts.BaseUrlProvider get() {
    // The three providers are resolved in declaration order on every call, and the static method
    // then does the construction.
    return provideFlightRepositoryGamma(baseUrlConfigProvider.get(), hostKeeperProvider.get(), appEnvironmentRepositoryProvider.get());
  }
}
