package app.search.variant

import app.search.model.PromoType
import app.search.model.SearchVariantGroup

/**
 * List entry for one variant group. It is not a data class, so equality is by identity.
 */
class VariantGroupFilterItem(
    val variantGroup: SearchVariantGroup,
    val boosters: List<PromoType>
) : FilterItem
