/*
 * Exposes a StateStore of SearchSessionState by forwarding update, set and state to an internal
 * store created without an initial state.
 */
package app.search.flow

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.core.main.utils.StateStore

class SearchSessionStore : StateStore<SearchSessionState> {
    private val store = StateStore.create<SearchSessionState>()

    override fun update(block: (SearchSessionState) -> SearchSessionState?): Completable =
        store.update(block)

    override fun set(block: () -> SearchSessionState): Completable =
        store.set(block)

    override val state: Observable<SearchSessionState>
        get() = store.state
}
