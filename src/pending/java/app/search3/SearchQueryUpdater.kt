package app.search3

import app.search.query.SearchQuery
import qg.Completable

/**
 * Abstraction for updating the shared [SearchQuery].
 */
interface SearchQueryUpdater {

    /** Applies a new [SearchQuery] to the shared state. */

    fun updateSearchQuery(searchQuery: SearchQuery): Completable
}
