/*
 * Loads the account's subscription products for the stored token on the IO scheduler, caches them,
 * passes them to the local data source and posts a type 9 notification, or on failure a type 9
 * notification carrying the error. The synchronized loader and volatile flag keep a new request
 * from starting while one is loading.
 */
package ru.zenvinex.account.data_impl

import account.AccountEditView
import io.reactivex.rxjava3.kotlin.plusAssign
import account.AccountNotificationRelay
import account.api.AccountApi2
import notification.AccountNotification
import ru.zenvinex.api.account.model.products.Product
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
class SubscriptionRepository(
    private val localDataSource: AccountEditView,
    private val accountEventPublisher: AccountNotificationRelay,
    private val accountDataSource: AccountApi2
) {
    val disposables = CompositeDisposable()

    /**
     * Null until the first successful load; a failed load keeps the previous list.
     */
    var cachedProducts: List<Product>? = null

    @Volatile private var isLoading = false

    private fun onGetSubscriptionFail(error: Throwable) {
        accountEventPublisher.postNotification(
            AccountNotification(
                type = 9,
                error = error
            )
        )
    }

    private fun onGetSubscriptionSuccess(list: List<Product>) {
        this.cachedProducts = list

        localDataSource.updateProducts(list)

        accountEventPublisher.postNotification(
            AccountNotification(9)
        )
    }

    @Synchronized fun loadSubscription() {
        if (isLoading) return

        val token = localDataSource.getToken() ?: return

        isLoading = true

        // Without observeOn, the success and failure handlers run off the main thread; doFinally
        // resets the flag whichever way the request ends.
        disposables.plusAssign(accountDataSource.getSubscription(token)
                .subscribeOn(Schedulers.io())
                .doFinally { isLoading = false }
                .subscribe(
                    { onGetSubscriptionSuccess(it) },
                    { onGetSubscriptionFail(it) }))
    }
}
