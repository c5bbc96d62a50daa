/*
 * Declares the getters a settings feature graph reads from its parent, one per object it needs,
 * with no logic of its own. The nested Provider is what a parent graph implements, as a
 * ParentComponent, to hand these dependencies out. A screen reaches them through
 * getSettingsDependencies(). Adding a getter here obliges every implementation to supply that
 * object.
 */
package settings

import account.AccountView
import accountlinks.AccountLinksComponent
import analytics.tracking.NotificationAnalytics
import analytics2.UserSettingsAnalytics
import app.config5.AppConfigRepo
import app.countries2.CountryListProvider
import app.locale.LocaleSettingSupplier
import app.locale.LocalizationSettingSupplier
import app.locale2.Connectivity
import app.navigation.AppNavigator
import app.roaming.RoamingOrdersRefresher
import app.vallanex.NavigationHost
import app.vallanex.NotificationsInteractor
import app.vallanex.PushNotificationSettingsInteractor
import app.vallanex.UserSession
import appsettings.LocalizationSettingsGateway
import appsettings.LocalizationSettingsRepository
import appsettings.LocalizationSettingsStore
import countries.LocalCountryRepository
import currency.AvailableCurrenciesSource
import currency.CurrencySignSource
import geolocation.localization.ClearLocalizationAction
import languages.AvailableLanguagesSource
import subscriptions.api.SubscriptionRepository
import suggestion.CountryRepository
import util.ParentComponent

/**
 * What the settings screens take from the main activity's graph: the account, the router, the push
 * and e-mail consents, the social network links and the regional settings (language, country,
 * currency) with what they switch off.
 */
interface SettingsDependencies {
    fun getAccount(): AccountView
    fun getAppNavigator(): AppNavigator
    fun getConnectivity(): Connectivity
    fun getAppConfigRepo(): AppConfigRepo
    fun getAccountLinksComponent(): AccountLinksComponent
    fun getTopicSubscriber(): NotificationAnalytics
    fun getUserSettingsAnalytics(): UserSettingsAnalytics
    fun getNotificationsInteractor(): NotificationsInteractor
    fun getPushNotificationSettings(): PushNotificationSettingsInteractor
    fun getNavigationHost(): NavigationHost
    fun getUserSession(): UserSession
    fun getRoamingOrdersRefresher(): RoamingOrdersRefresher
    fun getLocalCountryRepository(): LocalCountryRepository
    /**
     * LocalizationSettingSupplier and LocaleSettingSupplier are distinct types, each with its own
     * getter, and one cannot stand in for the other.
     */
    fun getLocalizationSettingSupplier(): LocalizationSettingSupplier
    fun getAvailableLanguagesSource(): AvailableLanguagesSource
    fun getCountryListProvider(): CountryListProvider
    fun getAvailableCurrenciesSource(): AvailableCurrenciesSource
    fun getLocaleSettingSupplier(): LocaleSettingSupplier
    fun getCountryRepository(): CountryRepository
    fun getCurrencySignSource(): CurrencySignSource
    /**
     * Localization settings come through three separate types (a repository, a store and a
     * gateway), and the parent must provide each one.
     */
    fun getLocalizationSettingsRepository(): LocalizationSettingsRepository
    fun getLocalizationSettingsStore(): LocalizationSettingsStore
    fun getLocalizationSettingsGateway(): LocalizationSettingsGateway
    fun getClearLocalizationAction(): ClearLocalizationAction
    fun getSubscriptionRepository(): SubscriptionRepository

    /**
     * Extends ParentComponent, like SeatsDependencies.Provider and ServicesDependencies.Provider,
     * so a screen looks it up the same way and then calls getSettingsDependencies().
     */
    interface Provider : ParentComponent {
        fun getSettingsDependencies(): SettingsDependencies
    }
}
