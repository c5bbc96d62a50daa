@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.support

import kotlinx.coroutines.internal.resumeCancellableWith
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Creates a coroutine from this block with the given [receiver] and starts it through its interceptor
 * in a cancellable way. A failure to start is reported to [completion] and rethrown.
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineCancellable(receiver: R, completion: Continuation<T>) =
    runSafely(completion) {
        // Interception lets the context's dispatcher decide where the block starts.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit))
    }

/**
 * Starts this coroutine through its interceptor in a cancellable way.
 * A failure to start is reported to [fatalCompletion] and rethrown.
 */
internal fun Continuation<Unit>.resumeCancellable(fatalCompletion: Continuation<*>) = runSafely(fatalCompletion) {
    intercepted().resumeCancellableWith(Result.success(Unit))
}

/**
 * Both starters use this so that a failed start reaches both the completion and the caller.
 */
private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        // The coroutine did not start, so the failure goes to the completion
        resumeWithException(completion, e)
    }
}

private fun resumeWithException(completion: Continuation<*>, exception: Throwable) {
    // The completion is resumed before the rethrow, so both it and the caller see the same
    // failure.
    completion.resumeWith(Result.failure(exception))
    // The failure is also rethrown to the caller
    throw exception
}
