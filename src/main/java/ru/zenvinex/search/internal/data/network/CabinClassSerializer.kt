package ru.zenvinex.search.internal.data.network

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import ru.zenvinex.core.main.model.CabinClass
import java.lang.reflect.Type

/** A cabin class of the search API by its letter code (Y, C or F). */
object CabinClassSerializer : JsonSerializer<CabinClass> {

    override fun serialize(src: CabinClass, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src.key)
}
