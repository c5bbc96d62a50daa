package app.bankcardlist.di

import app.bankcard.ui.BankCardListFragment

/**
 * The saved bank cards list's component: it injects the list's view model provider.
 */
interface BankCardListComponent {
    fun inject(fragment: BankCardListFragment)

    interface Factory {
        fun create(dependencies: BankCardDependencies): BankCardListComponent
    }

    companion object {
        fun create(dependencies: BankCardDependencies): BankCardListComponent =
            DaggerBankCardListComponent.factory().create(dependencies)
    }
}
