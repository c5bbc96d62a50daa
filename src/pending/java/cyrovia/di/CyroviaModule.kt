package cyrovia.di

import app.network2.ApiComponent

object CyroviaModule {

    /**
     * Hands the external dependencies unchanged to ApiComponent.Default for all wiring.
     */
    fun createDependencies(deps: ExternalDependencies): CyroviaDependencies =
        ApiComponent.Default.create(deps)
}
