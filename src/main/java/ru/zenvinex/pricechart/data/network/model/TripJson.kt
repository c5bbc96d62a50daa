package ru.zenvinex.pricechart.data.network.model

import com.google.gson.annotations.SerializedName

/** One trip of a price calendar request, by the codes of its departure and arrival places. */
class TripJson(
  @SerializedName("from") val from: String,
  @SerializedName("to") val to: String,
)
