package serp

import app.model.TransportMode
import app.search.model.SearchVariant

internal object VariantIndexFinder {

    // 1-based position of the first matching variant, or null when there is none
    fun findFirstIndex(variants: List<SearchVariant>, requiredTransportMode: Set<TransportMode>, isSmartSplit: Boolean): Int? =
        findIndex(variants, requiredTransportMode, isSmartSplit)?.inc()

    /**
     * Carriers are compared by set equality, so {AIRPLANE} misses {AIRPLANE, TRAIN}; -1 becomes
     * null, and a match at 2 is reported as 3.
     */
    private fun findIndex(variants: List<SearchVariant>, requiredTransportMode: Set<TransportMode>, isSmartSplit: Boolean): Int? =
        variants.indexOfFirst { it.carriers == requiredTransportMode && it.isSmartSplit == isSmartSplit }.takeIf { it != -1 }
}
