package accountlinks

import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a String field from any JSON primitive (a number or boolean becomes its text); null stays
 * null.
 */
class StringTypeAdapter : TypeAdapter<String>() {

    override fun write(out: JsonWriter, value: String?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): String? = when (reader.peek()) {
        JsonToken.NULL -> {
            reader.nextNull()
            null
        }
        JsonToken.BOOLEAN -> reader.nextBoolean().toString()
        else -> reader.nextString()
    }

    companion object {

        /**
         * Gives this adapter for String and nothing for other types.
         */
        @JvmStatic
        fun factory(): TypeAdapterFactory = object : TypeAdapterFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any?> create(gson: com.google.gson.Gson, type: TypeToken<T>): TypeAdapter<T>? =
                if (type.rawType == String::class.java) StringTypeAdapter() as TypeAdapter<T> else null
        }
    }
}
