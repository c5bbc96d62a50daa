package ru.zenvinex.support_form.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * One pet of a "pets" request: whose it is, its kind, where it travels, its carrier and the
 * carrier's sizes and weight.
 */
class PetData(
    @SerializedName("passenger_id") val passengerId: String,
    @SerializedName("kind_name") val kindName: String,
    @SerializedName("type") val type: String,
    @SerializedName("container_type") val containerType: String,
    @SerializedName("length") val length: Int,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("weight") val weight: Int,
)
