package app.json

import bg.h_2
import app.typeinfo.a_2
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence
import zk.f1_2
import zk.i_2

public suspend fun deserializeSequence(
    json: Json,
    content: ByteReadChannel,
    typeInfo: a_2,
): Sequence<Any?> {
    return i_2.g(f1_2.b()) {
        val stream = content.toInputStream()
        // The serializer is built for the element type, not the whole collection, because
        // decodeToSequence yields items one by one.
        val info = JsonTypeInfo.elementTypeInfo(typeInfo)
        val serializer = h_2.d(json.a(), info)
        // The returned Sequence is lazy. It reads from stream as it is iterated and can be
        // iterated only once.
        json.decodeToSequence(stream, serializer)
    }
}
