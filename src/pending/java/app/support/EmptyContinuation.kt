/*
 * A continuation with an empty context and no stack-frame information. Every resumption, success
 * or failure, ignores the result and only calls ResumeHandler.onResume.
 */
package app.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal object EmptyContinuation : Continuation<Any?>, CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame? get() = null

    override fun getStackTraceElement(): StackTraceElement? = null

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        ResumeHandler.onResume()
    }
}
