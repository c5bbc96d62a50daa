/*
 * Retrofit endpoint that POSTs the SearchRequest as JSON to frontend_search, relative to the
 * client base URL, and emits one SearchResponse.
 */
package search.api

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.search.internal.data.network.model.SearchRequest
import ru.zenvinex.search.internal.data.network.model.SearchResponse

interface SearchApi {

  @Headers("Content-Type: application/json")
  @POST("frontend_search")
  fun search(@Body request: SearchRequest): Single<SearchResponse>
}
