/*
 * Creates a SearchFormComponent from its dependencies. Its getActions() result is exposed as
 * SearchFormStore and its getViewModel() result as SearchQueryUpdater. Both accessors take the
 * component as their input, so it has to be built first.
 */
package app.di

import app.search.form2.SearchFormStore
import app.search3.SearchQueryUpdater
import searchform.SearchFormComponent
import searchform.SearchFormComponentDependencies
import searchform.SearchFormComponentFactory

interface SearchFormModule {

    companion object {

        @JvmStatic
        fun createSearchFormComponent(
            deps: SearchFormComponentDependencies
        ): SearchFormComponent {
            return SearchFormComponentFactory.createComponent(
                searchFormComponentDependencies = deps
            )
        }

        @JvmStatic
        fun provideSearchFormApi(searchFormComponent: SearchFormComponent): SearchFormStore {
            // Each call asks the component again. Whether it returns the same SearchFormStore is
            // decided by SearchFormComponent.
            return searchFormComponent.getActions()
        }

        @JvmStatic
        fun searchFormState(searchFormComponent: SearchFormComponent): SearchQueryUpdater {
            return searchFormComponent.getViewModel()
        }
    }
}
