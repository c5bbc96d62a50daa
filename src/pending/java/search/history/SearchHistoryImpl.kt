package search.history

import app.search.query.SearchQuery
import ph.a_2
import qg.b_2
import qg.o_2

class SearchHistoryImpl(private val searchHistoryRepo: SearchHistoryRepository) : SearchHistory {

    /**
     * Seeded with a value so history is read as soon as loadRecent is subscribed, and emitted
     * again after each completed save.
     */
    private val queryUpdates = a_2.createDefault(Unit)

    override fun loadRecent(limit: Int): o_2<List<SearchQuery>> =
        queryUpdates
            .p1 { searchHistoryRepo.getHistory() }
            .map { list -> list.take(limit) }

    override fun saveQuery(query: SearchQuery): b_2 =
        searchHistoryRepo.saveSearch(query).doOnComplete { queryUpdates.g(Unit) }
}
