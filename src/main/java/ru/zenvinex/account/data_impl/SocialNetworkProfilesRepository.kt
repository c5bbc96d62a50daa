/*
 * Loads the account's social network profiles for the stored token on the IO scheduler, caches the
 * list, hands it to the local data source and posts a type 10 notification; on failure it posts a
 * type 10 notification carrying the error instead. A volatile flag checked inside the synchronized
 * loader keeps a second call from starting a request while one is loading.
 */
package ru.zenvinex.account.data_impl

import account.AccountEditView
import io.reactivex.rxjava3.kotlin.plusAssign
import account.AccountNotificationRelay
import notification.AccountNotification
import ru.zenvinex.core.main.model.SocialNetworkProfile
import app.social.SocialProfileApi
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
class SocialNetworkProfilesRepository(
    private val localDataSource: AccountEditView,
    private val accountEventPublisher: AccountNotificationRelay,
    private val socialNetworkInteractor: SocialProfileApi
) {
    val disposables = CompositeDisposable()

    /**
     * Replaced on each successful load and left unchanged on failure; null until the first
     * success.
     */
    var cachedProfiles: List<SocialNetworkProfile>? = null

    @Volatile private var isLoading = false

    private fun onGetAccountSocialNetworksFail(error: Throwable) {
        accountEventPublisher.postNotification(
            AccountNotification(
                type = 10,
                error = error
            )
        )
    }

    private fun onGetAccountSocialNetworksSuccess(list: List<SocialNetworkProfile>) {
        this.cachedProfiles = list

        localDataSource.updateSocialProfiles(list)

        accountEventPublisher.postNotification(
            AccountNotification(10)
        )
    }

    @Synchronized fun loadSocialNetworks() {
        if (isLoading) return

        val token = localDataSource.getToken() ?: return

        isLoading = true

        // No observeOn is applied, so the handlers run on the thread the source emits on rather
        // than the main thread; doFinally clears the flag after success, error or disposal.
        disposables.plusAssign(socialNetworkInteractor.fetchProfiles(token)
                .subscribeOn(Schedulers.io())
                .doFinally { isLoading = false }
                .subscribe(
                    { onGetAccountSocialNetworksSuccess(it) },
                    { onGetAccountSocialNetworksFail(it) }))
    }
}
