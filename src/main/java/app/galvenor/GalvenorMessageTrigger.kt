package app.galvenor

import io.reactivex.rxjava3.core.Completable
import repository.NotificationRepository

class GalvenorMessageTrigger(
    private val galvenorRepo: NotificationRepository,
) : MessageTrigger {
    /**
     * Returns the repository's Completable directly, so its errors reach the caller unchanged.
     */
    override fun trigger(messageKey: String): Completable = galvenorRepo.trigger(messageKey)
}
