package app.inject.search

import app.locale.codes.CountryCode
import travel.model.Localized

/**
 * All lists default to empty; countries and isShowAnyWhereItem must always be supplied.
 */
data class SuggestViewState(
    val recent: List<PlaceGroup> = emptyList(),
    val nearest: List<PlaceGroup> = emptyList(),
    val suggests: List<PlaceGroup> = emptyList(),
    val isShowAnyWhereItem: Boolean,
    override val countries: Map<CountryCode, Localized>,
    override val query: String = "",
) : SuggestState {
    /** The same flag and lists under the names the suggest screen reads. */
    val isAnywhereVisible: Boolean get() = isShowAnyWhereItem
    val lastSearchedPlaces: List<PlaceGroup> get() = recent
    val popularPlaces: List<PlaceGroup> get() = nearest
}
