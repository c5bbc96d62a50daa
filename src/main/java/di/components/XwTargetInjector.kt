/*
 * Injects a BonusHowToFragment. The injector is built from FullDeps through the
 * DaggerSearchSessionRepository factory.
 */
package di.components

import bonus.howto.view.BonusHowToFragment

interface XwTargetInjector {
    fun inject(target: BonusHowToFragment)

    /**
     * Takes FullDeps as the only input, matching the create call below.
     */
    fun interface Factory {
        fun create(deps: FullDeps): XwTargetInjector
    }

    companion object {
        fun create(deps: FullDeps): XwTargetInjector {
            return DaggerSearchSessionRepository.factory().create(deps)
        }
    }
}
