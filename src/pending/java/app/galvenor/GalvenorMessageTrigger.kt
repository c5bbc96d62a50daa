package app.galvenor

import qg.b_2
import repository.NotificationRepository

class GalvenorMessageTrigger(
    private val galvenorRepo: NotificationRepository,
) : MessageTrigger {
    /**
     * Returns the repository's b_2 directly, so its errors reach the caller unchanged.
     */
    override fun trigger(messageKey: String): b_2 = galvenorRepo.trigger(messageKey)
}
