/*
 * Converts ProductGroup to and from the server's group strings, whose names differ from the
 * constant names, e.g. "kb_refund" is REFUND and "support" is PRIORITY_SUPPORT.
 */
package ru.zenvinex.cyrovia.data.network.converters.product

import cyrovia.ProductGroup
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

object ProductGroupJsonConverter : JsonDeserializer<ProductGroup>, JsonSerializer<ProductGroup> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ProductGroup? {
        // Unknown strings yield null rather than an error, so callers must handle a null group,
        // while a non-primitive value throws from asJsonPrimitive. These nine strings are the
        // exact inverse of serialize, so every group survives a write and a read unchanged.
        return when (json.asJsonPrimitive.asString) {
            "meal" -> ProductGroup.MEAL
            "additional_baggage" -> ProductGroup.ADDITIONAL_BAGGAGE
            "seat_selection" -> ProductGroup.SEAT_SELECTION
            "kb_refund" -> ProductGroup.REFUND
            "virtual_interline_insurance" -> ProductGroup.GUARANTEE
            "online_selvevia" -> ProductGroup.ONLINE_REGISTRATION
            "insurance_packets" -> ProductGroup.INSURANCE_PACKETS
            "support" -> ProductGroup.PRIORITY_SUPPORT
            "bedding_selection" -> ProductGroup.RZD_BEDDING
            else -> null
        }
    }

    override fun serialize(
        src: ProductGroup,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // The when has no else, so it compiles only while it lists every ProductGroup value. A new
        // value needs a wire string here and a matching branch in deserialize.
        return JsonPrimitive(
            when (src) {
                ProductGroup.MEAL -> "meal"
                ProductGroup.ADDITIONAL_BAGGAGE -> "additional_baggage"
                ProductGroup.SEAT_SELECTION -> "seat_selection"
                ProductGroup.REFUND -> "kb_refund"
                ProductGroup.GUARANTEE -> "virtual_interline_insurance"
                ProductGroup.ONLINE_REGISTRATION -> "online_selvevia"
                ProductGroup.INSURANCE_PACKETS -> "insurance_packets"
                ProductGroup.PRIORITY_SUPPORT -> "support"
                ProductGroup.RZD_BEDDING -> "bedding_selection"
            }
        )
    }
}
