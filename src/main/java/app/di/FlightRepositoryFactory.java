/*
 * Supplies a hosts.BaseUrlProvider using a base URL config, a host keeper and the app environment
 * repository. get() resolves the three providers and forwards them to the static method. Code that
 * already holds the three values can call that static method directly.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * This is one of four factories with the same three inputs. They differ only in which
 * HostProviders method creates the host provider; this one uses the cyrovia method.
 */
public final class FlightRepositoryFactory implements Factory<hosts.BaseUrlProvider> {
  /**
   * Providers are stored instead of values, so the inputs are fetched only when get() is called,
   * not when the factory is constructed.
   */
  private final Provider<baseurl.BaseUrlConfig> baseUrlConfigProvider;

  private final Provider<hosts.HostKeeper> hostKeeperProvider;

  private final Provider<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider;

  public FlightRepositoryFactory(Provider<baseurl.BaseUrlConfig> baseUrlConfigProvider,
      Provider<hosts.HostKeeper> hostKeeperProvider,
      Provider<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider) {
    this.baseUrlConfigProvider = baseUrlConfigProvider;
    this.hostKeeperProvider = hostKeeperProvider;
    this.appEnvironmentRepositoryProvider = appEnvironmentRepositoryProvider;
  }

  public static FlightRepositoryFactory create(Provider<baseurl.BaseUrlConfig> baseUrlConfigProvider,
      Provider<hosts.HostKeeper> hostKeeperProvider,
      Provider<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider) {
    return new FlightRepositoryFactory(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider);
  }

  public static hosts.BaseUrlProvider provideFlightRepository(baseurl.BaseUrlConfig baseUrlConfig,
      hosts.HostKeeper hostKeeper, environment.AppEnvironmentRepository appEnvironmentRepository) {
    // If the HostProviders method returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(HostProviders.createCyroviaHostProvider(baseUrlConfig, hostKeeper, appEnvironmentRepository));
  }

  @Override
  public hosts.BaseUrlProvider get() {
    // A fresh lookup of all three inputs and a fresh HostProviders call happen on each get(),
    // since this class keeps no result. If one provider throws, the ones after it are skipped.
    return provideFlightRepository(baseUrlConfigProvider.get(), hostKeeperProvider.get(), appEnvironmentRepositoryProvider.get());
  }
}
