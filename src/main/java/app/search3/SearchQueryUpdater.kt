package app.search3

import app.search.query.SearchQuery
import io.reactivex.rxjava3.core.Completable

/**
 * Abstraction for updating the shared [SearchQuery].
 */
interface SearchQueryUpdater {

    /** Applies a new [SearchQuery] to the shared state. */

    fun updateSearchQuery(searchQuery: SearchQuery): Completable
}
