/*
 * Turns a string into outgoing bytes content, encoding it once at construction with the charset of
 * the content type.
 */
package app.content3

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode as StatusCode
import io.ktor.http.charset
import io.ktor.utils.io.charsets.encodeToByteArray

public class TextContent(
    private val text: String,
    override val contentType: ContentType,
    override val status: StatusCode? = null
) : OutgoingContent.BytesContent() {

    override val contentLength: Long
        get() = bytes.size.toLong()

    /**
     * The charset falls back to UTF-8 when the content type names none.
     */
    override val bytes: ByteArray = run {
        val cs = contentType.charset() ?: Charsets.UTF_8
        if (cs == Charsets.UTF_8) {
            text.encodeToByteArray()
        } else {
            val encoder = cs.newEncoder()
            // Any other charset encodes the whole string with a new encoder.
            encoder.encodeToByteArray(text, 0, text.length)
        }
    }

    /**
     * Shows at most 30 characters of the text.
     */
    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
