/*
 * Wraps a ready byte array as outgoing bytes content, with optional type and status.
 */
package app.content3

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode as StatusCode

public class ByteArrayContent(
    override val bytes: ByteArray,
    override val contentType: ContentType? = null,
    override val status: StatusCode? = null
) : OutgoingContent.BytesContent() {

    /**
     * Read from the array on each access.
     */
    override val contentLength: Long
        get() = bytes.size.toLong()
}
