package tasks

import io.reactivex.rxjava3.disposables.Disposable

/**
 * A startup task: invoking it starts the work and returns the subscription that keeps it running.
 */
fun interface DisposableTask {
    operator fun invoke(): Disposable
}
