/*
 * Dagger component that injects ItineraryFragment from a Dependencies instance. It is created
 * through the companion, which calls DaggerInjector's factory.
 */
package app.injection5

import dagger.Component
import itinerary.ItineraryFragment

@Component(dependencies = [Dependencies::class])
interface Injector {

    fun inject(target: ItineraryFragment)

    companion object InjectorFactory {
        fun create(deps: Dependencies): Injector = DaggerInjector.factory()
            .create(deps)
    }

    @Component.Factory
    interface InjectorBuilder {
        fun create(deps: Dependencies): Injector
    }
}
