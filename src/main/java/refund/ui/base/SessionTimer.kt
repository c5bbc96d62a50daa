/*
 * Runs Rx timers on the io scheduler and delivers their callbacks on the Android main thread.
 * Repeating tickers share one CompositeDisposable that disposeAll clears. The single session
 * timeout lives in its own field, so cancelTimeout can stop it alone, and its subscription is also
 * given to the caller's ItemSink.
 */
package refund.ui.base

import app.config5.AppConfigRepo
import app.locale2.ItemSink
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SessionTimer(
    private val configRepo: AppConfigRepo,
) {

    private var timerSubscription: Disposable? = null
    private var disposables = CompositeDisposable()

    fun disposeAll() {
        disposables.clear()
    }

    fun cancelTimeout() = timerSubscription?.dispose()

    /**
     * Fires at once and then every interval milliseconds. For example, an interval of 1000 calls
     * onTick at 0, 1000 and 2000 ms until disposeAll.
     */
    fun startTicker(
        holder: ItemSink,
        interval: Long,
        onTick: () -> Unit
    ) {
        Observable
            .interval(0L, interval, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onTick() }
            .addTo(disposables)
    }

    fun startTimeout(
        holder: ItemSink,
        onTimeout: () -> Unit,
    ) {
        // Disposing first keeps at most one pending timeout, and each call restarts the countdown.
        timerSubscription?.dispose()
        // Falls back to 15 minutes when the config has no value
        timerSubscription = Completable.timer(
            configRepo.currentConfig.sessionTimeoutMillis ?: 900_000L,
            TimeUnit.MILLISECONDS
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            onTimeout()
        }?.also(holder::add)
    }

    companion object
}
