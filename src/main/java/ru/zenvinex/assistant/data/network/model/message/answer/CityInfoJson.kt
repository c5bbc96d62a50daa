package ru.zenvinex.assistant.data.network.model.message.answer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A city of a ticket search answer, under its code in SearchResponse: its name, its country's code
 * and, where given, its name in the cases the texts use.
 */
@Serializable
class CityInfoJson(
    val name: String,
    @SerialName("country_code") val countryCode: String,
    @SerialName("name_cases") val nameCases: NameCasesJson? = null,
) {
    @Serializable
    class NameCasesJson(
        val into: String,
        val from: String,
        val through: String,
        val where: String,
        val dative: String,
        val instrumental: String,
    )
}
