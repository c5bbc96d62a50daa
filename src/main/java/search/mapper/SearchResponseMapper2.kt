/*
 * Turns a search response into a search result. Reference data is built first, then raw segments
 * are mapped by id, then variants are mapped against those segments. A failing segment or variant
 * is recorded in a shared error list and skipped rather than aborting the whole mapping. Variants
 * are filtered by the RZD flag, and the collected errors are passed to the logger. Any exception
 * outside these per-item steps yields an empty result with empty reference data.
 */
package search.mapper

import app.travel.ReferenceDataImpl
import app.travel.SearchResultImpl
import logging.noOpLogger
import rail.routing.Route
import rail.routing.SearchResponse2 as SearchResult
import rail.routing.Segment
import ru.zenvinex.assistant.data.network.model.message.answer.SearchResponse

fun mapSearchResponse(response: SearchResponse, isRzdSearchEnabled: Boolean): SearchResult =
    runCatching {
          val errors = mutableListOf<Throwable>()
          val refData = SearchResponseMapper().mapSearchResponse(response)
          // Keys of the reference-data carriers flagged isRzd; these are matched against each
          // segment's carrier.to when filtering.
          val rzdCarriers = refData.carriers.filter { (_, carrier) -> carrier.isRzd }.keys
          // Segments that fail to map are absent from this map, so any variant naming one of them
          // fails later in mapVariant with a missing-segment error.
          val segments =
              response.segments
                  .asSequence()
                  .mapNotNull { mapSegmentEntry(errors, it) }
                  .toMap()
          // Each failed Result is added to errors before getOrNull discards it.
          val variants =
              response.variants
                  .map { variant ->
                    mapVariant(segments, variant).onFailure { errors.add(it) }
                  }
                  .mapNotNull { it.getOrNull() }
                  // Without RZD search, variants with a segment of an RZD carrier are dropped.
                  .filter {
                    isRzdSearchEnabled ||
                        it.trips
                            .asSequence()
                            .flatMap(::flattenSegments)
                            .none { segment -> segment.carrier.to in rzdCarriers }
                  }
          if (errors.isNotEmpty()) reportErrors(errors)
          return@runCatching SearchResultImpl(variants, refData)
        }
        .getOrElse {
          reportErrors(listOf(it))
          SearchResultImpl(
              emptyList(),
              ReferenceDataImpl(emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap()),
          )
        }

private fun flattenSegments(it: Route): Sequence<Segment> = it.segments.asSequence()

private fun reportErrors(errors: List<Throwable>) {
  noOpLogger().error(ParseErrorsException(errors).message.orEmpty())
}

/**
 * Returns the id paired with its segment, or records the failure and returns null so mapNotNull
 * skips the entry.
 */
private fun mapSegmentEntry(
    errors: MutableList<Throwable>,
    entry: Map.Entry<String, SearchResponse.TravelSegmentJson>,
): Pair<String, Segment>? =
    mapSegment(entry.key, entry.value).map { entry.key to it }.onFailure {
          errors.add(it)
        }.getOrNull()
