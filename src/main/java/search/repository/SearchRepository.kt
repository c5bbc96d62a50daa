/*
 * Runs one search per subscription and reports its progress as Outcome items. It builds the
 * request and a response mapper, emits Loading on subscription, calls the API, maps the response,
 * and emits either Success or Failure. Analytics callbacks fire when the request starts, when it
 * fails, and for every received result. An empty variant list is turned into a Failure.
 */
package search.repository

import app.filters.FilterTransform
import app.search.mapping.SearchRequestMapper
import app.search.mapping.SearchResponseMapper2
import app.search.model.SearchResult
import app.search.query.SearchOptions2
import app.search.query.SearchQuery
import app.util4.Outcome
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import ru.zenvinex.core.error.ApiException
import ru.zenvinex.search.internal.data.network.model.SearchRequest
import ru.zenvinex.search.internal.data.network.model.SearchResponse
import search.api.SearchApi
import search.events.SearchCallback

class SearchRepository(
    private val networkService: SearchApi,
    private val createSearchRequest: SearchRequestMapper,
    private val searchRequestAnalytics: SearchCallback,
    private val searchResponseMapperFactory: SearchResponseMapper2.Factory,
) : FilterTransform {

    override fun invoke(
        query: SearchQuery,
        searchOptions: SearchOptions2
    ): Observable<Outcome<SearchResult>> {
        // Observable.create runs nothing until subscription, so each subscriber gets its own
        // request, mapper and network call.
        return Observable.create { stateEmitter ->
            runSearch(query, searchOptions, stateEmitter)
        }
    }

    private fun runSearch(
        query: SearchQuery,
        searchOptions: SearchOptions2,
        stateEmitter: ObservableEmitter<Outcome<SearchResult>>,
    ) {
        val request = createSearchRequest(query, searchOptions)
        val mapper = searchResponseMapperFactory.create(query, request.id)

        // Single.defer postpones creating the network call until this chain is subscribed.
        val responses = Single.defer {
            fetchSearchResults(request, query)
        }.map { response ->
            mapResponse(mapper, query, response)
        }.map<Outcome<SearchResult>> { result ->
            Outcome.Success(result)
        }.onErrorReturn { error ->
            mapError(error)
        }.doOnSuccess { state ->
            emitState(stateEmitter, state)
        }

        // Disposing the Observable disposes this subscription. The emitter only ever receives
        // onNext, never onComplete, so a subscriber sees Loading and then one final state.
        stateEmitter.setDisposable(
            responses
                .doOnSubscribe { emitState(stateEmitter, Outcome.Loading) }
                .subscribe()
        )
    }

    private fun fetchSearchResults(request: SearchRequest, query: SearchQuery): SingleSource<SearchResponse> {
        return networkService.search(request)
            .doOnSubscribe { logRequest(query) }
            .doOnError { error -> logError(query, error) }
    }

    private fun logRequest(query: SearchQuery) {
        searchRequestAnalytics.onRequestStarted(query = query)
    }

    private fun logError(query: SearchQuery, error: Throwable) {
        searchRequestAnalytics.onRequestFailed(query = query, error = error)
    }

    private fun mapResponse(
        mapper: SearchResponseMapper2,
        query: SearchQuery,
        response: SearchResponse,
    ): SearchResult {
        val result = mapper(response)
        searchRequestAnalytics.onResultsReceived(query = query, results = result.variants)
        // Results are reported to analytics before this check. An empty search is therefore logged
        // as received and then emitted as a Failure carrying EmptyResultException.
        if (result.variants.isEmpty()) throw ApiException.EmptyResultException()
        return result
    }

    private fun mapError(error: Throwable): Outcome<SearchResult> {
        return Outcome.Failure(error)
    }

    private fun emitState(
        stateEmitter: ObservableEmitter<Outcome<SearchResult>>,
        state: Outcome<SearchResult>,
    ) {
        stateEmitter.onNext(state)
    }
}
