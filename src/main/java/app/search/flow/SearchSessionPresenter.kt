/*
 * Holds search state in a StateStore and exposes it as a shared stream of search pages. Filter
 * actions reduce the current state through dispatch. Each new search session state is merged into
 * it together with its keepFilters flag. The session subscription starts only when the page stream
 * is subscribed, and the stored disposables are cleared when that stream ends or its last
 * subscriber leaves.
 */
package app.search.flow

import app.filters.FilterAction
import app.filters.FilterStore
import app.locale2.BufferedItemSink
import app.locale2.ItemSink
import app.logging.AppLogger
import app.search.model.SearchPage
import app.util4.Outcome
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.core.main.utils.StateStore
import io.reactivex.rxjava3.disposables.Disposable

class SearchSessionPresenter(
    log: AppLogger,
    searchSessionStateStore: SearchSessionStore,
) : FilterStore,
    ItemSink {
    private val compositeDisposable = BufferedItemSink()

    private val logger = log
    private val stateStore = StateStore.create<SearchState>(
        initialState = SearchState.empty
    )

    private val stateSubscription = searchSessionStateStore.state
        .flatMapCompletable(::bindSearchSession)

    /**
     * replay(1).refCount() gives every subscriber the latest page and shares one upstream. When
     * the subscriber count drops to zero, the upstream is disposed and doFinally runs
     * stopPresenter.
     */
    private val stateFlow: Observable<out Outcome<SearchPage>> = stateStore.state
        .map(::selectState)
        .doOnSubscribe(::subscribeState)
        .doFinally(::stopPresenter)
        .replay(1)
        .refCount()

    override fun dispatch(action: FilterAction): Completable {
        return stateStore.update {
            applyAction(
                action = action,
                state = it,
            )
        }
    }

    override fun observeResults(): Observable<out Outcome<SearchPage>> {
        return stateFlow
    }

    override fun add(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        compositeDisposable.clear()
    }

    private fun applyAction(
        action: FilterAction,
        state: SearchState,
    ): SearchState {
        return state.reduce(action)
    }

    private fun bindSearchSession(
        searchSessionState: SearchSessionState,
    ): CompletableSource {
        // Errors from merging a session are logged and turned into completion, so one failure does
        // not end the flatMapCompletable over session states.
        return stateStore
            .update {
                applySearchSession(
                    searchSessionState = searchSessionState,
                    previousState = it,
                )
            }
            .doOnError(logger::logException)
            .onErrorComplete()
    }

    private fun applySearchSession(
        searchSessionState: SearchSessionState,
        previousState: SearchState,
    ): SearchState {
        return previousState.withSearchState(
            newSearchState = searchSessionState.searchResultState,
            keepFilters = searchSessionState.keepFilters,
        )
    }

    private fun selectState(
        state: SearchState,
    ): Outcome<SearchPage> {
        return state.searchState
    }

    private fun subscribeState(
        disposable: Disposable,
    ) {
        // Runs on each subscription to the upstream of stateFlow, which refCount limits to the
        // moment the count goes from zero to one subscriber.
        stateSubscription.subscribe().add()
    }

    private fun stopPresenter() {
        dispose()
    }
}
