package app.filters

import app.search.model.SearchPage
import app.util4.Outcome
import qg.b_2
import qg.o_2

interface FilterStore {

    /**
     * Every FilterAction is handled through this single entry point.
     */
    fun dispatch(action: FilterAction): b_2

    fun observeResults(): o_2<out Outcome<SearchPage>>
}
