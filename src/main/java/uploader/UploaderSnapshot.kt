package uploader

import model.UploaderState

/**
 * Every uploader's files by uploader id, in the order the uploaders were opened, and the id of
 * the uploader the last action changed.
 */
data class UploaderSnapshot(
    val uploaderId: Int,
    val uploaderStates: Map<Int, UploaderState>,
) {
    /** The same states, under the name the file checks read. */
    val uploaders: Map<Int, UploaderState>
        get() = uploaderStates
}
