package search.history

import app.search.query.SearchQuery
import qg.b_2
import qg.v_2

interface SearchHistoryRepository {

    fun saveSearch(searchQuery: SearchQuery): b_2

    /**
     * Returns the full stored history; SearchHistoryImpl applies the limit.
     */
    fun getHistory(): v_2<List<SearchQuery>>
}
