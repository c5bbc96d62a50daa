/*
 * Injects a BonusFragment. The injector is built from ComponentDeps through the
 * DaggerAppConfigurationService factory.
 */
package di.components

import app.bonus.main.BonusFragment

interface TargetInjector {
    fun inject(target: BonusFragment)

    /**
     * Takes ComponentDeps as the only input, matching the create call below.
     */
    fun interface Factory {
        fun create(deps: ComponentDeps): TargetInjector
    }

    companion object {
        fun create(deps: ComponentDeps): TargetInjector {
            return DaggerAppConfigurationService.factory().create(deps)
        }
    }
}
