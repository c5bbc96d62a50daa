/*
 * Serializes a value with the given converter and charset, then queues the resulting frame on the
 * session's outgoing channel.
 */
package app.websocket.serialization

import io.ktor.serialization.WebsocketContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.websocket.WebSocketSession
import java.nio.charset.Charset

internal suspend fun WebSocketSession.sendSerializedBase(
    data: Any?,
    typeInfo: TypeInfo,
    converter: WebsocketContentConverter,
    charset: Charset,
) {
    // The send call suspends while the outgoing channel is full.
    val frame = converter.serialize(charset, typeInfo, data)
    outgoing.send(frame)
}
