/*
 * Fills the bonuses store from the account. An account with passengers gets an order reload;
 * otherwise bonus program variables are fetched on an IO thread and written to the store on the
 * main thread. In both cases a bonus-success callback is registered that copies the account's
 * bonus into the store.
 */
package app.bonus.store

import account.AccountView
import account.api.AccountApi2
import ru.zenvinex.api.remote.models.bonus.VariablesJson
import app.logging.ExceptionLogger
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class BonusesLoader(
    private val account: AccountView,
    private val accountDataSource: AccountApi2,
    private val bonusesStore: BonusesStore,
    private val errorLogger: ExceptionLogger
) {
    /**
     * Without the profile's data, program variables are fetched instead of orders; the subscription below
     * is registered in both cases.
     */
    fun load() {
        if (account.hasPassengers()) {
            account.loadOrders()
        } else {
            accountDataSource.getBonusProgramVariables()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { variables ->
                        updateNoAuthBonusesSuccess(variables)
                    },
                    { throwable ->
                        errorLogger.logException(throwable)
                    }
                )
        }
        account.subscribe(
            onBonusSuccess = { updateAuthBonuses() }
        )
    }

    private fun updateAuthBonuses() {
        // Nothing is written when the account has no bonus, so the store keeps its previous
        // values.
        val bonus = account.bonus ?: return
        bonusesStore.updateBonuses(
            availableAmount = bonus.amount,
            welcomeBonusAmount = bonus.firstBuyBonusAmount,
            ticketPercent = account.balance,
            additionsPercent = account.balance * bonus.crossaleMultiplier,
            crossaleMultiplier = bonus.crossaleMultiplier
        )
    }

    private fun updateNoAuthBonusesSuccess(variables: VariablesJson) {
        // Without account bonuses the available amount is zero, and additionsPercent is the
        // balance scaled by the program multiplier; for example, a balance of 5 and a multiplier
        // of 2 give 10.
        bonusesStore.updateBonuses(
            availableAmount = 0L,
            welcomeBonusAmount = variables.firstBuyBonusAmount,
            ticketPercent = account.balance,
            additionsPercent = account.balance * variables.crossaleMultiplier,
            crossaleMultiplier = variables.crossaleMultiplier
        )
    }
}
