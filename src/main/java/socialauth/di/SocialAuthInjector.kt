/*
 * Defines an injector that fills a BankCardListFragment from SocialAuthDependencies. The
 * companion's create delegates to the factory returned by CancelSeatsState.factory().
 */
package socialauth.di

import app.bankcard.ui.BankCardListFragment

interface SocialAuthInjector {

    fun inject(target: BankCardListFragment)

    interface InjectorFactory {
        fun create(deps: SocialAuthDependencies): SocialAuthInjector
    }

    companion object {
        fun create(deps: SocialAuthDependencies): SocialAuthInjector {
            return CancelSeatsState.factory().create(deps)
        }
    }
}
