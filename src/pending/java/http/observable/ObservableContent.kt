package http.observable

import io.ktor.utils.io.g_2
import io.ktor.utils.io.p_2
import kotlin.coroutines.CoroutineContext
import app.content3.d_2
import zk.v1_2

internal class ObservableContent constructor(
    private val delegate: d_2,
    private val callContext: CoroutineContext,
    private val listener: suspend (Long, Long) -> Unit,
) : d_2.c_2() {

    /**
     * Built once per instance, so every e() call wraps this same content instead of reading the
     * delegate again.
     */
    private val content: g_2 = when (delegate) {
        is d_2.a_2 -> io.ktor.utils.io.d_2.a(delegate.e())
        is d_2.b_2 -> g_2.a_7.a()
        is d_2.c_2 -> delegate.e()
        is d_2.d_3 -> p_2.b(v1_2.a, callContext, true) {
            delegate.e(a())
        }.a()
    }

    override fun a(): Long? {
        return delegate.a()
    }

    override fun b(): wf.b_2? {
        return delegate.b()
    }

    override fun c(): wf.j0_2 {
        return delegate.c()
    }

    override fun d(): wf.u0_2? {
        return delegate.d()
    }

    /**
     * Passes along the delegate's length, which may be null, together with the listener.
     */
    override fun e(): g_2 {
        return uf.a_2.a(content, callContext, a(), listener)
    }
}
