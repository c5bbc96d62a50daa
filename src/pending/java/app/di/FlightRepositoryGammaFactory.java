package app.di;

/**
 * Same inputs as the other host factories; this one yields the booking-pushes host provider.
 */
public final class FlightRepositoryGammaFactory implements af.d_2<hosts.BaseUrlProvider> {
  private final rh.a_2<baseurl.BaseUrlConfig> baseUrlConfigProvider;

  private final rh.a_2<hosts.HostKeeper> hostKeeperProvider;

  private final rh.a_2<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider;

  public FlightRepositoryGammaFactory(rh.a_2<baseurl.BaseUrlConfig> baseUrlConfigProvider,
      rh.a_2<hosts.HostKeeper> hostKeeperProvider,
      rh.a_2<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider) {
    this.baseUrlConfigProvider = baseUrlConfigProvider;
    this.hostKeeperProvider = hostKeeperProvider;
    this.appEnvironmentRepositoryProvider = appEnvironmentRepositoryProvider;
  }

  public static FlightRepositoryGammaFactory create(rh.a_2<baseurl.BaseUrlConfig> baseUrlConfigProvider,
      rh.a_2<hosts.HostKeeper> hostKeeperProvider,
      rh.a_2<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider) {
    return new FlightRepositoryGammaFactory(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider);
  }

  /**
   * Arguments are forwarded unchanged. Each has its own type, so the compiler checks their order.
   */
  public static hosts.BaseUrlProvider provideFlightRepositoryGamma(baseurl.BaseUrlConfig baseUrlConfig,
      hosts.HostKeeper hostKeeper, environment.AppEnvironmentRepository appEnvironmentRepository) {
    return af.g_2.d(HostProviders.createBookingPushesHostProvider(baseUrlConfig, hostKeeper, appEnvironmentRepository));
  }

  @Override
  public hosts.BaseUrlProvider get() {
    // All three providers are read again on every call.
    return provideFlightRepositoryGamma(baseUrlConfigProvider.get(), hostKeeperProvider.get(), appEnvironmentRepositoryProvider.get());
  }
}
