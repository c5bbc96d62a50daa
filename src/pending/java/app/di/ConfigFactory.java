package app.di;

import app.vallanex.FeatureFlags;
import onboarding.di.FeatureComponent;

public final class ConfigFactory implements af.d_2<FeatureFlags> {
  private final rh.a_2<FeatureComponent> provider;

  public ConfigFactory(rh.a_2<FeatureComponent> provider) {
    this.provider = provider;
  }

  public static ConfigFactory create(rh.a_2<FeatureComponent> provider) {
    return new ConfigFactory(provider);
  }

  /**
   * Takes the onboarding FeatureComponent that ThemeFactory creates. The FeatureFlags are what
   * getNotificationChannels returns for it.
   */
  public static FeatureFlags provideConfig(FeatureComponent featureComponent) {
    return af.g_2.d(NotificationsModule.getNotificationChannels(featureComponent));
  }

  @Override
  public FeatureFlags get() {
    return provideConfig(provider.get());
  }
}
