package uploader

import model.UploaderState

/**
 * Every uploader's files by uploader id, in the order the uploaders were opened, and the id of
 * the uploader the last action focused (null when none is): the attachments' state that the
 * reducer (attachments.reducer) and the uploader store hold.
 */
data class UploaderSnapshot(
    val focusedUploaderId: Int?,
    val uploaders: Map<Int, UploaderState>,
) {
    /** The focused uploader's id, -1 when none is, as the file uploader compares it. */
    val uploaderId: Int
        get() = focusedUploaderId ?: -1

    /** The same states, under the name the file uploader reads. */
    val uploaderStates: Map<Int, UploaderState>
        get() = uploaders

    /** The snapshot with [update] applied to one uploader's state; an uploader not open is left out. */
    fun updateUploader(uploaderId: Int, update: (UploaderState) -> UploaderState): UploaderSnapshot {
        val state = uploaders[uploaderId] ?: return this
        return copy(uploaders = uploaders + (uploaderId to update(state)))
    }
}
