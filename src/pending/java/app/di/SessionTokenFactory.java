package app.di;

import app.config4.SettingsProvider;

public final class SessionTokenFactory implements af.d_2<geolocation.GeoLocationRepository> {
  private final rh.a_2<SettingsProvider> provider;

  public SessionTokenFactory(rh.a_2<SettingsProvider> provider) {
    this.provider = provider;
  }

  public static SessionTokenFactory create(rh.a_2<SettingsProvider> provider) {
    return new SessionTokenFactory(provider);
  }

  /**
   * Consumes the SettingsProvider that SearchResultsFactory builds with createGeoIpApi, then asks
   * getGeoIpService for the repository.
   */
  public static geolocation.GeoLocationRepository provideSessionToken(SettingsProvider settingsProvider) {
    return af.g_2.d(GeoIpApiModule.getGeoIpService(settingsProvider));
  }

  @Override
  public geolocation.GeoLocationRepository get() {
    return provideSessionToken(provider.get());
  }
}
