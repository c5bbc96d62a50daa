/*
 * Implements SubscriptionRepository over two channels: direct GalvenorSdk calls for push tracking,
 * the push token and named operations, and Retrofit POSTs through GalvenorSubscriptionApi for
 * listing and updating subscriptions. The push-tracking methods wrap their SDK calls in
 * Completables that run on the io scheduler when subscribed. sendRequest turns the SDK's success
 * and error callbacks into a Single, checks the "status" field and logs failures before dropping
 * the payload. The HTTP methods resolve URLs through baseUrlProvider, serialize request maps into
 * JSON bodies, pass responses through handleStatus and convert each item with the injected mapper.
 */
package app.galvenor.subscription

import android.content.Context
import app.logging.ExceptionLogger
import app.subscription3.SubscriptionMapper
import app.subscription3.SubscriptionRepository
import account.json.toJsonString
import com.google.gson.Gson
import m8.GalvenorSdk
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api_impl.tools.AppRequestBody
import ru.zenvinex.api_impl.tools.handleStatus
import ru.zenvinex.core.error.ApiException
import ru.zenvinex.core.main.utils.jsonToMap
import ru.zenvinex.galvenor.tools.GalvenorRequests
import app.subscription3.model.SubscriptionItem
import hosts.BaseUrlProvider
import environment.AppEnvironmentRepository

internal class GalvenorPushSubscriptionRepository(
	private val baseUrlProvider: BaseUrlProvider,
	private val networkService: GalvenorSubscriptionApi,
	private val gson: Gson,
	private val context: Context,
	private val galvenorSubscriptionImplToApiMapper: SubscriptionMapper,
	private val appEnvironmentRepository: AppEnvironmentRepository,
	private val errorLogger: ExceptionLogger,
) : SubscriptionRepository {

	override fun markButtonClicked(messageUniqueKey: String, buttonUniqueKey: String?): Completable {
		return Completable
			.fromAction { GalvenorSdk.onPushClicked(context, messageUniqueKey, buttonUniqueKey) }
			.subscribeOn(Schedulers.io())
	}

	override fun markMessageRead(messageUniqueKey: String): Completable {
		return Completable
			.fromAction { GalvenorSdk.onPushReceived(context, messageUniqueKey) }
			.subscribeOn(Schedulers.io())
	}

	/**
	 * Runs at once on the caller's thread, unlike the tracking methods above, which do nothing
	 * until subscribed.
	 */
	override fun registerPushToken(token: String) {
		GalvenorSdk.updatePushToken(context, token)
	}

	/**
	 * Completes only if the SDK reports success and the parsed response has status exactly
	 * "Success"; otherwise it errors and the failure is logged.
	 */
	override fun subscribeEmail(zenvinexId: String, email: String): Completable =
		sendRequest(GalvenorRequests.appLaunchRequest(zenvinexId, email), "AppLaunch")

	override fun getSubscriptions2(endpointId: String, deviceUUID: String): Single<List<SubscriptionItem>> {
		return networkService.getSubscriptions(
			url = baseUrlProvider.provideUrl("galvenor/subscriptions/list.json"),
			request = AppRequestBody(GalvenorRequests.subscriptionsListRequest(endpointId, deviceUUID).toJsonString()),
			)
			.handleStatus()
			.map { it.subscriptions.map(galvenorSubscriptionImplToApiMapper::invoke) }
	}

	override fun updateSubscription(
		zenvinexId: String,
		isMobilePush: Boolean,
		isSubscribed: Boolean,
		endpointId: String,
		deviceUUID: String
	): Single<List<SubscriptionItem>> {
		// deviceUUID is sent twice, inside the JSON body and as the galvenor_device_uuid query
		// parameter. A response whose customer JSON has no subscriptions list yields an empty list
		// rather than an error.
		return networkService.updateSubscriptions(
			url = baseUrlProvider.provideUrl("galvenor/update_subscriptions.json"),
			request = AppRequestBody(
				GalvenorRequests.updateSubscriptionsRequest(
					zenvinexId,
					isMobilePush,
					isSubscribed,
					endpointId,
					deviceUUID,
					appEnvironmentRepository.appBrand,
				).toJsonString()
			),
			uuid = deviceUUID,
		)
		.handleStatus()
		.map { response -> response.customerJson.subscriptions?.map(galvenorSubscriptionImplToApiMapper::invoke).orEmpty() }
	}

	override fun subscribeToDirection(
		zenvinexId: String,
		directionId: String,
		directionSearchUrl: String,
	): Completable {
		return sendRequest(
			GalvenorRequests.searchDirectionRequest(zenvinexId, directionId, directionSearchUrl),
			"customerSearchDirectionMobile",
		)
	}

	/**
	 * The SDK operation starts only when the returned Completable is subscribed, and because no
	 * subscribeOn is applied it runs on the subscribing thread.
	 */
	fun sendRequest(request: Map<String, Any>, operationName: String): Completable {
		// Success passes the parsed map on; an SDK error becomes GalvenorApiException prefixed with
		// operationName.
		val source = Single.create<Map<String, String>> { emitter ->
			GalvenorSdk.executeSyncOperation(
				context,
				operationName,
				gson.toJson(request),
				{ emitter.onSuccess(it.jsonToMap()) },
				{ error ->
					emitter.onError(ApiException.GalvenorApiException("$operationName error: $error"))
				}
			)
		}

		return source.toIgnoredCompletable(operationName)
	}

	private fun Single<Map<String, String>>.toIgnoredCompletable(
		actionName: String
	): Completable {
		// The check needs the exact string Success, so a response such as {status=Error} or one
		// with no status key throws inside doOnSuccess and becomes an onError. Because doOnError
		// comes after doOnSuccess, it logs both SDK callback errors and these status mismatches.
		return this.doOnSuccess { response ->
			if (response["status"] != "Success") {
				throw ApiException.GalvenorApiException("$actionName response: $response")
			}
		}
			.doOnError { throwable ->
				errorLogger.recordException(ApiException.GalvenorApiException("$actionName error: $throwable"))
			}
			.ignoreElement()
	}
}
