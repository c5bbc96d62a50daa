/*
 * Maps each uploader id onto a shared file storage store. Writes are sent to the store as actions
 * (FileUploadResult, BatchUpload, LimitedFileUpload, UploadCompletion, UploadRemoval), and reads
 * use the store's current state. View state for each id is cached as LiveData built from the
 * store's observed snapshots. Picker subscriptions go into the delegated ItemSink, and clearAll
 * disposes them after removing every cached uploader.
 */
package fileuploader

import upload2.BatchUpload
import upload2.FileUploadResult
import upload2.LimitedFileUpload
import upload2.UploadCompletion
import upload2.UploadRemoval
import androidx.lifecycle.LiveData
import delegates.NotNullDelegates
import app.ui.toLiveData
import upload.model.UploaderConfig as FileLimits
import model.FileNameUtils
import app.upload.model.FileUploadRequest
import model.PendingFileState
import model.UploaderFile
import model.UploaderState
import outcome.Outcome
import upload.file.FilePickerRouter
import upload.file.SelectedFile
import uploader.UploaderSnapshot
import filestorage.FileStorageComponent
import app.locale2.BufferedItemSink
import app.locale2.ItemSink

class FileUploaderImpl(
    private val fileStorageComponent: FileStorageComponent,
    private val router: FilePickerRouter
) :
    FileUploader,
    ItemSink by BufferedItemSink() {

    private var fileLimits: FileLimits by NotNullDelegates.notNull()
    private val uploaderViewStates = mutableMapOf<Int, LiveData<UploaderViewState>>()

    init {
        // The limits are read once at construction, and this copy is used for the picker's MIME
        // types and for updateFile.
        fileLimits = fileStorageComponent.config.limits
    }

    override fun addFile(uploaderId: Int, uploaderFile: UploaderFile) {
        fileStorageComponent.store(FileUploadResult(uploaderId, uploaderFile))
    }

    override fun observeUploaderFiles(uploaderId: Int) {
        // The subscription is handed to the ItemSink so that clearAll disposes it. Each picked
        // batch becomes one BatchUpload holding every selected file.
        add(
            router
                .requestFiles(
                    fileLimits.mimeTypes
                )
                .subscribe { files ->
                    fileStorageComponent.store(
                        BatchUpload(
                            uploaderId,
                            files
                                .files
                                .map { it.toFileModel() }
                        )
                    )
                }
        )
    }

    /**
     * The next id is the last key in the state's iteration order plus one. For example, keys 0, 1,
     * 2 give 3, and no keys give 0. getOrThrow throws when the state is a failure.
     */
    override fun nextUploaderId(): Int {
        return fileStorageComponent.store.state
            .getOrThrow()
            .uploaderStates
            .keys
            .lastOrNull()?.plus(1) ?: 0
    }

    override fun getViewState(uploaderId: Int): LiveData<UploaderViewState> {
        // Only the first call for an id sends UploadCompletion and builds the stream. Later calls
        // return the cached LiveData without sending again.
        return uploaderViewStates
            .getOrPut(
                uploaderId,
                {
                    fileStorageComponent.store(
                        UploadCompletion(uploaderId)
                    )

                    fileStorageComponent
                        .store
                        .observe(true)
                        .map(Outcome<UploaderSnapshot>::getOrThrow)
                        .filter { state ->
                            state.uploaderId == uploaderId
                        }
                        .map { state ->
                            state.uploaderStates.getValue(uploaderId)
                        }
                        .map(::mapUploaderState)
                        .toLiveData()
                }
            )
    }

    /**
     * Only PendingFileState entries are returned, and an unknown id gives an empty list.
     */
    override fun getFiles(uploaderId: Int): List<PendingFileState> {
        return fileStorageComponent
            .store
            .state
            .getOrThrow()
            .uploaderStates[uploaderId]?.files?.filterIsInstance(PendingFileState::class.java) ?: emptyList()
    }

    override fun clearAll() {
        // Only ids that went through getViewState are removed. Clearing the cache makes the next
        // getViewState send UploadCompletion again.
        uploaderViewStates.forEach { (uploaderId, _) ->
            fileStorageComponent.store(
                UploadRemoval(uploaderId)
            )
        }
        uploaderViewStates.clear()

        disposeSubscriptions()
    }

    override fun updateFile(uploaderId: Int, uploaderFile: UploaderFile) {
        fileStorageComponent.store(
            LimitedFileUpload(uploaderId, uploaderFile, fileLimits)
        )
    }

    /**
     * The fileId comes from the URI string through FileNameUtils.
     */
    private fun SelectedFile.toFileModel(): FileUploadRequest {
        return FileUploadRequest(
            name = name,
            size = size,
            mimeType = mimeType,
            uri = uri.toString(),
            fileId = FileNameUtils.extractFileName(uri.toString())
        )
    }

    private fun mapUploaderState(uploaderState: UploaderState): UploaderViewState {
        return UploaderViewState(state = uploaderState)
    }
}
