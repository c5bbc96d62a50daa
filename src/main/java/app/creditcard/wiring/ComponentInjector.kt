/*
 * Dagger component whose only dependency is an AppDependencies instance; it injects
 * BankCardFragment and BankCardComposeFragment.
 */
package app.creditcard.wiring

import app.view.binding.BankCardComposeFragment
import app.view.binding.BankCardFragment
import dagger.Component

@Component(dependencies = [AppDependencies::class])
interface ComponentInjector {
    fun inject(target: BankCardFragment)

    fun inject(target: BankCardComposeFragment)

    @Component.Factory
    fun interface ComponentInjectorBuilder {
        fun create(deps: AppDependencies): ComponentInjector
    }

    companion object {
        /**
         * Callers build the component with factory().create(deps); the factory is the one
         * DaggerComponentInjector returns.
         */
        fun factory(): ComponentInjectorBuilder {
            return DaggerComponentInjector.factory()
        }
    }
}
