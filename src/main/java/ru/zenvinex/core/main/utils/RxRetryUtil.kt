/*
 * Extension helpers for RxJava 3: operators that resubscribe after errors with waits between
 * attempts, a fallback that swallows errors, shortcuts that wrap a value, and a scheduler backed
 * by a fixed thread pool. Each retry operator pairs incoming errors with attempt numbers through
 * zipWith on a range. Each paired error then becomes either a timer, whose emission triggers
 * resubscription, or an error that ends the stream.
 */
package ru.zenvinex.core.main.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import app.result.GeneratedMarker
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.reactivestreams.Publisher

fun <T : Any> Observable<T>.retryWithBackoff(seconds: Long): Observable<T> {
    return retryWhen { errors ->
        errors
            .zipWith(
                Observable.range(1, 4),
                { error: Throwable, retryCount: Int -> error to retryCount }
            )
            .flatMap { (error, retryAttempt) ->
                if (retryAttempt > 3) return@flatMap Observable.error<Long>(error)
                // Waits grow as seconds raised to the attempt: with seconds = 2 the three retries
                // wait 2, 4 and 8 seconds, and the fourth error is passed on.
                val delay = Math.pow(seconds.toDouble(), retryAttempt.toDouble()).toLong()
                return@flatMap Observable.timer(delay, TimeUnit.SECONDS)
            }
    }
}

fun <T : Any> Observable<T>.onErrorEmpty(): Observable<T> {
    // Any upstream error ends the stream with a plain completion, so subscribers never see the
    // error.
    return onErrorResumeNext { it -> Observable.empty<T>() }
}

@GeneratedMarker
inline fun <reified T : Any> T.justObservable(): Observable<T> = Observable.just(this)
@GeneratedMarker
inline fun <reified T : Any> T.justSingle(): Single<T> = Single.just(this)

private fun createExecutor(): ExecutorService {
    // One thread per available processor plus one; each call builds a new pool.
    return Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1)
}


fun executorScheduler(): Scheduler {
    return Schedulers.from(createExecutor())
}

fun Disposable?.disposeQuietly() {
    if (this != null && !isDisposed) {
        dispose()
    }
}

@GeneratedMarker
fun <T : Any> Observer<T>.emitAsync(value: T) {
    // onNext runs later on an io thread, so the caller does not wait for the emission.
    Single.fromCallable { onNext(value) }
        .subscribeOn(Schedulers.io())
        .subscribe()
}

fun <T : Any> Single<T>.retryWithDelay(retryCount: Int = 3,
                              delayInSeconds: (Int) -> Int = { it },
                              isErrorMatched: (Throwable) -> Boolean): Single<T> {
    // The check runs when the operator is built, not on subscription.
    if (retryCount <= 0) {
        throw IllegalStateException("Нужна хотя бы одна попытка переподписки; указано retryCount=$retryCount")
    }


    fun singleRetryHandler(errors: Flowable<Throwable>): Publisher<Long> {
        return errors
            .zipWith(
                Flowable.range(1, retryCount + 1),
                ::Pair
            )
            .flatMap { (error, attempt) ->
                when {
                    // With the defaults, matching errors wait 1, 2 and 3 seconds; a non-matching
                    // error, or the fourth matching one, is passed on at once.
                    isErrorMatched(error) && attempt <= retryCount ->
                    Flowable.timer(
                        delayInSeconds(attempt).toLong(),
                        TimeUnit.SECONDS
                    )
                    else -> Flowable.error(error)
                }
            }
    }

    return retryWhen { it: Flowable<Throwable> -> singleRetryHandler(it) }
}

/**
 * Resubscribes after any error, at most count times, waiting one second more before each new
 * attempt; the error after the last attempt is passed on.
 */
fun <T : Any> Observable<T>.retryWithDelay(count: Int): Observable<T> =
    retryWhen { errors ->
        errors
            .zipWith(Observable.range(1, count + 1)) { error: Throwable, attempt: Int -> error to attempt }
            .flatMap { (error, attempt) ->
                if (attempt <= count) {
                    // With count = 3 the retries wait 1, 2 and 3 seconds.
                    Observable.timer(attempt.toLong(), TimeUnit.SECONDS)
                } else {
                    Observable.error(error)
                }
            }
    }
