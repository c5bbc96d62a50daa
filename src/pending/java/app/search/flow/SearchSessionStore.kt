package app.search.flow

import qg.b_2
import qg.o_2
import ru.zenvinex.core.main.utils.StateStore

/**
 * Every call goes to one inner store, so update, set and state all share one state.
 */
class SearchSessionStore : StateStore<SearchSessionState> {
    private val store = StateStore.create<SearchSessionState>()

    override fun update(block: (SearchSessionState) -> SearchSessionState): b_2 =
        store.update(block)

    override fun set(block: () -> SearchSessionState): b_2 =
        store.set(block)

    override val state: o_2<SearchSessionState>
        get() = store.state
}
