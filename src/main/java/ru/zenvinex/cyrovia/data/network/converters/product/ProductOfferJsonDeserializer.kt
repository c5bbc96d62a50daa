/*
 * Chooses the concrete offer class for one product offer from its "group" field, and for online
 * registration also from its "subgroup" field, then reads the whole object as that class through
 * the Gson context. An offer whose group is not recognised becomes UnknownOfferJson. A failure
 * while reading makes the offer null instead of aborting the surrounding parse.
 */
package ru.zenvinex.cyrovia.data.network.converters.product

import cyrovia.ProductGroup
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.zenvinex.cyrovia.data.network.model.product.AirplaneSeatOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.BaggageOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.GuaranteeOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.InsurancePacketOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.MealOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.GalveRoDPOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.GalveRoOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.ZenreTroOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.ProductOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.RefundOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.RzdBeddingOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.UnknownOfferJson
import java.lang.reflect.Type

object ProductOfferJsonDeserializer : JsonDeserializer<ProductOfferJson> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ProductOfferJson? {
        // runCatching catches every exception thrown below, such as a non-object element, a bad
        // "subgroup" or a failing class read, and getOrNull turns it into a null offer, so one
        // malformed offer does not abort the response; the cause is discarded.
        return runCatching {
            // The group goes through whatever ProductGroup deserializer the context holds. With
            // ProductGroupJsonConverter an unknown string gives null, and a missing "group" field
            // gives null without reaching any deserializer.
            val group =
                context.deserialize<ProductGroup>(json.asJsonObject["group"], ProductGroup::class.java)

            // A null group, whether from an unknown or a missing "group", falls to the else branch
            // and is read as UnknownOfferJson, e.g. a group "abc" yields an UnknownOfferJson
            // rather than a null offer.
            when (group) {
                ProductGroup.MEAL -> context.deserialize(
                    json,
                    MealOfferJson::class.java
                )
                ProductGroup.ADDITIONAL_BAGGAGE -> context.deserialize(
                    json,
                    BaggageOfferJson::class.java
                )
                ProductGroup.SEAT_SELECTION -> context.deserialize(
                    json,
                    AirplaneSeatOfferJson::class.java
                )
                ProductGroup.REFUND -> context.deserialize(
                    json,
                    RefundOfferJson::class.java
                )
                ProductGroup.GUARANTEE -> context.deserialize(
                    json,
                    GuaranteeOfferJson::class.java
                )
                // Online registration is the only group split further, by its "subgroup" string.
                ProductGroup.ONLINE_REGISTRATION -> {
                    json.deserializeBySubgroup(context)
                }
                ProductGroup.INSURANCE_PACKETS -> context.deserialize(
                    json,
                    InsurancePacketOfferJson::class.java
                )
                ProductGroup.PRIORITY_SUPPORT -> context.deserialize(
                    json,
                    ZenreTroOfferJson::class.java
                )
                ProductGroup.RZD_BEDDING -> context.deserialize(
                    json,
                    RzdBeddingOfferJson::class.java
                )
                else -> context.deserialize(
                    json,
                    UnknownOfferJson::class.java
                )
            }
        }.getOrNull()
    }

    /**
     * Reads "subgroup" as a string: "online_selvevia" gives GalveRoOfferJson, "online_selvevia_dp"
     * gives GalveRoDPOfferJson, and any other value gives UnknownOfferJson. A missing subgroup
     * throws here, and the caller's runCatching then makes the offer null, unlike a missing group,
     * which yields UnknownOfferJson.
     */
    private fun JsonElement.deserializeBySubgroup(
        context: JsonDeserializationContext
    ): ProductOfferJson {
        return when (asJsonObject.getAsJsonPrimitive("subgroup").asString) {
            "online_selvevia" -> {
                context.deserialize(this, GalveRoOfferJson::class.java)
            }
            "online_selvevia_dp" -> {
                context.deserialize(this, GalveRoDPOfferJson::class.java)
            }
            else -> {
                context.deserialize(this, UnknownOfferJson::class.java)
            }
        }
    }
}
