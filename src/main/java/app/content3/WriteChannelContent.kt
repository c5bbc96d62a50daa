/*
 * Streams a body by running a caller's block with the target channel as its receiver.
 */
package app.content3

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode as StatusCode
import io.ktor.utils.io.ByteWriteChannel

public class WriteChannelContent(
    private val body: suspend ByteWriteChannel.() -> Unit,
    override val contentType: ContentType?,
    override val status: StatusCode? = null,
    override val contentLength: Long? = null
) : OutgoingContent.StreamContent() {

    /**
     * Each call runs the block again, so calling twice writes the body twice.
     */
    override suspend fun writeTo(channel: ByteWriteChannel) {
        channel.body()
    }
}
