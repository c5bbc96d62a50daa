package ru.zenvinex.search.internal.data.network.model

import com.google.gson.annotations.SerializedName

/** The travelers of a search: adults, children, infants, and the children's ages. */
class Travelers(
    @SerializedName("adults") val adults: Int,
    @SerializedName("children") val children: Int,
    @SerializedName("infants") val infants: Int,
    @SerializedName("children_ages") val childrenAges: List<Int>,
)
