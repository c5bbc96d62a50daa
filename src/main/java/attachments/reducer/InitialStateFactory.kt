/*
 * Builds the starting attachments state, with no focused uploader and an empty uploader map.
 */
package attachments.reducer

import uploader.UploaderSnapshot as AttachmentsState

object InitialStateFactory {

    fun createInitialState(): AttachmentsState {
        return AttachmentsState(
            focusedUploaderId = null,
            uploaders = emptyMap(),
        )
    }
}
