/*
 * Supplies FeatureFlags from NotificationsModule.getNotificationChannels. Its input is an
 * onboarding.di.FeatureComponent, the type that ThemeFactory produces.
 */
package app.di;

import app.vallanex.FeatureFlags;
import onboarding.di.FeatureComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigFactory implements Factory<FeatureFlags> {
  private final Provider<FeatureComponent> provider;

  public ConfigFactory(Provider<FeatureComponent> provider) {
    this.provider = provider;
  }

  public static ConfigFactory create(Provider<FeatureComponent> provider) {
    return new ConfigFactory(provider);
  }

  public static FeatureFlags provideConfig(FeatureComponent featureComponent) {
    // Throws NullPointerException if getNotificationChannels returns null.
    return Preconditions.checkNotNullFromProvides(NotificationsModule.getNotificationChannels(featureComponent));
  }

  @Override
  public FeatureFlags get() {
    return provideConfig(provider.get());
  }
}
