package app.inject

import qg.b_2
import qg.v_2
import searchquery.SearchQueryHolder

interface SearchActions {
  val openSearchCommand: b_2
  val closeSearchCommand: b_2

  fun observeSearchEnabled(): v_2<Boolean>

  fun requestSearch(params: SearchQueryHolder.Params): b_2

  fun observeLoading(): v_2<Boolean>

  fun clearResults(): b_2

  fun resetFilters(): b_2

  /**
   * The pair is positional, so producers and consumers must agree on which flag comes first.
   */
  fun observeFilterFlags(): v_2<Pair<Boolean, Boolean>>
}
