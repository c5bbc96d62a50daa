/*
 * Fills a SeatSelectionFragment's dependencies; create builds an instance through the factory that
 * InjectorFactoryHolder supplies.
 */
package app.di7

import app.state2.SeatSelectionFragment

internal interface Injector {

    fun inject(target: SeatSelectionFragment)

    interface Factory {
        fun build(deps: AppDependencies): Injector
    }

    companion object {
        fun create(deps: AppDependencies): Injector {
            return InjectorFactoryHolder.factory().build(deps)
        }
    }
}
