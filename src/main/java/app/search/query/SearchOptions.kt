package app.search.query

import app.locale.codes.LanguageCode
import app.locale.codes.CountryCode as CountryIso
import app.locale.codes.CurrencyCode
import java.io.Serializable

/**
 * Every field may be null. Equality is by value across all three.
 */
data class SearchOptions constructor(
    val languageCode: LanguageCode?,
    val currency: CurrencyCode?,
    val country: CountryIso?,
) : Serializable {

    /** The language's code, as the search restart compares it with the app's locale. */
    val language: String? get() = languageCode?.code
}
