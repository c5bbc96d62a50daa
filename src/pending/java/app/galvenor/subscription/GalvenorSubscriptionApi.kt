package app.galvenor.subscription

import app.annotations.a_2
import app.annotations.o_2
import app.annotations.t_2
import app.annotations.y_2
import em.c0_2
import qg.v_2
import ru.zenvinex.galvenor.data.network.model.PushSubscriptionUpdateResponse
import ru.zenvinex.galvenor.data.network.model.PushSubscriptionsResponse

/**
 * Both calls take the full URL from the caller; the update also passes the device UUID separately.
 */
internal interface GalvenorSubscriptionApi {

	@o_2
	fun getSubscriptions(
		@y_2 url: String,
		@a_2 request: c0_2,
	): v_2<PushSubscriptionsResponse>

	@o_2
	fun updateSubscriptions(
		@y_2 url: String,
		@a_2 request: c0_2,
		@t_2("galvenor_device_uuid") uuid: String,
	): v_2<PushSubscriptionUpdateResponse>
}
