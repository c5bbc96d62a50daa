/*
 * Decodes a streamed JSON body into a Sequence of elements, looking up the element serializer in
 * the Json instance's serializers module.
 */
package app.json

import io.ktor.serialization.kotlinx.serializerForTypeInfo
import kotlinx.coroutines.withContext
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence
import kotlinx.coroutines.Dispatchers
public suspend fun deserializeSequence(
    json: Json,
    content: ByteReadChannel,
    typeInfo: TypeInfo,
): Sequence<Any?> {
    // Runs on Dispatchers.IO because toInputStream yields a blocking stream.
    return withContext(Dispatchers.IO) {
        val stream = content.toInputStream()
        val info = JsonTypeInfo.elementTypeInfo(typeInfo)
        val serializer = json.serializersModule.serializerForTypeInfo(info)
        // decodeToSequence reads lazily, so elements are pulled when the caller iterates, after
        // this block has returned, and the sequence can be iterated only once. In its default mode
        // it accepts either a top-level array or whitespace-separated values.
        json.decodeToSequence(stream, serializer)
    }
}
