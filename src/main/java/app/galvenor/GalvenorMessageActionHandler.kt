package app.galvenor

import io.reactivex.rxjava3.core.Completable
import repository.NotificationRepository

class GalvenorMessageActionHandler(
    private val galvenorRepo: NotificationRepository,
) : MessageActionHandler {
    /**
     * Delegates directly, including a null buttonKey, and returns the repository's Completable unchanged.
     */
    override fun handleAction(messageKey: String, buttonKey: String?): Completable = galvenorRepo.handleAction(messageKey, buttonKey)
}
