package ru.zenvinex.pricechart.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The travelers of a price calendar request: adults, children with a seat, infants, and the
 * children's ages.
 */
class TravelersJson(
  @SerializedName("adults") val adults: Int,
  @SerializedName("children") val children: Int,
  @SerializedName("infants") val infants: Int,
  @SerializedName("children_age") val childrenAge: List<Int>,
)
