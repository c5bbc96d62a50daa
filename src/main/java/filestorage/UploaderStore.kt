package filestorage

import attachments.reducer.reduce
import io.reactivex.rxjava3.core.Observable
import outcome.Outcome
import store.FavouriteSubscriptionStorage
import store.StoreFactory
import store.middleware.Middleware
import upload.core.UploadItem
import uploader.UploaderSnapshot

/**
 * The uploaders' store: calling it with an action dispatches the action through the middlewares
 * (the file checks and uploads) to the attachments' reducer.
 */
class UploaderStore(
    private val storage: FavouriteSubscriptionStorage<Outcome<UploaderSnapshot>, UploadItem>,
) {

    val state: Outcome<UploaderSnapshot>
        get() = storage.state

    /**
     * With [withCurrent] the current state comes first, then every change; without it only the
     * changes.
     */
    fun observe(withCurrent: Boolean): Observable<Outcome<UploaderSnapshot>> =
        storage.observe().map { it }.let { if (withCurrent) it else it.skip(1) }

    operator fun invoke(action: UploadItem) {
        storage.dispatch(action)
    }

    companion object {

        /**
         * A store with no uploaders yet: each action passes [middlewares] (the file checks and
         * uploads) and then the attachments' reducer (attachments.reducer.reduce).
         */
        fun create(
            vararg middlewares: Middleware<Outcome<UploaderSnapshot>, UploadItem>,
        ): UploaderStore = UploaderStore(
            StoreFactory.create(
                Outcome.SuccessOutcome(UploaderSnapshot(focusedUploaderId = null, uploaders = emptyMap())),
                ::reduce,
                *middlewares,
            )
        )
    }
}
