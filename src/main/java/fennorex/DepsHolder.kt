package fennorex

import app.config5.AppConfigRepo
import app.deps.SearchFeatureProvider
import app.filters.DateFormatter
import app.filters.SearchController
import app.locale.LocaleSettingSupplier
import app.navigation.AppNavigator
import search.callbacks.SearchDatesListener
import search.callbacks.TripSelectionListener

/**
 * Dependencies of the price calendar: dates and the search session, from the main screen's graph (MainScreenComponent),
 * and what the calendar screen's own graph (component.Dependencies) takes: the day prices, the navigator, the locale,
 * the config and the date analytics.
 */
interface DepsHolder {

    fun getDateFormatter(): DateFormatter
    fun getSearchDatesListener(): SearchDatesListener
    fun getSearchController(): SearchController
    fun getTripSelectionListener(): TripSelectionListener
    fun getLocaleSettingSupplier(): LocaleSettingSupplier
    fun getAppNavigator(): AppNavigator
    fun getSearchFeatureProvider(): SearchFeatureProvider
    fun getAppConfigRepo(): AppConfigRepo
}
