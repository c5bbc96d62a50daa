/*
 * Builds a FeatureComponent from FeatureDependenciesImpl and exposes eight of its properties as
 * separate bindings. Each getter reads one fixed property and returns it under its declared type,
 * so the type Dagger injects is set by the return type and not by the property's name. Changing a
 * return type requires the property to be assignable to it. createNotificationsComponent is
 * unscoped, so each binding request can build a new FeatureComponent.
 */
package app.di

import app.vallanex.AnalyticsTracker
import app.vallanex.FeatureFlags
import app.vallanex.ImageLoader
import app.vallanex.NavigationHost
import app.vallanex.NotificationsInteractor
import app.vallanex.PushNotificationSettingsInteractor
import app.vallanex.ThemeProvider
import app.vallanex.UserSession
import dagger.Module
import dagger.Provides
import onboarding.di.FeatureComponent
import onboarding.di.FeatureComponentFactory
import onboarding.di.FeatureDependenciesImpl

@Module
object NotificationsModule {
  @Provides
  @JvmStatic
  fun getNotificationSettings(notificationsComponent: FeatureComponent): NavigationHost {
    return notificationsComponent.analytics
  }

  @Provides
  @JvmStatic
  fun getNotificationChannels(notificationsComponent: FeatureComponent): FeatureFlags {
    return notificationsComponent.currencyFormatter
  }

  @Provides
  @JvmStatic
  fun getNotificationDispatcher(notificationsComponent: FeatureComponent): UserSession {
    return notificationsComponent.resources
  }

  /**
   * The only provider here that constructs something; the eight getters all read from its result.
   */
  @Provides
  @JvmStatic
  fun createNotificationsComponent(deps: FeatureDependenciesImpl): FeatureComponent {
    return FeatureComponentFactory.createComponent(deps)
  }

  @Provides
  @JvmStatic
  fun getNotificationsRepository(notificationsComponent: FeatureComponent): NotificationsInteractor {
    return notificationsComponent.dispatchers
  }

  @Provides
  @JvmStatic
  fun getNotificationsScheduler(notificationsComponent: FeatureComponent): ImageLoader {
    return notificationsComponent.configRepository
  }

  /**
   * The preferences property is injected as PushNotificationSettingsInteractor.
   */
  @Provides
  @JvmStatic
  fun getNotificationsTracker(
    notificationsComponent: FeatureComponent
  ): PushNotificationSettingsInteractor {
    return notificationsComponent.preferences
  }

  @Provides
  @JvmStatic
  fun getNotificationsStorage(notificationsComponent: FeatureComponent): ThemeProvider {
    return notificationsComponent.imageLoader
  }

  @Provides
  @JvmStatic
  fun getNotificationsRegistry(notificationsComponent: FeatureComponent): AnalyticsTracker {
    return notificationsComponent.navigationTracker
  }
}
