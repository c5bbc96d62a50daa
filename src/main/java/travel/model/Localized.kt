package travel.model

import app.locale.codes.CountryCode
import ru.zenvinex.core.main.model.Translation

/**
 * Exposes a plain title string alongside a Translation.
 */
interface Localized {
    val title: String
    val translation: Translation

    /** The country's code, which the countries' map is keyed by. */
    val countryCode: CountryCode
}
