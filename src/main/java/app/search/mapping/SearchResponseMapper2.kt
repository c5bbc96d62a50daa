/*
 * Turns a search response into a SearchResult for one query and request id, collecting per-item
 * failures instead of stopping at the first. Reference data comes from SearchResponseMapper;
 * segments and variants are then mapped one at a time, with failed ones dropped and their errors
 * gathered. While the filter state reports isFiltersChanged as false, any variant with a segment
 * whose carrier is flagged isRzd in the reference airlines is left out. Gathered errors reach the
 * logger as one ResponseParseException, and an exception thrown outside those per-item results
 * yields an empty result with a single report.
 */
package app.search.mapping

import app.filters.FiltersHolder
import app.logging.ExceptionLogger
import app.search.query.SearchQuery
import app.search.segments.ReferenceDataImpl
import app.search.segments.SearchResultImpl
import place.AirlineCode
import app.search.model.SearchResult
import app.search.model.SearchVariant
import ru.zenvinex.search.internal.data.network.model.SearchResponse

class SearchResponseMapper2(
    private val query: SearchQuery,
    private val requestId: String,
    private val searchConfigProvider: FiltersHolder,
    private val errorLogger: ExceptionLogger,
) : (SearchResponse) -> SearchResult {

    /**
     * A getter, so each access reads the filter state as it is at mapping time.
     */
    private val searchConfig get() = searchConfigProvider.filterState

    interface Factory {
        fun create(query: SearchQuery, requestId: String): SearchResponseMapper2
    }

    /** Проверяет, содержит ли вариант хотя бы один сегмент с перевозчиком из указанного множества. */
    private fun hasMatchingCarrier(
        carriers: Set<AirlineCode>,
        it: SearchVariant
    ): Boolean = it.trips.asSequence()
        .flatMap { itinerary -> itinerary.segments.asSequence() }
        .any { segment -> segment.cabinClass.carrierCode() in carriers }

    override fun invoke(response: SearchResponse): SearchResult {
        return runCatching {
            val errors = mutableListOf<Throwable>()
            // Ad ids are copied straight from the response and are not checked against the mapped
            // or filtered variants.
            val ids = response.advertisements.map { it.variantId }
            val searchResponseMapper = SearchResponseMapper(query)
            val searchResult = searchResponseMapper.toSearchResult(response)
            // Only the airline codes whose reference entry is flagged isRzd, e.g. three airlines
            // with one flagged give a one-element set.
            val rzdCarriers = searchResult.airlines
                .filterValues { it.isRzd }
                .keys
            // toMap forces the lazy sequence here, so all segment errors are recorded before any
            // variant is mapped, and the map holds only successfully built segments keyed by their
            // response id.
            val segments = response.segments.entries
                .asSequence()
                .mapNotNull {
                    val segment = toSegment(it.key, it.value)
                    val segmentPlusId = segment.map { s -> it.key to s }
                    segmentPlusId.exceptionOrNull()?.let { errors += it }

                    segmentPlusId.getOrNull()
                }
                .toMap()

            val allVariants = mutableListOf<SearchVariant>()
            // Same pattern as for segments: a failed variant adds its error after the segment
            // errors and is skipped, while the rest keep response order.
            response.variants.forEach { variant ->
                val searchVariant = mapVariant(segments, variant)
                searchVariant.exceptionOrNull()?.let { errors += it }

                searchVariant.getOrNull()?.let { allVariants += it }
            }

            // Без поиска РЖД варианты с сегментом перевозчика РЖД скрываются.
            val filteredVariants = allVariants.filterNot {
                // Without RZD search (the IS_RZD_ENABLED flag off), variants with a segment of an
                // RZD carrier are dropped. With it on, every mapped variant is kept.
                !searchConfig.isFiltersChanged && hasMatchingCarrier(rzdCarriers, it)
            }

            // Errors are reported once, as a single exception, and the partial result is still
            // returned.
            if (errors.isNotEmpty()) reportErrors(errors)

            SearchResultImpl(
                variants = filteredVariants,
                extras = searchResult,
                advertisements = ids,
            )
        }.getOrElse {
            // Only the thrown exception is reported here; errors gathered in the block before it
            // are not, and the result carries empty reference maps bound to the query.
            reportErrors(listOf(it))
            SearchResultImpl(
                variants = listOf(),
                extras = ReferenceDataImpl(query, mapOf(), mapOf(), mapOf(), mapOf(), mapOf()),
                advertisements = listOf())
        }
    }

    private fun reportErrors(errors: List<Throwable>) {
        errorLogger.recordException(ResponseParseException(requestId, query, errors))
    }
}
