package ru.zenvinex.suggests.android.data.model

import app.locale.codes.CountryCode
import ru.zenvinex.core.main.model.Translation
import travel.model.Localized

/**
 * A row of the countries table of the bundled suggestion database: the ISO alpha-2 and alpha-3
 * codes, the currency, the names by language and the text that the search matches.
 */
class CountryEntity(
    val codeEn: String,
    val codeAlpha3: String,
    val currencyCode: String,
    val name: Translation,
    val countrySearchIndex: String,
) : Localized {

    /** The English name, else the code. */
    override val title: String
        get() = name["en"] ?: codeEn

    override val translation: Translation
        get() = name

    /** The alpha-2 code. */
    override val countryCode: CountryCode
        get() = CountryCode.of(codeEn)
}
