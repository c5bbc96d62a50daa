package cyrovia.di

import api.config.ApiComponent

object CyroviaModule {

    /**
     * Hands the external dependencies unchanged to ApiComponent.Default for all wiring.
     */
    fun createDependencies(deps: ExternalDependencies): CyroviaDependencies =
        ApiComponent.Default.create(deps)
}
