/*
 * Supplies a geolocation.GeoLocationRepository from GeoIpApiModule.getGeoIpService. Its
 * SettingsProvider input is the type that SearchResultsFactory produces.
 */
package app.di;

import app.config4.SettingsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionTokenFactory implements Factory<geolocation.GeoLocationRepository> {
  private final Provider<SettingsProvider> provider;

  public SessionTokenFactory(Provider<SettingsProvider> provider) {
    this.provider = provider;
  }

  public static SessionTokenFactory create(Provider<SettingsProvider> provider) {
    return new SessionTokenFactory(provider);
  }

  public static geolocation.GeoLocationRepository provideSessionToken(SettingsProvider settingsProvider) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(GeoIpApiModule.getGeoIpService(settingsProvider));
  }

  @Override
  public geolocation.GeoLocationRepository get() {
    return provideSessionToken(provider.get());
  }
}
