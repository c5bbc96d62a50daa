/*
 * Reducer step that upserts an error file into one uploader's file list, replacing any entry with
 * the same id.
 */
package attachments.reducer

import model.UploadErrorState
import model.UploaderState

internal class AddFileUpdate(private val errorFile: UploadErrorState) :
    Function1<UploaderState, UploaderState> {
    override fun invoke(state: UploaderState): UploaderState {
        val files = state.files.toMutableList().also {
            it.upsertFile(errorFile)
        }
        return state.copy(files = files)
    }
}
