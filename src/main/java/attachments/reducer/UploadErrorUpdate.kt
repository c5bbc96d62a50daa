/*
 * Records a failed upload by upserting an UPLOAD_ERROR entry for the action's file, then reopens
 * availability when the count is below the limit.
 */
package attachments.reducer

import upload2.FileUploadFailed as FileUploadRequest
import model.UploadErrorReason as FileErrorKind
import model.UploadAvailability
import model.UploadErrorState
import model.UploaderState

internal class UploadErrorUpdate(private val action: FileUploadRequest) : Function1<UploaderState, UploaderState> {

    override fun invoke(state: UploaderState): UploaderState {
        val uploadErrorState = action.file.let {
            UploadErrorState(
                fileName = it.name,
                size = it.size,
                fileType = it.mimeType,
                fileId = it.id,
                error = FileErrorKind.UPLOAD_ERROR,
                uri = null,
            )
        }
        // Upsert by id lets the error entry replace the file's earlier state rather than add a
        // second entry.
        val files = state.files.toMutableList().apply {
            upsertFile(uploadErrorState)
        }
        // At or above the limit the previous availability is kept.
        return state.copy(
            files = files,
            availability = if (files.size < action.limits.maxFiles) UploadAvailability.AVAILABLE else state.availability,
        )
    }
}
