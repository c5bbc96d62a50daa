package app.galvenor

import qg.b_2
import repository.NotificationRepository

class GalvenorSyncAction(
    private val galvenorRepo: NotificationRepository,
) : SyncAction {
    /**
     * Returns the repository's b_2 directly, so sync errors reach the caller unchanged.
     */
    override fun invoke(): b_2 = galvenorRepo.sync()
}
