package app.di;

/**
 * Same three inputs as the other host factories; this one yields the booking-and-payment host
 * provider.
 */
public final class FlightRepositoryBetaFactory implements af.d_2<hosts.BaseUrlProvider> {
  private final rh.a_2<baseurl.BaseUrlConfig> baseUrlConfigProvider;

  private final rh.a_2<hosts.HostKeeper> hostKeeperProvider;

  private final rh.a_2<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider;

  public FlightRepositoryBetaFactory(rh.a_2<baseurl.BaseUrlConfig> baseUrlConfigProvider,
      rh.a_2<hosts.HostKeeper> hostKeeperProvider,
      rh.a_2<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider) {
    this.baseUrlConfigProvider = baseUrlConfigProvider;
    this.hostKeeperProvider = hostKeeperProvider;
    this.appEnvironmentRepositoryProvider = appEnvironmentRepositoryProvider;
  }

  public static FlightRepositoryBetaFactory create(rh.a_2<baseurl.BaseUrlConfig> baseUrlConfigProvider,
      rh.a_2<hosts.HostKeeper> hostKeeperProvider,
      rh.a_2<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider) {
    return new FlightRepositoryBetaFactory(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider);
  }

  /**
   * Forwards the arguments unchanged. Their distinct types let the compiler check the order.
   */
  public static hosts.BaseUrlProvider provideFlightRepositoryBeta(baseurl.BaseUrlConfig baseUrlConfig,
      hosts.HostKeeper hostKeeper, environment.AppEnvironmentRepository appEnvironmentRepository) {
    return af.g_2.d(HostProviders.createBookingAndPaymentHostProvider(baseUrlConfig, hostKeeper, appEnvironmentRepository));
  }

  @Override
  public hosts.BaseUrlProvider get() {
    // All three providers are read again on each call.
    return provideFlightRepositoryBeta(baseUrlConfigProvider.get(), hostKeeperProvider.get(), appEnvironmentRepositoryProvider.get());
  }
}
