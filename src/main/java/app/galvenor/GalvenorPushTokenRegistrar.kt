/*
 * Passes each push token straight to the notification repository and discards any result.
 */
package app.galvenor

import repository.NotificationRepository

class GalvenorPushTokenRegistrar(
    private val galvenorRepo: NotificationRepository,
) : PushTokenRegistrar {
    override fun register(token: String) {
        galvenorRepo.registerPushToken(token)
    }
}
