package app.di;

/**
 * This is one of four factories with the same three inputs. They differ only in which
 * HostProviders method creates the host provider; this one uses the cyrovia method.
 */
public final class FlightRepositoryFactory implements af.d_2<hosts.BaseUrlProvider> {
  private final rh.a_2<baseurl.BaseUrlConfig> baseUrlConfigProvider;

  private final rh.a_2<hosts.HostKeeper> hostKeeperProvider;

  private final rh.a_2<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider;

  public FlightRepositoryFactory(rh.a_2<baseurl.BaseUrlConfig> baseUrlConfigProvider,
      rh.a_2<hosts.HostKeeper> hostKeeperProvider,
      rh.a_2<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider) {
    this.baseUrlConfigProvider = baseUrlConfigProvider;
    this.hostKeeperProvider = hostKeeperProvider;
    this.appEnvironmentRepositoryProvider = appEnvironmentRepositoryProvider;
  }

  public static FlightRepositoryFactory create(rh.a_2<baseurl.BaseUrlConfig> baseUrlConfigProvider,
      rh.a_2<hosts.HostKeeper> hostKeeperProvider,
      rh.a_2<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider) {
    return new FlightRepositoryFactory(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider);
  }

  /**
   * Arguments are forwarded unchanged. All three have distinct types, so a swapped order would not
   * compile.
   */
  public static hosts.BaseUrlProvider provideFlightRepository(baseurl.BaseUrlConfig baseUrlConfig,
      hosts.HostKeeper hostKeeper, environment.AppEnvironmentRepository appEnvironmentRepository) {
    return af.g_2.d(HostProviders.createCyroviaHostProvider(baseUrlConfig, hostKeeper, appEnvironmentRepository));
  }

  @Override
  public hosts.BaseUrlProvider get() {
    // All three providers are read on each call, before the host provider is requested.
    return provideFlightRepository(baseUrlConfigProvider.get(), hostKeeperProvider.get(), appEnvironmentRepositoryProvider.get());
  }
}
