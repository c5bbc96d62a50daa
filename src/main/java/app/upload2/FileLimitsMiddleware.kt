/*
 * Checks each file of a batch upload against the current uploader state and the configured limits,
 * and turns each checked file into its own action sent back through the root dispatcher. Any other
 * action passes to the next handler unchanged, while the batch action itself is not forwarded.
 * checkFileLimits picks an error kind and handleFile chooses the action from it.
 */
package app.upload2

import app.redux.Epic
import outcome.Outcome
import upload2.BatchUpload
import upload2.FileLimitError
import upload2.FileUploadError
import upload.core.UploadItem as UploaderAction
import uploader.UploaderSnapshot
import app.upload.model.FileUploadRequest
import model.UploadAvailability
import model.UploadErrorReason as UploadErrorKind
import upload.model.UploaderConfig
import model.UploaderState

/**
 * Обработчик для лимитов по файлам
 */
class FileLimitsMiddleware(
    private val getLimitsUseCase: UploadConfig
) : Epic<Outcome<out UploaderSnapshot>, UploaderAction>() {

    override fun handle(
        getState: () -> Outcome<out UploaderSnapshot>, rootDispatcher: (UploaderAction) -> Unit, nextDispatcher: (UploaderAction) -> Unit, action: UploaderAction
    ) {
        if (action !is BatchUpload) {
            nextDispatcher(action)
        } else {
            // Limits are read once per batch and shared by all its files.
            val limits = getLimitsUseCase.limits
            action.files.forEach { file ->
                val uploaderId = action.uploaderId
                // A file whose uploader id has no entry in the state is skipped, and no action is
                // dispatched for it.
                getState().getOrThrow().uploaders[uploaderId]?.let { uploader ->
                    handleFile(file, limits, action.uploaderId, uploader, rootDispatcher)
                }
            }
        }
    }

    private fun handleFile(
        file: FileUploadRequest,
        uploaderConfig: UploaderConfig,
        uploaderId: Int,
        uploaderState: UploaderState,
        rootDispatcher: (UploaderAction) -> Unit
    ) {
        val kind = uploaderState.let { info -> checkFileLimits(file, info, uploaderConfig) }
        // A found error kind yields FileUploadError; no error yields FileLimitError, which carries
        // the limits onward.
        rootDispatcher.invoke(
            if (kind != null) {
                FileUploadError(uploaderId, file, kind)
            } else {
                FileLimitError(uploaderId, file, uploaderConfig)
            }
        )
    }

    private fun checkFileLimits(
        file: FileUploadRequest,
        info: UploaderState,
        uploaderConfig: UploaderConfig,
    ): UploadErrorKind? {
        // Checks run in order and the first hit wins: an uploader that is not AVAILABLE, then a
        // size strictly above maxSize, then a MIME type absent from the allowed list.
        return when {
            info.availability != UploadAvailability.AVAILABLE -> UploadErrorKind.UPLOADER_MAX_SIZE
            file.size > uploaderConfig.maxSize -> UploadErrorKind.MAX_SIZE
            !uploaderConfig.allowedMimeTypes.contains(file.mimeType) -> UploadErrorKind.UNAVAILABLE_MIME_TYPE
            else -> null
        }
    }
}
