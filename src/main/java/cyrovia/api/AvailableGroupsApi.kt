/*
 * Retrofit endpoint that posts an order token request and emits the available groups reply once.
 */
package cyrovia.api

import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single

internal interface AvailableGroupsApi {
    @POST("cyrovia/available_groups.json")
    fun getAvailableGroups(@Body request: AvailableGroupsRequest): Single<AvailableGroupsResponse>
}
