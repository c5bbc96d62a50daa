package app.inject.search

import app.locale.codes.CountryCode
import travel.model.Localized

/**
 * All lists default to empty; countries and isShowAnyWhereItem must always be supplied.
 */
internal data class SuggestViewState(
    val recent: List<PlaceGroup> = emptyList(),
    val nearest: List<PlaceGroup> = emptyList(),
    val suggests: List<PlaceGroup> = emptyList(),
    val isShowAnyWhereItem: Boolean,
    override val countries: Map<CountryCode, Localized>,
    override val query: String = "",
) : SuggestState
