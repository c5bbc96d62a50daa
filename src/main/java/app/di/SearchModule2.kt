/*
 * Creates the search feature's AppDependencies from the app configuration, Retrofit factory,
 * logger, base URL settings, environment and analytics event bus. It then exposes five of its
 * properties as separate injectable types. Static companion methods forward to SearchProviders,
 * which does the work. The filter store, search controller, date formatter, date updater and
 * feature flag source all come from the AppDependencies instance passed in, so they share whatever
 * state it holds.
 */
package app.di

import baseurl.BaseUrlConfig
import app.config5.AppConfigRepo
import environment.AppEnvironmentRepository
import app.analytics.events2.EventBus as AnalyticsEventBroker
import app.filters.DateUpdater
import flags.FeatureFlagSource
import app.filters.FilterStore
import app.filters.DateFormatter as SearchDateFormatter
import app.logging.AppLogger
import network.RetrofitFactory
import app.deps4.AppDependencies
import app.search.impl.SearchConfigProvider
import app.search.impl.SearchModule
import app.filters.SearchController

interface SearchModule2 {
    companion object {
        /**
         * Refers to the SearchProviders singleton; the companion only delegates.
         */
        private val providers = SearchProviders
        @JvmStatic
        fun provideSearchFilters(searchComponent: AppDependencies): FilterStore = providers.searchFilters(searchComponent)
        @JvmStatic
        fun provideSearchSuggestions(searchComponent: AppDependencies): SearchController =
            providers.searchSuggestions(searchComponent)

        @JvmStatic
        fun provideSearchState(searchComponent: AppDependencies): SearchDateFormatter = providers.searchState(searchComponent)
        @JvmStatic
        fun provideSearchBackend(searchComponent: AppDependencies): DateUpdater = providers.searchBackend(searchComponent)
        @JvmStatic
        fun provideSearchNavigator(searchComponent: AppDependencies): FeatureFlagSource =
            providers.searchNavigator(searchComponent)

        /**
         * The component must be created first, and the same instance is then passed to each
         * provide method above.
         */
        @JvmStatic
        fun createSearchComponent(
            appConfiguration: AppConfigRepo,
            retrofitFactory: RetrofitFactory,
            log: AppLogger,
            baseUrlConfig: BaseUrlConfig,
            appEnvironmentRepository: AppEnvironmentRepository,
            analyticsEventBroker: AnalyticsEventBroker,
        ): AppDependencies = providers.createSearchComponent(
            appConfiguration,
            retrofitFactory,
            log,
            baseUrlConfig,
            appEnvironmentRepository,
            analyticsEventBroker
        )
    }

    object SearchProviders {
        /**
         * Each of these five returns one property of the component unchanged: navigator, tracker,
         * preferences, stateStore and config respectively.
         */
        fun searchFilters(searchComponent: AppDependencies): FilterStore = searchComponent.navigator
        fun searchSuggestions(searchComponent: AppDependencies): SearchController = searchComponent.tracker
        fun searchState(searchComponent: AppDependencies): SearchDateFormatter = searchComponent.preferences
        fun searchBackend(searchComponent: AppDependencies): DateUpdater = searchComponent.stateStore
        fun searchNavigator(searchComponent: AppDependencies): FeatureFlagSource = searchComponent.config
        /**
         * Reads the search URL from baseUrlConfig once at creation. It passes appConfiguration
         * twice, once wrapped in a SearchConfigProvider and once directly, alongside the other
         * collaborators.
         */
        fun createSearchComponent(
            appConfiguration: AppConfigRepo,
            retrofitFactory: RetrofitFactory,
            log: AppLogger,
            baseUrlConfig: BaseUrlConfig,
            appEnvironmentRepository: AppEnvironmentRepository,
            analyticsEventBroker: AnalyticsEventBroker,
        ): AppDependencies = SearchModule.createSearchApi(
            baseUrlConfig.search().url(),
            SearchConfigProvider(appConfiguration),
            retrofitFactory,
            log,
            appEnvironmentRepository,
            appConfiguration,
            analyticsEventBroker,
        )
    }
}
