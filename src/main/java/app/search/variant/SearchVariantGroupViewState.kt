/*
 * Immutable bundle of a search variant group, its search extras and its promo boosters, with value
 * equality from the data class.
 */
package app.search.variant

import app.search.model.PromoType
import app.search.model.SearchExtras
import app.search.model.SearchVariantGroup

data class SearchVariantGroupViewState(
    val searchVariantGroup: SearchVariantGroup,
    val searchExtras: SearchExtras,
    val boosters: List<PromoType>,
)
