/*
 * Request data that reports the given call and content channel but takes the coroutine context,
 * times, headers and both bodies from origin.
 */
package app.http

import app.text4.HeaderMap
import app.content3.OutgoingContent
import app.text4.ResponseBody
import datetime.Timestamp
import httpcall.HttpCall
import httpresponse.BaseRequestData
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext

class ReplacedRequestData(
    override val call: HttpCall,
    override val content: ByteReadChannel,
    private val origin: BaseRequestData,
) : BaseRequestData() {
    /**
     * The coroutine context is copied once, at construction. The other forwarded properties are
     * getters that read origin on each access.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext

    override val requestBody: OutgoingContent
        get() = origin.requestBody

    override val requestTime: Timestamp
        get() = origin.requestTime

    override val responseTime: Timestamp
        get() = origin.responseTime

    override val headers: HeaderMap
        get() = origin.headers

    override val responseBody: ResponseBody
        get() = origin.responseBody
}
