package app.search.form2

import app.search.query.SearchQuery
import qg.b_2
import qg.o_2

interface SearchFormStore {
    val state: o_2<SearchQuery>
    /**
     * In SearchFormStoreImpl, every dispatched action changes the query and is then passed to
     * emitAction.
     */
    fun dispatch(action: SearchFormAction): b_2
}
