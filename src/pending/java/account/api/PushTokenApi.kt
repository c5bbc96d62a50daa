package account.api

import qg.b_2

interface PushTokenApi {

    /**
     * Both calls take the same pair, the auth token and the notification token.
     */
    fun registerPushToken(authToken: String, notificationToken: String): b_2

    fun unregisterPushToken(authToken: String, notificationToken: String): b_2
}
