package search.query

import app.screen.Screen
import app.search.query.SearchQuery

/**
 * Also takes the source Screen; as a plain interface, it cannot be written as a lambda.
 */
interface SourcedQueryResultFactory {
    fun create(query: SearchQuery, source: Screen): qg.b_2
}
