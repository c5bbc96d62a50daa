/*
 * Turns each search feature's dependency implementation into that feature's entry object by
 * passing it to a static factory: SearchDependenciesImpl goes through SearchComponentFactory to a
 * ComponentProvider, and SearchDepsImpl goes through SearchFactory to a SearchFeatureProvider.
 */
package app.di

import app.deps.SearchDepsImpl
import app.deps.SearchFactory
import app.deps.SearchFeatureProvider
import pricemap.di.ComponentProvider
import dagger.Provides
import search.deps.SearchComponentFactory
import search.deps.SearchDependenciesImpl

interface DepsModule {

    companion object {

        @JvmStatic
        @Provides
        fun provideTravelerDeps(deps: SearchDependenciesImpl): ComponentProvider {
            return SearchComponentFactory.createComponent(deps)
        }

        @JvmStatic
        @Provides
        fun createBookingDeps(deps: SearchDepsImpl): SearchFeatureProvider {
            return SearchFactory.create(deps)
        }
    }
}
