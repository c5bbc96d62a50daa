/*
 * Bridges a coroutine Deferred to a Guava ListenableFuture: the adapter passes a completer to the
 * lambda, a completion handler later copies the Deferred's outcome into it, and the returned tag
 * only describes the future.
 */
package app.coroutines.guava

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

fun <T> Deferred<out T>.asListenableFuture(
    tag: Any? = "Deferred.asListenableFuture",
): ListenableFuture<T> = CallbackToFutureAdapter.getFuture { completer ->
    // 1. Register a callback on this Job to finish the ListenableFuture
    JobCompleteFuture(this, completer)

    // 2. Return the tag as the resolver's result
    tag
}

private fun <T> JobCompleteFuture(
    deferred: Deferred<out T>,
    completer: CallbackToFutureAdapter.Completer<T>,
) {
    // A null cause means normal completion, so getCompleted returns the value; a
    // CancellationException cancels the future and is tested before the catch-all branch; any
    // other cause fails it.
    deferred.invokeOnCompletion { cause ->
        when (cause) {
            null -> completer.set(deferred.getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
}
