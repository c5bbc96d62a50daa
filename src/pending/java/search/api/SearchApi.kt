package search.api

import app.annotations.a_2
import app.annotations.k_2
import app.annotations.o_2
import qg.v_2
import ru.zenvinex.search.internal.data.network.model.SearchRequest
import ru.zenvinex.search.internal.data.network.model.SearchResponse

interface SearchApi {

  @k_2("Content-Type: application/json")
  @o_2("frontend_search")
  fun search(@a_2 request: SearchRequest): v_2<SearchResponse>
}
