package searchcomponent

import pricemap.di.ComponentProvider
import search.deps.SearchDependencies

/**
 * The price chart's graph over the search dependencies: getComponent() gives the week of day
 * prices around the searched dates (WeekSearchDatesUseCase). SearchComponentFactory builds it.
 */
interface SearchComponent : ComponentProvider {

    interface Factory {
        fun create(deps: SearchDependencies): SearchComponent
    }

    companion object {
        fun factory(): Factory = DaggerSearchComponent.factory()
    }
}
