package query.handler

import app.search.query.SearchQuery

/**
 * provide gives the kept search query, or the failure that stops it from being read.
 */
interface Provider {
    fun provide(): Result<SearchQuery>
}
