package ru.zenvinex.search.internal.data.network.model

import com.google.gson.annotations.SerializedName

/** An advertised variant of a search response, by its id. */
class AdvertisementsJson(
    @SerializedName("variant_id") val variantId: String,
)
