/*
 * Builds an onboarding.di.FeatureComponent through
 * NotificationsModule.createNotificationsComponent, given FeatureDependenciesImpl. ConfigFactory,
 * SettingsStoreFactory and TripConfigFactory take this type as their input.
 */
package app.di;

import onboarding.di.FeatureComponent;
import onboarding.di.FeatureDependenciesImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThemeFactory implements Factory<FeatureComponent> {
  private final Provider<FeatureDependenciesImpl> provider;

  public ThemeFactory(Provider<FeatureDependenciesImpl> provider) {
    this.provider = provider;
  }

  public static ThemeFactory create(Provider<FeatureDependenciesImpl> provider) {
    return new ThemeFactory(provider);
  }

  public static FeatureComponent provideTheme(FeatureDependenciesImpl featureDependenciesImpl) {
    // Throws NullPointerException if no component comes back.
    return Preconditions.checkNotNullFromProvides(NotificationsModule.createNotificationsComponent(featureDependenciesImpl));
  }

  @Override
  public FeatureComponent get() {
    return provideTheme(provider.get());
  }
}
