package app.di13

import ratings.di.RateAppComponent
import ratings.di.RateAppDependencies

internal interface ComponentProvider : RateAppComponent {

    // Default factory, delegating to the generated component implementation.
    companion object Default : Factory by (app.di13.RateAppComponent.createFactory())

    /**
     * Default implements this, so ComponentProvider.create(deps) can be called on the interface
     * itself.
     */
    interface Factory {
        fun create(deps: RateAppDependencies): RateAppComponent
    }
}
