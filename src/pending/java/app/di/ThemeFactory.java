package app.di;

import onboarding.di.FeatureComponent;
import onboarding.di.FeatureDependenciesImpl;

public final class ThemeFactory implements af.d_2<FeatureComponent> {
  private final rh.a_2<FeatureDependenciesImpl> provider;

  public ThemeFactory(rh.a_2<FeatureDependenciesImpl> provider) {
    this.provider = provider;
  }

  public static ThemeFactory create(rh.a_2<FeatureDependenciesImpl> provider) {
    return new ThemeFactory(provider);
  }

  /**
   * Creates the onboarding FeatureComponent that ConfigFactory, SettingsStoreFactory and
   * TripConfigFactory read from.
   */
  public static FeatureComponent provideTheme(FeatureDependenciesImpl featureDependenciesImpl) {
    return af.g_2.d(NotificationsModule.createNotificationsComponent(featureDependenciesImpl));
  }

  @Override
  public FeatureComponent get() {
    return provideTheme(provider.get());
  }
}
