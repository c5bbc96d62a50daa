/*
 * Supplies a NavigationHost from NotificationsModule.getNotificationSettings. Its
 * onboarding.di.FeatureComponent input is the type that ThemeFactory produces.
 */
package app.di;

import app.vallanex.NavigationHost;
import onboarding.di.FeatureComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<NavigationHost> {
  private final Provider<FeatureComponent> provider;

  public SettingsStoreFactory(Provider<FeatureComponent> provider) {
    this.provider = provider;
  }

  public static SettingsStoreFactory create(Provider<FeatureComponent> provider) {
    return new SettingsStoreFactory(provider);
  }

  public static NavigationHost provideSettingsStore(FeatureComponent featureComponent) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NotificationsModule.getNotificationSettings(featureComponent));
  }

  @Override
  public NavigationHost get() {
    return provideSettingsStore(provider.get());
  }
}
