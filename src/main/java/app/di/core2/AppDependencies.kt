/*
 * Lists the services an app component takes from outside, plus a ParentComponent-based provider
 * through which a host exposes that set.
 */
package app.di.core2

import app.filters.SearchController
import app.filters.SearchSessionRepository
import app.locale.LocaleSettingSupplier
import app.locale2.Connectivity
import app.vallanex.NotificationsInteractor
import app.navigation.AppNavigator
import app.search.pricesubs.BraraRiaInteractor
import util.ParentComponent
import subscriptions.analytics.SubscriptionAnalytics
import subscriptions.api.FavouriteSearch
import suggest.GeoSuggests

interface AppDependencies {
    val searchSessionRepository: SearchSessionRepository
    val favouriteSearch: FavouriteSearch
    val navigation: BraraRiaInteractor
    val localeSettingSupplier: LocaleSettingSupplier
    val connectivity: Connectivity
    /**
     * Holds an AppNavigator; go by the type, not the property name.
     */
    val remoteConfig: AppNavigator
    val searchController: SearchController
    val imageLoader: SubscriptionAnalytics
    val paymentGateway: GeoSuggests
    val notifications: NotificationsInteractor

    /**
     * A parent component implements this to hand its AppDependencies to children.
     */
    interface AppDependenciesProvider : ParentComponent {
        val appDependencies: AppDependencies
    }
}
