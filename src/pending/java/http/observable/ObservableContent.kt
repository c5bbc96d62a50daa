/*
 * Wraps another outgoing body and exposes its bytes as one read channel. That channel is built
 * once per instance, according to which of the four content kinds the delegate is. The a, b, c and
 * d overrides return the delegate's values unchanged. Reading the body passes that channel, the
 * call context, the result of a() and the suspending listener to a helper.
 */
package http.observable

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.CoroutinesKt
import kotlin.coroutines.CoroutineContext
import io.ktor.http.content.OutgoingContent
import kotlinx.coroutines.GlobalScope
import io.ktor.utils.io.ByteChannelCtorKt
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.client.utils.ByteChannelUtilsKt
import io.ktor.http.ContentType

internal class ObservableContent constructor(
    private val delegate: OutgoingContent,
    private val callContext: CoroutineContext,
    private val listener: suspend (Long, Long) -> Unit,
) : OutgoingContent.ReadChannelContent() {

    private val content: ByteReadChannel = when (delegate) {
        is OutgoingContent.ByteArrayContent -> ByteChannelCtorKt.a(delegate.e())
        is OutgoingContent.NoContent -> ByteReadChannel.a_7.a()
        is OutgoingContent.ReadChannelContent -> delegate.e()
        is OutgoingContent.WriteChannelContent -> CoroutinesKt.b(GlobalScope.a, callContext, true) {
            delegate.e(a())
        }.a()
    }

    override fun a(): Long? {
        return delegate.a()
    }

    override fun b(): ContentType? {
        return delegate.b()
    }

    override fun c(): Headers {
        return delegate.c()
    }

    override fun d(): HttpStatusCode? {
        return delegate.d()
    }

    override fun e(): ByteReadChannel {
        // Every call passes the same content channel built at construction, not a fresh one.
        return ByteChannelUtilsKt.a(content, callContext, a(), listener)
    }
}
