/*
 * Common shape of suggest states: country names and the current query.
 */
package app.inject.search

import app.locale.codes.CountryCode
import travel.model.Localized

sealed interface SuggestState {
    val countries: Map<CountryCode, Localized>

    val query: String
}
