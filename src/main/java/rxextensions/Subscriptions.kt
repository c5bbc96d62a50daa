package rxextensions

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Subscribes to [single] and hands its value to [onSuccess]; a failure is dropped, so the caller
 * keeps what it had.
 */
fun <T : Any> subscribeTo(single: Single<T>, onSuccess: (T) -> Unit): Disposable =
    single.subscribe(onSuccess) { }
