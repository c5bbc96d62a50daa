/*
 * Injects a ProfileFragment; Factory.create builds the component from a Dependencies instance
 * through InjectorComponent's builder.
 */
package app.injection3

import profile.ProfileFragment

interface Injector {
    fun inject(target: ProfileFragment)

    companion object Factory {
        fun create(deps: Dependencies): Injector =
            InjectorComponent.builder().build(deps)
    }

    interface Builder {
        fun build(deps: Dependencies): Injector
    }
}
