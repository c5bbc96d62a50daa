/*
 * Gson deserializer building a Price from a JSON object's total and currency members, each decoded
 * through the deserialization context so whatever adapter Gson has registered for that type
 * applies.
 */
package ru.zenvinex.common.gson.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import app.locale.codes.CurrencyCode
import java.lang.reflect.Type
import json.read
import ru.zenvinex.core.main.model.Price

object PriceConverter : JsonDeserializer<Price> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Price {
        // asJsonObject throws if the element is not a JSON object.
        return json.asJsonObject.read(context) {
            Price(
                amount = it.context.deserialize(it.json.get("total"), Long::class.javaObjectType),
                currency = it.context.deserialize<CurrencyCode>(it.json.get("currency"), CurrencyCode::class.java)
            )
        }
    }
}
