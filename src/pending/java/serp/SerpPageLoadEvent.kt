package serp

import analytics4.putComplexTripParts
import analytics4.putSearchDates
import analytics4.putSearchRouteParams
import app.model.TransportMode
import app.params.ReturnParams
import app.search.model.PromoType
import app.search.model.SearchPage
import zq.boosterName
import searchsource.SearchOrigin as LoadingState
import search.events.BoosterSlot
import search.events.NamedSlot

internal class SerpPageLoadEvent(
    searchState: SearchPage,
    boosters: List<BoosterSlot>,
    vendors: List<NamedSlot>,
    nortaNixCountDays: Int?,
    source: LoadingState?,
    searchSessionId: String?,
) : ReturnParams() {

    override val label: String
        get() = "serp.page_load.success"

    init {
        val searchParams = searchState.extras.searchParams
        val options = searchState.primaryOptions.fareDetails
        // The index fields see only each option's first variant, so their positions count options,
        // not tickets.
        val variants = options.map { it.firstVariant }

        putSearchRouteParams(searchParams)
        putSearchDates(searchParams, nortaNixCountDays)
        putComplexTripParts(searchParams)
        // Counts every variant in every option, unlike the index fields below.
        put("tickets", options.sumOf { it.variants.size })
        put("is_serp_filtered", searchState.isLoading)
        // Always a list: one entry when a PROMO slot exists, otherwise empty.
        put("sales_boosters", buildSalesBoosters(boosters)?.let { listOf(it) } ?: listOf())
        put("vendors", buildVendorsList(vendors))
        // A null source gives false.
        put("is_from_popular_destinations_section", source == LoadingState.FROM_TRENDING_ROUTES)
        put("search_hash", searchSessionId)
        // 1-based option positions, null when nothing matches; carriers must equal the set
        // exactly.
        put("first_avia_index", VariantIndexFinder.findFirstIndex(variants, setOf(TransportMode.AIRPLANE), false))
        put("first_rzd_index", VariantIndexFinder.findFirstIndex(variants, setOf(TransportMode.TRAIN), false))
        put("first_smart_avia_index", VariantIndexFinder.findFirstIndex(variants, setOf(TransportMode.AIRPLANE), true))
        put("first_smart_rzd_index", VariantIndexFinder.findFirstIndex(variants, setOf(TransportMode.TRAIN), true))
        put("first_smart_avia_rzd_index", VariantIndexFinder.findFirstIndex(variants, setOf(TransportMode.AIRPLANE, TransportMode.TRAIN), true))
    }

    private fun buildSalesBoosters(boosters: List<BoosterSlot>): Map<String, Any?>? {
        // Only the first PROMO slot is reported, with its 0-based position in boosters.
        val promoIndex = boosters.indexOfFirst { it.booster == PromoType.PROMO }.takeIf { it != -1 }
        if (promoIndex != null) {
            return mapOf(
                "name" to boosterName(PromoType.PROMO),
                "index" to promoIndex,
            )
        }
        return null
    }

    /**
     * Null vendors give an empty list, never null.
     */
    private fun buildVendorsList(vendors: List<NamedSlot>?): List<Map<String, Any?>> =
        vendors?.map { vendor ->
            mapOf(
                "index" to vendor.index,
                "name" to vendor.name,
            )
        }.orEmpty()
}
