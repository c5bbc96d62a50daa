/*
 * Records a finished upload by upserting a PendingFileState that carries the action's token for
 * the file's id; availability is not touched.
 */
package attachments.reducer

import upload2.TokenizedFileUpload
import model.PendingFileState
import model.UploaderState

internal class UploadedFileUpdate(
    private val action: TokenizedFileUpload
) : Function1<UploaderState, UploaderState> {

    override fun invoke(state: UploaderState): UploaderState {
        val uploadedFile = action.file.let {
            PendingFileState(
                fileName = it.name,
                size = it.size,
                fileType = it.mimeType,
                fileId = it.id,
                token = action.token,
                uri = null,
            )
        }
        // An existing entry with the same id is replaced, so the file count does not grow.
        val files = state.files.toMutableList().also { files ->
            files.upsertFile(uploadedFile)
        }
        return state.copy(files = files)
    }
}
