package app.di;

/**
 * Same inputs as FlightRepositoryFactory; only the HostProviders call differs, and here it is the
 * auth host provider.
 */
public final class FlightRepositoryAltFactory implements af.d_2<hosts.BaseUrlProvider> {
  private final rh.a_2<baseurl.BaseUrlConfig> baseUrlConfigProvider;

  private final rh.a_2<hosts.HostKeeper> hostKeeperProvider;

  private final rh.a_2<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider;

  public FlightRepositoryAltFactory(rh.a_2<baseurl.BaseUrlConfig> baseUrlConfigProvider,
      rh.a_2<hosts.HostKeeper> hostKeeperProvider,
      rh.a_2<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider) {
    this.baseUrlConfigProvider = baseUrlConfigProvider;
    this.hostKeeperProvider = hostKeeperProvider;
    this.appEnvironmentRepositoryProvider = appEnvironmentRepositoryProvider;
  }

  public static FlightRepositoryAltFactory create(rh.a_2<baseurl.BaseUrlConfig> baseUrlConfigProvider,
      rh.a_2<hosts.HostKeeper> hostKeeperProvider,
      rh.a_2<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider) {
    return new FlightRepositoryAltFactory(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider);
  }

  /**
   * Arguments are forwarded as given. Their three distinct types let the compiler check the order.
   */
  public static hosts.BaseUrlProvider provideFlightRepositoryAlt(baseurl.BaseUrlConfig baseUrlConfig,
      hosts.HostKeeper hostKeeper, environment.AppEnvironmentRepository appEnvironmentRepository) {
    return af.g_2.d(HostProviders.createAuthHostProvider(baseUrlConfig, hostKeeper, appEnvironmentRepository));
  }

  @Override
  public hosts.BaseUrlProvider get() {
    // Each get() reads all three providers and asks HostProviders again.
    return provideFlightRepositoryAlt(baseUrlConfigProvider.get(), hostKeeperProvider.get(), appEnvironmentRepositoryProvider.get());
  }
}
