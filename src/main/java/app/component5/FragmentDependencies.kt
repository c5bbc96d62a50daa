/*
 * Lists the collaborators the search form's injector needs, covering history, actions, repository,
 * suggests, locale and config suppliers, and lets a parent component provide them through
 * Provider.
 */
package app.component5

import app.config5.AppConfigRepo
import app.filters.DateFormatter
import app.filters.SearchController
import app.locale.LocaleSettingSupplier
import app.locale.LocalizationSettingSupplier
import app.locale2.Connectivity
import util.ParentComponent
import app.search.form2.SearchFormStore
import search.history.SearchHistory
import search.query.QueryResultFactory
import search.query.SourcedQueryResultFactory
import search.state.SearchActions
import search3.SearchRepository
import suggest.GeoSuggests

interface FragmentDependencies {

    /**
     * Each property's type, not its name, tells what it supplies. For example, storage supplies a
     * DateFormatter, networkClient an AppConfigRepo and analytics a Connectivity.
     */
    val scopeProvider: LocalizationSettingSupplier
    val insuranceFeature: SearchHistory
    val bookingFeature: SearchActions
    val storage: DateFormatter
    val networkClient: AppConfigRepo
    val flightsFeature: SearchFormStore
    val trackingProvider: SourcedQueryResultFactory
    val resourceManager: GeoSuggests
    val trackingFeature: QueryResultFactory
    val searchFeature: SearchRepository
    val analytics: Connectivity
    val config: SearchController
    val localeSettingSupplier: LocaleSettingSupplier

    interface Provider : ParentComponent {
        val dependencies: FragmentDependencies
    }
}
