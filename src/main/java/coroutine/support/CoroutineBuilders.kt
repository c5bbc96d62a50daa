@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.support

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed

/**
 * Runs this block with [receiver] at once in the caller's thread, under the thread context of [completion],
 * and resumes [completion] with the result unless the block suspended.
 * A failure of the block resumes [completion] with that failure.
 */
@Suppress("UNCHECKED_CAST")
internal fun <R, T> (suspend R.() -> T).runBlockAndResume(
    receiver: R,
    completion: Continuation<T>
) {
    val _completion = probeCoroutineCreated(completion)
    val result = try {
        val context = _completion.context
        // The thread context applies only while the block runs in this thread. The finally block
        // restores it whether the block returns, suspends or throws.
        val oldValue = updateThreadContext(context, null)
        try {
            probeCoroutineResumed(_completion)
            startCoroutineUninterceptedOrReturn(receiver, _completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // Unlike runSafely, a failure here only reaches the completion and is not rethrown.
        _completion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes the completion itself when it finishes, so it must not also be
    // resumed here.
    if (result !== COROUTINE_SUSPENDED) {
        _completion.resumeWith(Result.success(result as T))
    }
}

/**
 * Runs [block] with [receiver] at once as the body of this coroutine and completes the coroutine with its outcome.
 * Returns [COROUTINE_SUSPENDED] while the block or the coroutine's children are still running,
 * and throws the cause when the coroutine failed.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T, R> ScopeCoroutine<T>.awaitBlock(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A thrown exception is wrapped so it completes the coroutine through the same path as a
        // normal result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    return when (state) {
        // Children are still running, and the coroutine's continuation gets the final result
        // later.
        COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        is CompletedExceptionally -> throw state.cause
        else -> state.unboxState() as T
    }
}

/**
 * Like [awaitBlock], but when this coroutine failed only because of its own [TimeoutCancellationException],
 * the block's own result is returned, or its own exception thrown, instead.
 */
internal fun <T, R> ScopeCoroutine<T>.awaitBlockWithTimeout(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    var result: Any? = null
    val value = run {
        try {
            val result_ = block.startCoroutineUninterceptedOrReturn(receiver, this)
            if (result_ === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            result = result_
        } catch (e: Throwable) {
            result = CompletedExceptionally(e)
        }

        val state = makeCompletingOnce(result)
        when (state) {
            COMPLETING_WAITING_CHILDREN -> return COROUTINE_SUSPENDED
            is CompletedExceptionally -> {
                val exception = state.cause

                // Only a timeout raised for this very coroutine is replaced, and any other failure
                // is rethrown unchanged.
                if (exception !is TimeoutCancellationException || exception.coroutine !== this) {
                    throw exception
                }

                val completed = result
                // When the block threw, its own exception is thrown instead of the timeout.
                if (completed is CompletedExceptionally) {
                    throw completed.cause
                }
                completed
            }
            else -> state.unboxState()
        }
    }
    return value
}
