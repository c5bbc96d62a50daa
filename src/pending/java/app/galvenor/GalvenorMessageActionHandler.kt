package app.galvenor

import qg.b_2
import repository.NotificationRepository

class GalvenorMessageActionHandler(
    private val galvenorRepo: NotificationRepository,
) : MessageActionHandler {
    /**
     * Delegates directly, including a null buttonKey, and returns the repository's b_2 unchanged.
     */
    override fun handleAction(messageKey: String, buttonKey: String?): b_2 = galvenorRepo.handleAction(messageKey, buttonKey)
}
