/*
 * Declares a binder whose inject fills a CalreNiaFragment; the companion builds one by handing
 * ComponentDependencies and InitialParams to ComponentBuilder.builder().
 */
package app.component

import app.passenger.CalreNiaFragment

internal fun interface TargetBinder {

    fun inject(target: CalreNiaFragment)

    fun interface BinderFactory {
        fun create(deps: ComponentDependencies, initialParams: InitialParams): TargetBinder
    }

    companion object {
        fun create(deps: ComponentDependencies, initialParams: InitialParams): TargetBinder =
            ComponentBuilder.builder().create(deps, initialParams)
    }
}
