/*
 * Declares the eight read-only services an onboarding component exposes, each typed by an
 * app-level interface; FeatureComponentFactory builds implementations of it from
 * FeatureDependenciesImpl.
 */
package onboarding.di

import app.vallanex.AnalyticsTracker
import app.vallanex.FeatureFlags
import app.vallanex.ImageLoader
import app.vallanex.NavigationHost
import app.vallanex.NotificationsInteractor
import app.vallanex.PushNotificationSettingsInteractor
import app.vallanex.ThemeProvider
import app.vallanex.UserSession

/**
 * Has only vals, so a consumer can read a service but never replace it through this type.
 */
public interface FeatureComponent {
    public val analytics: NavigationHost

    public val configRepository: ImageLoader

    public val currencyFormatter: FeatureFlags

    public val dispatchers: NotificationsInteractor

    public val imageLoader: ThemeProvider

    public val navigationTracker: AnalyticsTracker

    public val preferences: PushNotificationSettingsInteractor

    public val resources: UserSession
}
