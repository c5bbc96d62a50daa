package search.ui2

import app.logo.LogoUiData
import kotlinx.collections.immutable.ImmutableList as SectionList

/**
 * The price is already formatted text, and baggageData may be null.
 */
data class SearchVariantGroupItem(
    val groupId: String,
    val hasPromo: Boolean,
    val hasRzd: Boolean,
    val price: String,
    val marketingOperatingCarriersCount: Int,
    val airlineLogos: SectionList<LogoUiData>,
    val trips: SectionList<TripUiData>,
    val baggageData: BaggageUiData?,
)
