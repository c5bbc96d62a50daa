package app.filters

import app.search.model.SearchResult
import app.search.query.SearchOptions2
import app.search.query.SearchQuery
import app.util4.Outcome
import qg.o_2

/**
 * Function type; produces results for a query and its options.
 */
interface FilterTransform : (
    SearchQuery,
    SearchOptions2
) -> o_2<Outcome<out SearchResult>>
