/*
 * Registers and unregisters push tokens with the booking push endpoints. Each call resolves a
 * relative path through BaseUrlProvider, builds a request body, sends it through BookingPushesApi
 * and reduces the reply to a Completable. Both methods apply the same handleStatus step and differ
 * only in path and in whether the app environment is sent.
 */
package ru.zenvinex.api_impl.booking_pushes

import environment.AppEnvironmentRepository
import hosts.BaseUrlProvider
import account.api.PushTokenApi
import io.reactivex.rxjava3.core.Completable
import ru.zenvinex.api_impl.booking_pushes.model.RegisterPushTokenRequest
import ru.zenvinex.api_impl.booking_pushes.model.UnregisterPushTokenRequest
import ru.zenvinex.api_impl.tools.handleStatus

class BookingPushesDataSourceImpl(
    private val bookingPushesApi: BookingPushesApi,
    private val baseUrlProvider: BaseUrlProvider,
    private val appEnvironmentRepository: AppEnvironmentRepository,
) : PushTokenApi {

    override fun registerPushToken(authToken: String, notificationToken: String): Completable {
        // The URL is resolved when the method is called, not when the Completable is subscribed.
        val url = baseUrlProvider.provideUrl(REGISTER_PUSH_TOKEN_URL)

        // ignoreElement discards the ApiResponse after handleStatus, leaving only completion or
        // error for the caller.
        return bookingPushesApi
            .registerPushToken(
                url = url,
                request = RegisterPushTokenRequest(
                    clientCode = authToken,
                    fcm = RegisterPushTokenRequest.Fcm(pushToken = notificationToken),
                    appTypecode = appEnvironmentRepository.currentEnvironment().url,
                ),
            )
            .handleStatus()
            .ignoreElement()
    }

    /**
     * Unlike registration, no appTypecode is sent.
     */
    override fun unregisterPushToken(authToken: String, notificationToken: String): Completable {
        val url = baseUrlProvider.provideUrl(UNREGISTER_PUSH_TOKEN_URL)

        return bookingPushesApi
            .unregisterPushToken(
                url = url,
                request = UnregisterPushTokenRequest(
                    clientCode = authToken,
                    fcm = UnregisterPushTokenRequest.Fcm(
                        pushToken = notificationToken,
                    ),
                ),
            )
            .handleStatus()
            .ignoreElement()
    }

    companion object {
        private const val UNREGISTER_PUSH_TOKEN_URL = "account/unregister_push_token.json"
        private const val REGISTER_PUSH_TOKEN_URL = "account/register_push_token.json"
    }

}
