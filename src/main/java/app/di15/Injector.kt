/*
 * Builds an Injector from a Dependencies instance via DaggerInjectorFactory, then uses it to
 * populate a HotelsSearchFragment.
 */
package app.di15

import app.hotels.HotelsSearchFragment

interface Injector {
    fun inject(target: HotelsSearchFragment)

    interface Factory {
        fun create(deps: Dependencies): Injector
    }

    companion object {
        fun createInjector(deps: Dependencies): Injector {
            return DaggerInjectorFactory.factory().create(deps)
        }
    }
}
