/*
 * Builds a SearchComponent from SearchDependencies through its factory and returns it as a
 * ComponentProvider.
 */
package search.deps

import pricemap.di.ComponentProvider
import searchcomponent.SearchComponent

object SearchComponentFactory {

    fun createComponent(deps: SearchDependencies): ComponentProvider =
            SearchComponent.factory().create(deps)
}
