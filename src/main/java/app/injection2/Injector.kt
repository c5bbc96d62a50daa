/*
 * Builds a Dagger component from the given Dependencies, which then injects a VipStatusFragment.
 */
package app.injection2

import app.vipstatus.VipStatusFragment

internal interface Injector {

    fun inject(fragment: VipStatusFragment)

    interface ComponentFactory {

        fun create(deps: Dependencies): Injector
    }

    companion object {

        fun create(deps: Dependencies): Injector {
            return DaggerVipStatusComponent.factory().create(deps)
        }
    }

}
