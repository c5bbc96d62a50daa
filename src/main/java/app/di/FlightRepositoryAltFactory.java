/*
 * Supplies a hosts.BaseUrlProvider that HostProviders.createAuthHostProvider builds from a
 * BaseUrlConfig, a HostKeeper and an AppEnvironmentRepository. FlightRepositoryFactory,
 * FlightRepositoryBetaFactory and FlightRepositoryGammaFactory have the same inputs and output
 * type, and only the HostProviders method differs. So which of the four a caller binds decides
 * which host provider it receives.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class FlightRepositoryAltFactory implements Factory<hosts.BaseUrlProvider> {
  private final Provider<baseurl.BaseUrlConfig> baseUrlConfigProvider;

  private final Provider<hosts.HostKeeper> hostKeeperProvider;

  private final Provider<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider;

  public FlightRepositoryAltFactory(Provider<baseurl.BaseUrlConfig> baseUrlConfigProvider,
      Provider<hosts.HostKeeper> hostKeeperProvider,
      Provider<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider) {
    this.baseUrlConfigProvider = baseUrlConfigProvider;
    this.hostKeeperProvider = hostKeeperProvider;
    this.appEnvironmentRepositoryProvider = appEnvironmentRepositoryProvider;
  }

  public static FlightRepositoryAltFactory create(Provider<baseurl.BaseUrlConfig> baseUrlConfigProvider,
      Provider<hosts.HostKeeper> hostKeeperProvider,
      Provider<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider) {
    return new FlightRepositoryAltFactory(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider);
  }

  public static hosts.BaseUrlProvider provideFlightRepositoryAlt(baseurl.BaseUrlConfig baseUrlConfig,
      hosts.HostKeeper hostKeeper, environment.AppEnvironmentRepository appEnvironmentRepository) {
    // A null host provider from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(HostProviders.createAuthHostProvider(baseUrlConfig, hostKeeper, appEnvironmentRepository));
  }

  @Override
  public hosts.BaseUrlProvider get() {
    // All three providers are resolved on every get(), left to right, before the module method
    // runs. A throw from one means the ones after it are skipped.
    return provideFlightRepositoryAlt(baseUrlConfigProvider.get(), hostKeeperProvider.get(), appEnvironmentRepositoryProvider.get());
  }
}
