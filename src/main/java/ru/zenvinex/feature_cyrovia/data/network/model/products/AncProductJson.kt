package ru.zenvinex.feature_cyrovia.data.network.model.products

import com.google.gson.JsonObject
import ru.zenvinex.feature_cyrovia.data.network.model.AncillaryPriceJson
import ru.zenvinex.feature_cyrovia.data.network.model.OfferPositionJson
import ru.zenvinex.feature_cyrovia.data.network.model.OfferPositionSchemaJson

/**
 * One product offered for a booking's ancillary order. The description stays raw: its shape
 * depends on the group and subgroup, and DescriptionJsonParser reads it.
 */
data class AncProductJson(
    val token: String,
    val group: String,
    val subgroup: String,
    val flowType: FlowType,
    val offerPosition: OfferPositionJson,
    val offerPositionSchema: OfferPositionSchemaJson,
    val price: AncillaryPriceJson,
    val selected: Boolean,
    val available: Boolean?,
    val description: JsonObject,
) {

    @Suppress("EnumEntryName")
    enum class FlowType {
        unknown,
        crossale,
        postsale,
    }
}
