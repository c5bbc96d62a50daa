/*
 * Binds AnalyticsTracker by resolving a FeatureComponent on each get call and returning
 * NotificationsModule.getNotificationsRegistry for it, after a non-null check.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.vallanex.AnalyticsTracker;
import onboarding.di.FeatureComponent;
import javax.inject.Provider;

public final class ConfigStoreFactory implements Factory<AnalyticsTracker> {
  private final Provider<FeatureComponent> apiProvider;

  public ConfigStoreFactory(Provider<FeatureComponent> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideConfigStore(apiProvider.get());
  }

  public static ConfigStoreFactory create(Provider<FeatureComponent> apiProvider) {
    return new ConfigStoreFactory(apiProvider);
  }

  public static AnalyticsTracker provideConfigStore(FeatureComponent api) {
    // The value comes from NotificationsModule.getNotificationsRegistry and is typed as
    // AnalyticsTracker here, so every consumer of that type in this graph receives this object.
    return Preconditions.checkNotNullFromProvides(NotificationsModule.getNotificationsRegistry(api));
  }
}
