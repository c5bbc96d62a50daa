/*
 * Provides an SbpBookingTokenStorage built by DataModule.provideUserPreferences from a Preferences
 * instance, which is resolved on each get call; the result is null-checked before return.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.locale2.Preferences;
import push.deeplink.SbpBookingTokenStorage;
import javax.inject.Provider;

public final class LocationProviderFactory implements Factory<SbpBookingTokenStorage> {
  /**
   * The name speaks of locale, but this provider yields the Preferences passed to
   * provideUserPreferences.
   */
  private final Provider<Preferences> localeProvider;

  public LocationProviderFactory(Provider<Preferences> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public SbpBookingTokenStorage get() {
    return provideLocationProvider(localeProvider.get());
  }

  public static LocationProviderFactory create(Provider<Preferences> localeProvider) {
    return new LocationProviderFactory(localeProvider);
  }

  public static SbpBookingTokenStorage provideLocationProvider(Preferences locale) {
    return Preconditions.checkNotNullFromProvides(DataModule.provideUserPreferences(locale));
  }
}
