package ru.zenvinex.search.internal.data.network.model

import app.search.model5.CabinClass2
import app.search.model5.AgentName
import com.google.gson.annotations.SerializedName

/**
 * The body of frontend_search: the request's id, its trips, the travelers, the cabin, the search
 * agent and the site options (language, currency and country in upper case, or absent).
 */
class SearchRequest(
    requestId: String,
    @SerializedName("trips") val trips: List<Trip>,
    @SerializedName("travelers") val travelers: Travelers,
    @SerializedName("cabin_class") val cabinClass: CabinClass2,
    @SerializedName("search_agent") val searchAgent: String,
    @SerializedName("language") val language: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("initial_search_sort") val initialSearchSort: String?,
) {
    /** The request's id, which the response mapper reports its errors under. */
    @SerializedName("id")
    val id: String = requestId
}
