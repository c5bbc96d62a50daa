/*
 * Requests account features for the stored token and, on success, posts an account notification of
 * type 11 carrying the features' zenreTro value and how long the request took. Nothing is
 * requested when the current config is inactive or no token exists. The request runs on the IO
 * scheduler and its result is handled on the Android main thread, while failures go only to
 * analytics.
 */
package ru.zenvinex.account.data_impl

import account.AccountEditView
import io.reactivex.rxjava3.kotlin.plusAssign
import account.AccountNotificationRelay
import analytics.Analytics
import account.api.AccountApi2
import app.config5.AppConfigRepo
import account.json.AccountFeatures
import notification.AccountNotification
import app.profile2.ZenreTroInfo
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
class AccountFeaturesRepository(
    private val localDataSource: AccountEditView,
    private val accountDataSource: AccountApi2,
    private val appConfigurationRepo: AppConfigRepo,
    private val accountEventPublisher: AccountNotificationRelay,
    private val analytics: Analytics
) {
    /**
     * Holds pending requests, so disposing or clearing it cancels any still in flight; each call
     * adds a new one, with no guard against overlapping calls.
     */
    val disposables = CompositeDisposable()

    private fun onGetFeaturesFail(error: Throwable) {
        analytics.recordError(error)
    }

    /**
     * Elapsed time is measured at delivery, e.g. start 1000 and delivery at 1250 give time 250 ms,
     * covering the network call and the switch to the main thread.
     */
    private fun trackFeaturesLoaded(start: Long, features: AccountFeatures) {
        val end = System.currentTimeMillis()
        accountEventPublisher.postNotification(
            AccountNotification(
                type = 11,
                data = ZenreTroInfo(
                    zenreTro = features.zenreTro,
                    time = end - start,
                )
            )
        )
    }

    fun fetchFeatures() {
        if (!appConfigurationRepo.currentConfig.active) return

        val token = localDataSource.getToken() ?: return

        // Taken before subscribing so the measured time spans the whole request.
        val start = System.currentTimeMillis()

        disposables.plusAssign(accountDataSource.getFeatures(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { trackFeaturesLoaded(start, it) },
                    { onGetFeaturesFail(it) },
                ))
    }
}
