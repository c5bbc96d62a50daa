/*
 * Loads the bonus for the stored token one request at a time, then caches it, shows it through the
 * local view and posts a type 7 notification, with the error attached on failure. The loading flag
 * is set under the lock and cleared when the request finishes.
 */
package ru.zenvinex.account.data_impl

import account.AccountEditView
import account.AccountNotificationRelay
import account.api.AccountApi2
import notification.AccountNotification
import io.reactivex.rxjava3.schedulers.Schedulers
import ru.zenvinex.api.remote.models.bonus.Bonus
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class BonusLoader(
    private val localDataSource: AccountEditView,
    private val accountEventPublisher: AccountNotificationRelay,
    private val accountDataSource: AccountApi2
) {
    /**
     * Public so the owning manager can clear it on dispose.
     */
    val disposables = CompositeDisposable()

    @Volatile
    private var loading = false
    /**
     * Stays at the last successful value when a later load fails.
     */
    var bonus: Bonus? = null

    val isLoading
        get() = loading

    private fun onGetBonusFail(throwable: Throwable) {
        accountEventPublisher.postNotification(AccountNotification(7, throwable))
    }

    private fun onGetBonusSuccess(bonus: Bonus) {
        this.bonus = bonus
        localDataSource.updateBonus(bonus)
        accountEventPublisher.postNotification(AccountNotification(7))
    }

    @Synchronized
    fun loadBonus() {
        if (loading) return

        val token = localDataSource.getToken() ?: return

        loading = true
        val getBonusDisposable = accountDataSource
            .getBonus(token)
            .observeOn(Schedulers.io())
            .doFinally { loading = false }
            .subscribe(::onGetBonusSuccess, ::onGetBonusFail)

        disposables.add(getBonusDisposable)
    }
}
