package ru.zenvinex.search.internal.data.network.model

import com.google.gson.annotations.SerializedName

/** A city of a search response under its code: its name, country and, where known, its name's cases. */
class CityInfoJson(
    @SerializedName("name") val name: String,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("name_cases") val nameCases: NameCasesJson?,
) {
    /** The city's name in the cases a sentence needs: into, from, through, where, dative, instrumental. */
    class NameCasesJson(
        @SerializedName("into") val into: String?,
        @SerializedName("from") val from: String?,
        @SerializedName("through") val through: String?,
        @SerializedName("where") val where: String?,
        @SerializedName("dative") val dative: String?,
        @SerializedName("instrumental") val instrumental: String?,
    )
}
