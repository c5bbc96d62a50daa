/*
 * Declares the search feature component, which extends AppDependencies, and a Factory that builds
 * it from SearchApiDeps; the companion implements Factory by delegating each call.
 */
package app.component3

import app.deps4.AppDependencies
import app.search.impl.SearchApiDeps as SearchDeps

interface SearchFeatureComponent : AppDependencies {
    interface Factory {
        fun createSearchFeature(deps: SearchDeps): SearchFeatureComponent
    }

    companion object DefaultFactory : Factory {
        /**
         * Obtained once when the companion initializes and reused for every createSearchFeature
         * call.
         */
        private val factory = ComponentFactories.componentFactory()

        override fun createSearchFeature(deps: SearchDeps): SearchFeatureComponent = factory.createSearchFeature(deps)
    }
}
