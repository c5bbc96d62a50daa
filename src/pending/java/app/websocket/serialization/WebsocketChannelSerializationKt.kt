package app.websocket.serialization

import ag.d_2
import app.typeinfo.a_2
import io.ktor.websocket.p_2
import java.nio.charset.Charset

internal suspend fun p_2.sendSerializedBase(
    data: Any?,
    typeInfo: a_2,
    converter: d_2,
    charset: Charset,
) {
    // Conversion runs before sending, so if it throws, nothing is sent.
    val frame = converter.a(charset, typeInfo, data)
    j().e(frame)
}
