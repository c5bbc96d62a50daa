package search.query

import app.search.query.SearchQuery
import io.reactivex.rxjava3.core.Completable

/**
 * Фабрика, создающая объект результата по поисковому запросу.
 */
fun interface QueryResultFactory {
    /**
     * Has a single abstract method, so a lambda taking the query can implement it.
     */
    fun create(query: SearchQuery): Completable
}
