package app.search.model4

import app.logo.LogoUiData
import kotlinx.collections.immutable.ImmutableList as SectionList

/**
 * price is already display text; baggageData may be null.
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
) : SearchResultItem {
    /** A train price depends on the car and seat chosen, so it is shown as a lower bound. */
    val showPricePrefix: Boolean get() = hasRzd
}
