/*
 * Holds the encoded bytes of the JSON array brackets and the element separator for one charset,
 * computed once when the instance is built.
 */
package app.json

import java.nio.charset.Charset
import io.ktor.utils.io.charsets.encodeToByteArray
internal class JsonDelimiters(charset: Charset) {

    /**
     * UTF-8 uses the stdlib String.encodeToByteArray. Any other charset gets a fresh encoder per
     * delimiter, which encodes the single character from index 0 up to 1.
     */
    val openBracket: ByteArray = if (charset == Charsets.UTF_8) {
        "[".encodeToByteArray()
    } else {
        charset.newEncoder().encodeToByteArray("[", 0, 1)
    }

    val closeBracket: ByteArray = if (charset == Charsets.UTF_8) {
        "]".encodeToByteArray()
    } else {
        charset.newEncoder().encodeToByteArray("]", 0, 1)
    }

    val comma: ByteArray = if (charset == Charsets.UTF_8) {
        ",".encodeToByteArray()
    } else {
        charset.newEncoder().encodeToByteArray(",", 0, 1)
    }
}
