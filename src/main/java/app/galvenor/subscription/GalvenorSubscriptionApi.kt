/*
 * Retrofit POST declarations for the subscription endpoints, where each call takes its full URL
 * and a prebuilt body and emits one parsed response.
 */
package app.galvenor.subscription

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import okhttp3.RequestBody
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.galvenor.data.network.model.PushSubscriptionUpdateResponse
import ru.zenvinex.galvenor.data.network.model.PushSubscriptionsResponse

internal interface GalvenorSubscriptionApi {

	@POST
	fun getSubscriptions(
		@Url url: String,
		@Body request: RequestBody,
	): Single<PushSubscriptionsResponse>

	/**
	 * Besides the body, appends the device UUID as the galvenor_device_uuid query parameter.
	 */
	@POST
	fun updateSubscriptions(
		@Url url: String,
		@Body request: RequestBody,
		@Query("galvenor_device_uuid") uuid: String,
	): Single<PushSubscriptionUpdateResponse>
}
