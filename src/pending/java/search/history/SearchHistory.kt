package search.history

import app.search.query.SearchQuery
import qg.b_2
import qg.o_2

/**
 * Saves search queries and exposes the most recent ones.
 */
interface SearchHistory {

    fun saveQuery(query: SearchQuery): b_2

    /**
     * limit caps the size of each emitted list.
     */
    fun loadRecent(limit: Int): o_2<List<SearchQuery>>

    companion object Instance
}
