/*
 * Declares the objects a Dagger component receives from outside instead of creating itself. Each
 * property becomes a binding for its type inside the component graph. The nested provider
 * interface, a ParentComponent, exposes one ComponentDependencies instance, which is the argument
 * Component's factory takes.
 */
package di2

import analytics2.UserSettingsAnalytics
import app.config5.AppConfigRepo
import app.countries2.CountryListProvider
import app.locale.LocaleSettingsSupplier
import app.locale.LocalizationSettingSupplier
import app.locale2.Connectivity
import app.vallanex.NavigationHost
import app.vallanex.NotificationsInteractor
import app.vallanex.PushNotificationSettingsInteractor
import app.vallanex.UserSession
import app.navigation.AppNavigator
import app.roaming.RoamingOrdersRefresher
import account.AccountView
import countries.LocalCountryRepository
import geolocation.localization.ClearGeolocationAction
import accountlinks.AccountLinksComponent
import util.ParentComponent
import subscriptions.api.SubscriptionRepository
import suggestion.CountryRepository
import services.NetworkService
import services.TrackerService
import session.SessionStorage
import app.vallanex.ImageLoader
import appsettings.LocalizationSettingsGateway
import appsettings.LocalizationSettingsRepository
import appsettings.LocalizationSettingsStore

/**
 * Kotlin compiles each property to a getter, and those getters count toward the TooManyFunctions
 * rule suppressed here.
 */
@Suppress("TooManyFunctions")
interface ComponentDependencies {

    /**
     * Dagger keys each provision by its type and qualifier, not by its name. Renaming a property
     * leaves injection unchanged, while changing its type changes what the graph can supply. Two
     * properties of the same type would be a duplicate binding.
     */
    val cache: SubscriptionRepository

    val router: CountryRepository

    val countryListProvider: CountryListProvider

    val coroutineDispatchers: AppConfigRepo

    val subscriptions: LocalizationSettingsGateway

    val settings2: LocalizationSettingsRepository

    val remoteConfig: AppNavigator

    val experiments: UserSettingsAnalytics

    val api2: LocaleSettingsSupplier

    val clearGeolocationAction: ClearGeolocationAction

    val preferences2: PushNotificationSettingsInteractor

    val connectivity: Connectivity

    val permissions: AccountLinksComponent

    val networkProvider: LocalizationSettingSupplier

    val network: NetworkService

    val sessions: SessionStorage

    val userSession: UserSession

    val images: ImageLoader

    val notifications: NotificationsInteractor

    val eventBus: LocalCountryRepository

    val tracker2: TrackerService

    val themes: LocalizationSettingsStore

    val navigation3: NavigationHost

    val roamingOrdersRefresher: RoamingOrdersRefresher

    val account: AccountView

    /**
     * Lets code holding a ParentComponent reach the dependency set that Component.create needs.
     */
    interface ComponentDependenciesProvider : ParentComponent {
        val dependencies14: ComponentDependencies
    }
}
