/*
 * Maps each attachments action to a state transition on a successful outcome, each built through
 * map on that outcome. Changes inside one uploader go through updateUploader with a function
 * object from the update classes. Creating and removing a whole uploader slot edits the uploader
 * map and the focused id directly. reduceAction is the dispatcher that reduce calls, and any
 * action it does not match leaves the outcome as it is.
 */
package attachments.reducer

import upload.core.UploadItem as AttachmentsAction
import uploader.UploaderSnapshot as AttachmentsState
import outcome.Outcome
import upload2.FileLimitError
import upload2.FileUploadError
import upload2.FileUploadFailed as FileUploadRequest
import upload2.LimitedFileUpload
import upload2.TokenizedFileUpload
import upload2.UploadCompletion
import upload2.UploadRemoval
import model.DoneFileState
import model.FileNameUtils
import model.UploadAvailability
import model.UploadErrorState
import model.UploaderFile
import model.UploaderState

// Replaces the file with the same id, or appends it when there is none.
internal fun MutableList<UploaderFile>.upsertFile(file: UploaderFile) {
    // Ids are compared through FileNameUtils.idsEqual rather than ==, and only the first match is
    // replaced.
    val index = indexOfFirst { FileNameUtils.idsEqual(it.id, file.id) }
    if (index != -1) {
        this[index] = file
    } else {
        add(file)
    }
}

/**
 * Puts a fresh, empty, AVAILABLE uploader under the action's id and focuses it; an existing
 * uploader with that id is overwritten and loses its files.
 */
fun Outcome.SuccessOutcome<AttachmentsState>.addUploadSlot(
    action: UploadCompletion,
): Outcome<AttachmentsState> {
    return map {
        it.copy(
            focusedUploaderId = action.uploaderId,
            uploaders = it.uploaders.toMutableMap().apply {
                put(action.uploaderId, UploaderState(emptyList(), UploadAvailability.AVAILABLE))
            }
        )
    }
}

fun Outcome.SuccessOutcome<AttachmentsState>.onUploadFailed(
    action: FileUploadRequest,
): Outcome<AttachmentsState> {
    return map {
        it.updateUploader(action.uploaderId, UploadErrorUpdate(action))
    }
}

/**
 * Builds a DoneFileState without a uri from the action's file and hands it to
 * AddUploadingFileUpdate, which also applies the count limit.
 */
fun Outcome.SuccessOutcome<AttachmentsState>.startUpload(
    action: FileLimitError,
): Outcome<AttachmentsState> {
    return map {
        it.updateUploader(
            action.uploaderId,
            AddUploadingFileUpdate(action, action.file.let { file ->
                DoneFileState(
                    fileName = file.name,
                    size = file.size,
                    fileType = file.mimeType,
                    fileId = file.id,
                    uri = null,
                )
            })
        )
    }
}

/**
 * Records a rejected file as an UploadErrorState carrying the action's error, and leaves
 * availability as it was.
 */
fun Outcome.SuccessOutcome<AttachmentsState>.addFile(
    action: FileUploadError,
): Outcome<AttachmentsState> {
    return map {
        it.updateUploader(
            action.uploaderId,
            AddFileUpdate(
                action.file.let { file ->
                    UploadErrorState(
                        fileName = file.name,
                        size = file.size,
                        fileType = file.mimeType,
                        fileId = file.id,
                        error = action.error,
                        uri = null,
                    )
                }
            )
        )
    }
}

fun Outcome.SuccessOutcome<AttachmentsState>.onUploadFinished(
    action: TokenizedFileUpload,
): Outcome<AttachmentsState> {
    return map {
        it.updateUploader(action.uploaderId, UploadedFileUpdate(action))
    }
}

/**
 * Drops the whole uploader for the id, not a single file, and clears focus even when another
 * uploader was focused.
 */
fun Outcome.SuccessOutcome<AttachmentsState>.removeFile(
    action: UploadRemoval
): Outcome<AttachmentsState> {
    return map {
        it.copy(
            focusedUploaderId = null,
            uploaders = it.uploaders.toMutableMap().apply {
                remove(action.uploaderId)
            }
        )
    }
}

fun Outcome.SuccessOutcome<AttachmentsState>.removeUploadedFile(
    action: LimitedFileUpload
): Outcome<AttachmentsState> {
    return map {
        it.updateUploader(action.uploaderId, RemoveFileUpdate(action))
    }
}

/**
 * The first matching branch wins, so an action of more than one listed type goes to the earlier
 * handler; anything unmatched returns this unchanged.
 */
fun Outcome.SuccessOutcome<AttachmentsState>.reduceAction(
    action: AttachmentsAction
): Outcome<AttachmentsState> {
    return when (action) {
        is UploadCompletion -> this.addUploadSlot(action)

        is FileUploadError -> addFile(action)

        is FileLimitError -> startUpload(action)

        is FileUploadRequest -> onUploadFailed(action)

        is TokenizedFileUpload -> onUploadFinished(action)

        is UploadRemoval -> removeFile(action)

        is LimitedFileUpload -> removeUploadedFile(action)

        else -> this
    }
}
