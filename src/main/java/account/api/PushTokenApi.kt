/*
 * Registers and unregisters a notification token against an auth token.
 */
package account.api

import io.reactivex.rxjava3.core.Completable

interface PushTokenApi {

    fun registerPushToken(authToken: String, notificationToken: String): Completable

    fun unregisterPushToken(authToken: String, notificationToken: String): Completable
}
