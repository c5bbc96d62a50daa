package app.di;

import app.vallanex.NavigationHost;
import onboarding.di.FeatureComponent;

public final class SettingsStoreFactory implements af.d_2<NavigationHost> {
  private final rh.a_2<FeatureComponent> provider;

  public SettingsStoreFactory(rh.a_2<FeatureComponent> provider) {
    this.provider = provider;
  }

  public static SettingsStoreFactory create(rh.a_2<FeatureComponent> provider) {
    return new SettingsStoreFactory(provider);
  }

  /**
   * Takes the onboarding FeatureComponent, not the location one that shares its simple name. The
   * NavigationHost comes from NotificationsModule.
   */
  public static NavigationHost provideSettingsStore(FeatureComponent featureComponent) {
    return af.g_2.d(NotificationsModule.getNotificationSettings(featureComponent));
  }

  @Override
  public NavigationHost get() {
    return provideSettingsStore(provider.get());
  }
}
