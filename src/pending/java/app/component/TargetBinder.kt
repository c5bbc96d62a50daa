package app.component

import app.passenger.CalreNiaFragment

internal fun interface TargetBinder {

    fun bind(target: CalreNiaFragment)

    fun interface ComponentFactory {
        fun create(deps: ComponentDependencies, initialParams: InitialParams): TargetBinder
    }

    companion object {
        /**
         * Each call builds a new component, so bindings from separate calls share nothing the
         * component itself creates.
         */
        fun create(deps: ComponentDependencies, initialParams: InitialParams): TargetBinder =
            DaggerTargetBinder.factory().create(deps, initialParams)
    }
}
