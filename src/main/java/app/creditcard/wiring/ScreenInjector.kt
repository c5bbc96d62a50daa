/*
 * Dagger component depending only on ScreenDependencies that injects a FilterId; builder() returns
 * DaggerScreenInjector's factory, whose create(deps) builds it.
 */
package app.creditcard.wiring

import app.search.filters.FilterId
import dagger.Component

@Component(dependencies = [ScreenDependencies::class])
fun interface ScreenInjector {
    fun inject(target: FilterId)

    @Component.Factory
    fun interface ScreenInjectorBuilder {
        fun create(deps: ScreenDependencies): ScreenInjector
    }

    companion object {
        fun builder(): ScreenInjectorBuilder {
            return DaggerScreenInjector.factory()
        }
    }
}
