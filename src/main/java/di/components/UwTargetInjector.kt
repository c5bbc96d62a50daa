/*
 * Injects a BonusHistoryFragment. The injector is built from AccountDeps through the
 * DaggerAncillaryOrderRepository factory.
 */
package di.components

import bonus.history.BonusHistoryFragment

interface UwTargetInjector {
    fun inject(target: BonusHistoryFragment)

    /**
     * Takes AccountDeps as the only input, matching the create call below.
     */
    fun interface Factory {
        fun create(deps: AccountDeps): UwTargetInjector
    }

    companion object {
        fun create(deps: AccountDeps): UwTargetInjector {
            return DaggerAncillaryOrderRepository.factory().create(deps)
        }
    }
}
