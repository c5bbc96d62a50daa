/*
 * Exposes a Step2InsurancesDetailsViewModel as the root object: callers get a Factory from
 * createFactory, then pass Dependencies to create.
 */
package app.di5

import app.insurance.Step2InsurancesDetailsViewModel

internal interface ComponentProvider {
    val rootComponent: Step2InsurancesDetailsViewModel

    interface Factory {
        fun create(deps: Dependencies): ComponentProvider
    }

    companion object {
        fun createFactory(): Factory {
            return DaggerMasterComponent.factory()
        }
    }
}
