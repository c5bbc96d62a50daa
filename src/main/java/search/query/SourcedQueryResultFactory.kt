/*
 * Turns a SearchQuery and its source Screen into a Completable.
 */
package search.query

import app.screen.Screen
import app.search.query.SearchQuery
import io.reactivex.rxjava3.core.Completable

interface SourcedQueryResultFactory {
    fun create(query: SearchQuery, source: Screen): Completable
}
