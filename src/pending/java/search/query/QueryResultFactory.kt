package search.query

import app.search.query.SearchQuery

/**
 * Фабрика, создающая объект результата по поисковому запросу.
 */
fun interface QueryResultFactory {
    /**
     * Has a single abstract method, so a lambda taking the query can implement it.
     */
    fun create(query: SearchQuery): qg.b_2
}
