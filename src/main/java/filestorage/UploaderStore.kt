package filestorage

import io.reactivex.rxjava3.core.Observable
import model.UploadAvailability
import model.UploaderFile
import model.UploaderState
import outcome.Outcome
import store.FavouriteSubscriptionStorage
import store.StoreFactory
import store.middleware.Middleware
import upload.core.UploadItem
import upload.model.UploaderConfig
import upload2.FileUploadResult
import upload2.LimitedFileUpload
import upload2.UploadCompletion
import upload2.UploadRemoval
import uploader.UploaderSnapshot

/**
 * The uploaders' store: calling it with an action dispatches the action through the middlewares
 * (the file checks and uploads) to the reducer below.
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
         * A store with no uploaders yet, whose uploaders hold at most [limits].maxFiles files.
         */
        fun create(
            limits: UploaderConfig,
            vararg middlewares: Middleware<Outcome<UploaderSnapshot>, UploadItem>,
        ): UploaderStore = UploaderStore(
            StoreFactory.create(
                Outcome.SuccessOutcome(UploaderSnapshot(focusedUploaderId = null, uploaders = emptyMap())),
                { state: Outcome<UploaderSnapshot>, action: UploadItem -> state.map { reduce(it, action, limits) } },
                *middlewares,
            )
        )

        private fun reduce(snapshot: UploaderSnapshot, action: UploadItem, limits: UploaderConfig): UploaderSnapshot =
            when (action) {
                // Opens the uploader; one already open keeps its files.
                is UploadCompletion -> UploaderSnapshot(
                    action.uploaderId,
                    snapshot.uploaderStates + (action.uploaderId to
                        (snapshot.uploaderStates[action.uploaderId] ?: UploaderState(emptyList(), UploadAvailability.AVAILABLE))),
                )
                // No uploader is left to name, so no uploader's observers are told.
                is UploadRemoval -> UploaderSnapshot(null, snapshot.uploaderStates - action.uploaderId)
                is FileUploadResult -> withFile(snapshot, action.uploaderId, action.file, limits)
                is LimitedFileUpload -> withFile(snapshot, action.uploaderId, action.uploaderFile, action.limits)
                else -> snapshot
            }

        /**
         * Replaces the uploader's file with the same id, or adds the file at the end; a full
         * uploader (maxFiles files) takes no more.
         */
        private fun withFile(
            snapshot: UploaderSnapshot,
            uploaderId: Int,
            file: UploaderFile,
            limits: UploaderConfig,
        ): UploaderSnapshot {
            val files = snapshot.uploaderStates[uploaderId]?.files.orEmpty()
            val index = files.indexOfFirst { it.fileId == file.fileId }
            if (index < 0 && files.size >= limits.maxFiles) return snapshot
            val updated = if (index >= 0) {
                files.toMutableList().also { it[index] = file }
            } else {
                files + file
            }
            val availability = if (updated.size >= limits.maxFiles) UploadAvailability.MAX_COUNT else UploadAvailability.AVAILABLE
            return UploaderSnapshot(uploaderId, snapshot.uploaderStates + (uploaderId to UploaderState(updated, availability)))
        }
    }
}
