package model

/**
 * The files of one uploader, in the order they were added.
 */
data class UploaderState(
    val files: List<UploaderFile>,
)
