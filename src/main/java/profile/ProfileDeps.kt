/*
 * Declares, as argument-free getters, the application-graph objects that the profile and
 * onboarding screens need, plus a nested Provider through which a host hands the whole set over.
 * The host implements Provider, which is also a ParentComponent, and returns its ProfileDeps from
 * provideProfileDeps(); the screens then read each object from that one instance. Each of the
 * nineteen getters returns a different type, so a return type alone identifies the getter.
 */
package profile

import analytics.tracking.OnboardingAnalytics
import app.locale.LocaleSettingSupplier
import app.locale.LocalizationSettingSupplier
import app.logging.AppLogger
import app.navigation.AppNavigator
import app.resources2.IconResources
import app.vallanex.NotificationsInteractor
import app.vallanex.PushNotificationSettingsInteractor
import appsettings.LocalizationSettingsGateway
import appsettings.LocalizationSettingsRepository
import currency.AvailableCurrenciesSource
import currency.CurrencySignSource
import environment.AppEnvironmentRepository
import geolocation.localization.ClearGeolocationAction
import geolocation.localization.ClearLocalizationAction
import geolocation.localization.DetectCountryAction
import languages.AvailableLanguagesSource
import onboarding.OnboardingRepository
import resources.ResourceProvider
import util.ParentComponent

/**
 * The application graph as the profile and onboarding screens take it from their host: what the
 * onboarding's view model is built from.
 */
interface ProfileDeps {
    /**
     * Adding a getter here obliges every implementation of ProfileDeps to supply the new object
     * from its graph.
     */
    fun getAppNavigator(): AppNavigator
    fun getOnboardingRepository(): OnboardingRepository
    fun getResourceProvider(): ResourceProvider
    fun getClearGeolocationAction(): ClearGeolocationAction
    fun getDetectCountryAction(): DetectCountryAction
    fun getAvailableLanguagesSource(): AvailableLanguagesSource
    fun getAvailableCurrenciesSource(): AvailableCurrenciesSource
    fun getCurrencySignSource(): CurrencySignSource
    fun getAppEnvironmentRepository(): AppEnvironmentRepository
    fun getLocalizationSettingSupplier(): LocalizationSettingSupplier
    fun getLocaleSettingSupplier(): LocaleSettingSupplier
    fun getLocalizationSettingsRepository(): LocalizationSettingsRepository
    fun getLocalizationSettingsGateway(): LocalizationSettingsGateway
    fun getClearLocalizationAction(): ClearLocalizationAction
    fun getOnboardingAnalytics(): OnboardingAnalytics
    fun getPushNotificationSettings(): PushNotificationSettingsInteractor
    fun getNotificationsInteractor(): NotificationsInteractor
    fun appLogger(): AppLogger
    fun getIconResources(): IconResources

    /**
     * A host implements this to give out its ProfileDeps; like PushDeps.Provider,
     * RefundDependencies.Provider and PrireRaDependencies.Provider, it extends
     * util.ParentComponent.
     */
    interface Provider : ParentComponent {
        fun provideProfileDeps(): ProfileDeps
    }
}
