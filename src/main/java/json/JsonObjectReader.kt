package json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject

/**
 * One JSON object being deserialized, with the context that reads its fields: a deserializer
 * reads each field through the context, so the adapters registered for the field types apply.
 */
class JsonObjectReader(
    val context: JsonDeserializationContext,
    val json: JsonObject,
) {
    fun gson(): JsonDeserializationContext = context

    fun fields(): JsonObject = json

    val jsonObject: JsonObject get() = json
}

/**
 * Runs [block] on a reader of this object under [context] and returns what it builds.
 */
fun <T> JsonObject.read(context: JsonDeserializationContext, block: (JsonObjectReader) -> T): T =
    block(JsonObjectReader(context, this))
