package app.di

import cyrovia.di.CyroviaDependencies
import cyrovia.di.CyroviaModule
import cyrovia.di.DefaultExternalDependencies

internal object DepsProvider {

    @JvmStatic
    fun createDepsComponent(deps: DefaultExternalDependencies): CyroviaDependencies {
        // Delegates to CyroviaModule, so the graph only sees the returned
        // CyroviaDependencies.
        return CyroviaModule.createDependencies(deps)
    }
}
