package app.galvenor

import io.reactivex.rxjava3.core.Completable
import repository.NotificationRepository

class GalvenorSyncAction(
    private val galvenorRepo: NotificationRepository,
) : SyncAction {
    /**
     * Returns the repository's Completable directly, so sync errors reach the caller unchanged.
     */
    override fun invoke(): Completable = galvenorRepo.sync()
}
