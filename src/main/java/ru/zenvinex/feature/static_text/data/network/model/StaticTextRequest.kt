/*
 * Builds the Gson-serialized body of a static-text request, made of the keys to fetch, the
 * language and optional brand parameters, sent under the names in each SerializedName. The
 * secondary constructor of Parameters fills every field from one AppBrand and language string, so
 * callers never assemble the brand forms by hand.
 */
package ru.zenvinex.feature.static_text.data.network.model

import app.model.toBrandLanguage
import com.google.gson.annotations.SerializedName
import ru.zenvinex.core.main.model.AppBrand

class StaticTextRequest(
    @SerializedName("keys") val keys: List<String>,
    @SerializedName("lang") val lang: String,
    @SerializedName("parameters") val parameters: Parameters?,
) {
    class Parameters(
        @SerializedName("brand") val brand: String,
        @SerializedName("brand2") val brandInPrepositional: String,
        @SerializedName("brand3") val brandInGenitive: String,
        @SerializedName("brand5") val brandInInstrumental: String,
        @SerializedName("brand6") val brandInDative: String,
        @SerializedName("domain") val domain: String,
        @SerializedName("prefix") val prefix: String,
    ) {
        /**
         * Each case field asks getTitle for the title in the language mapped with that case;
         * prefix calls toBrandLanguage with no argument, so it gets whatever that function yields
         * by default, and domain is the brand url unchanged.
         */
        constructor(appBrand: AppBrand, language: String) : this(
            brand = appBrand.getTitle(language.toBrandLanguage(AppBrand.Case.NOMINATIVE)),
            brandInPrepositional = appBrand.getTitle(language.toBrandLanguage(AppBrand.Case.PREPOSITIONAL)),
            brandInGenitive = appBrand.getTitle(language.toBrandLanguage(AppBrand.Case.GENITIVE)),
            brandInInstrumental = appBrand.getTitle(language.toBrandLanguage(AppBrand.Case.INSTRUMENTAL)),
            brandInDative = appBrand.getTitle(language.toBrandLanguage(AppBrand.Case.DATIVE)),
            domain = appBrand.url,
            prefix = appBrand.getTitle(language.toBrandLanguage()),
        )
    }
}
