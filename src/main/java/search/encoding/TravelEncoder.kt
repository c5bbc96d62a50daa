package search.encoding

import app.booking4.SearchUrlEncoderV2
import app.search.query.SearchQuery

/**
 * Encodes a whole search query into one string, the way search links carry it; equal queries give equal strings.
 */
class TravelEncoder {

    private val encoder = SearchUrlEncoderV2()

    fun encode(query: SearchQuery): String = encoder.toQueryString(query)
}
