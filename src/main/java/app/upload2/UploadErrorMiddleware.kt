/*
 * Catches results of failed uploads and re-dispatches the file through the root dispatcher as a
 * FileLimitError, the action UploadMiddleware starts an upload for, so the failed upload is
 * started again. Every other action goes to the next handler, and the matched result is not
 * forwarded.
 */
package app.upload2

import app.redux.Epic
import outcome.Outcome
import upload2.FileLimitError
import upload2.FileUploadResult
import upload.core.UploadItem as UploaderAction
import uploader.UploaderSnapshot
import model.UploadErrorState as ErrorFile
import app.upload.model.FileUploadRequest
import model.UploadErrorReason as UploadErrorKind

/**
 * Обработчик ошибки загрузки файла.
 */
class UploadErrorMiddleware(
    private val getLimitsUseCase: UploadConfig
) : Epic<Outcome<out UploaderSnapshot>, UploaderAction>() {

    override fun handle(
        getState: () -> Outcome<out UploaderSnapshot>, rootDispatcher: (UploaderAction) -> Unit, nextDispatcher: (UploaderAction) -> Unit, action: UploaderAction
    ) {
        if (!isUploadError(action)) {
            nextDispatcher(action)
        } else {
            // The cast holds because isUploadError returns true only for a FileUploadResult.
            action as FileUploadResult
            val uploaderId = action.uploaderId
            val limits = getLimitsUseCase.limits

            // Copies name, size, MIME type and token from the failed file into a new request.
            val tokenizedFile = FileUploadRequest(
                name = action.file.name,
                size = action.file.size,
                mimeType = action.file.mimeType,
                token = action.file.token
            )
            rootDispatcher(
                FileLimitError(
                    uploaderId,
                    tokenizedFile,
                    limits
                )
            )
        }
    }

    private fun isUploadError(action: UploaderAction): Boolean {
        // True only when the file is an ErrorFile whose status is UPLOAD_ERROR.
        if (action is FileUploadResult) {
            return action.file is ErrorFile &&
                (action.file as ErrorFile).status == UploadErrorKind.UPLOAD_ERROR
        }
        return false
    }
}
