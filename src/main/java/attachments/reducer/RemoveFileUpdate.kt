/*
 * Removes one file from an uploader and recomputes availability from the remaining count, the
 * action's file limit and the previous availability.
 */
package attachments.reducer

import upload2.LimitedFileUpload
import model.UploadAvailability
import model.UploadErrorState
import model.UploaderState

internal class RemoveFileUpdate(
    private val action: LimitedFileUpload
) : Function1<UploaderState, UploaderState> {

    override fun invoke(state: UploaderState): UploaderState {
        val files = state.files.toMutableList().apply {
            // remove matches by equality of the stored file object, not by idsEqual, and changes
            // nothing when no element is equal.
            remove(action.uploaderFile)
        }
        // With maxFiles 3, going from three files to two gives AVAILABLE whatever the previous
        // availability was.
        return state.copy(
            files = files,
            // A size limit is lifted once a file that was not an error file is removed.
            availability = if (files.size < action.limits.maxFiles)
                UploadAvailability.AVAILABLE
            else
                if (state.availability == UploadAvailability.MAX_SIZE && action.uploaderFile !is UploadErrorState)
                    UploadAvailability.AVAILABLE
                else
                    state.availability,
        )
    }
}
