/*
 * Builds an HttpCall that reuses another call's data but carries a new content channel.
 */
package app.http

import httpcall.HttpCall
import io.ktor.client.HttpClientConfig
import io.ktor.utils.io.ByteReadChannel

internal class ReplacedCall(
    client: HttpClientConfig,
    content: ByteReadChannel,
    originCall: HttpCall,
) : HttpCall(client) {

    /**
     * Both data objects get this call, so their call property points to the replacement and not to
     * originCall.
     */
    init {
        requestData = CallRequestData(this@ReplacedCall, originCall.requestData)
        baseRequestData =
            ReplacedRequestData(this@ReplacedCall, content, originCall.baseRequestData)
    }
}
