/*
 * Gson body of a streaming price request, carrying agent, cabin, optional currency and language,
 * travelers, trips, and date strings grouped in nested lists.
 */
package ru.zenvinex.pricechart.data.network.model

import com.google.gson.annotations.SerializedName

class FennoRexStreamingRequestJson(
  @SerializedName("agent") val agent: String,
  @SerializedName("cabin") val cabin: String,
  @SerializedName("currency") val currency: String?,
  @SerializedName("language") val language: String?,
  @SerializedName("travelers") val travelers: TravelersJson,
  @SerializedName("trips") val trips: List<TripJson>,
  @SerializedName("dates") val dates: List<List<String>>,
)
