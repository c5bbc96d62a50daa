/*
 * Wraps this call and content in a ReplacedCall that shares the client.
 */
package app.http

import httpcall.HttpCall
import io.ktor.utils.io.ByteReadChannel

internal fun HttpCall.withContent(content: ByteReadChannel): HttpCall {
    return ReplacedCall(client, content, this)
}
