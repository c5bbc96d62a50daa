/*
 * Reads a whole stream into a string through okio, closing both the stream and the okio source.
 */
package app.util2

import okio.buffer
import okio.source
import java.io.InputStream
import java.nio.charset.Charset

internal fun InputStream.readText(charset: Charset = Charsets.UTF_8): String =
    use { stream -> stream.source().buffer().use { it.readString(charset) } }
