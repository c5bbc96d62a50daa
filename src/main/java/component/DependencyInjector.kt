/*
 * Builds this feature's Dagger component from a Dependencies set through the component factory and
 * injects its members into a FennoRexFragment.
 */
package component

import app.nortanix.FennoRexFragment

interface DependencyInjector {
    fun inject(target: FennoRexFragment)

    companion object {
        fun create(deps: Dependencies): DependencyInjector =
            DaggerFennoRexComponent.factory().create(deps)
    }

    interface Factory {
        fun create(
            deps: Dependencies
        ): DependencyInjector
    }
}
