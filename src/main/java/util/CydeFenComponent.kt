package util

import app.inject.search.RequestResultCallback
import app.inject.search.SearchComponentFactory
import app.inject.search.SearchComponentProvider
import app.inject.search.SearchOrder
import app.inject.search.ResultCallback
import cydefen.CydeFenFragment
import dagger.internal.InstanceFactory
import suggestion.AddRecentSuggestion
import suggestion.CitySearch
import suggestion.CountryListLoader
import suggestion.NearbyCitiesLoader
import suggestion.PortSearcher
import suggestion.RecentSuggestionsFetcher
import suggestui.SuggestDependencies

/**
 * The place suggestions' graph: gives the fragment the factory of its view model, built on the
 * dependencies of the screen that opened it; the chosen place goes back under the request id.
 */
interface CydeFenComponent {

    fun inject(fragment: CydeFenFragment)

    fun interface Factory {
        fun create(dependencies: SuggestDependencies, requestId: Int): CydeFenComponent
    }

    companion object {
        fun factory(): Factory = Factory { deps, requestId ->
            object : CydeFenComponent {
                override fun inject(fragment: CydeFenFragment) {
                    val order = object : SearchOrder, ResultCallback by RequestResultCallback(requestId, deps.resultNavigator) {}
                    val viewModels = SearchComponentFactory.create(
                        InstanceFactory.create<SearchOrder>(order),
                        { RecentSuggestionsFetcher(deps.exceptionLogger, deps.geoSuggests, deps.suggestionsProvider) },
                        { NearbyCitiesLoader(deps.exceptionLogger, deps.geoLocationRepository, deps.geoSuggests) },
                        { AddRecentSuggestion(deps.exceptionLogger, deps.suggestionSelector) },
                        { PortSearcher(deps.exceptionLogger, deps.geoSuggests, deps.suggestionFlagProvider) },
                        { CitySearch(deps.exceptionLogger, deps.geoSuggests) },
                        { CountryListLoader(deps.exceptionLogger, deps.geoSuggests) },
                        InstanceFactory.create(deps.searchTrackingListener),
                        InstanceFactory.create(deps.exceptionLogger),
                        InstanceFactory.create(deps.appConfigRepo),
                    )
                    fragment.cydeFenViewModelFactory = SearchComponentProvider.createFactoryProvider(viewModels).get()
                }
            }
        }
    }
}
