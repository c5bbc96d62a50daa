/*
 * Gson deserializer that builds a Price from an object's "amount" and "currency" fields, both read
 * through the context. The amount is scaled by 100 and rounded, and the currency string is wrapped
 * in CurrencyCode.
 */
package ru.zenvinex.pricechart.data.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import app.locale.codes.CurrencyCode
import json.read as parse
import math.MathUtils
import ru.zenvinex.core.main.model.Price
import java.lang.reflect.Type

class PriceTypeAdapter : JsonDeserializer<Price> {

  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext,
  ): Price = json.asJsonObject.parse(context) {
    Price(
      amount = it.context.deserialize<Double>(it.jsonObject.get("amount"), Double::class.javaObjectType).toCents(),
      currency = CurrencyCode(it.context.deserialize<String>(it.jsonObject.get("currency"), String::class.java)),
    )
  }

  /**
   * Rounding instead of truncating keeps 19.99 at 1999, since 19.99 * 100 lands slightly below
   * 1999 in floating point.
   */
  private fun Double.toCents() = MathUtils.round(this * 100)
}
