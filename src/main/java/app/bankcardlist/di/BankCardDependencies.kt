package app.bankcardlist.di

import account.AccountView
import app.config5.AppConfigRepo
import app.navigation.AppNavigator
import util.ParentComponent

/**
 * What the saved bank cards list takes from its host.
 */
interface BankCardDependencies {
    fun account(): AccountView
    fun appConfigRepo(): AppConfigRepo
    fun router(): AppNavigator

    interface Provider : ParentComponent {
        fun getBankCardDependencies(): BankCardDependencies
    }
}
