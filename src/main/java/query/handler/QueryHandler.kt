/*
 * Declares one callback that receives a search query to act on.
 */
package query.handler

import app.search.query.SearchQuery

interface QueryHandler {
    fun handle(query: SearchQuery)
}
