/*
 * Upserts one file into an uploader's list and sets availability from the resulting count against
 * the file limit.
 */
package attachments.reducer

import upload2.FileLimitError
import model.DoneFileState
import model.UploadAvailability
import model.UploaderState

internal class AddUploadingFileUpdate(
    private val action: FileLimitError,
    private val file: DoneFileState
) : Function1<UploaderState, UploaderState> {

    override fun invoke(state: UploaderState): UploaderState {
        val files = state.files.toMutableList().also { files ->
            files.upsertFile(file)
        }
        // Replacing an existing id leaves the count unchanged; with maxFiles 3, a third file
        // yields MAX_COUNT.
        return state.copy(
            files = files,
            availability = if (files.size >= action.limits.maxFiles) UploadAvailability.MAX_COUNT else UploadAvailability.AVAILABLE
        )
    }
}
