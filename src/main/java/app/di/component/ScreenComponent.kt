/*
 * Describes a component that acts as a TripFilterHost, exposes a SearchFiltersViewModel as store
 * and injects a SearchFiltersFragment.
 */
package app.di.component

import search.ui.SearchFiltersFragment
import search.ui.SearchFiltersViewModel
import search.ui.TripFilterFragment

interface ScreenComponent : TripFilterFragment.TripFilterHost {
    val store: SearchFiltersViewModel

    fun inject(target: SearchFiltersFragment)

    companion object DefaultComponentFactory {
        // Delegates to the builder returned by AppComponentFactory.createBuilder;
        // ComponentHolderViewModel calls this once for each holder.
        fun create(deps: Dependencies): ScreenComponent = AppComponentFactory.createBuilder().create(deps)
    }

    interface ComponentFactory {
        fun create(deps: Dependencies): ScreenComponent
    }
}
