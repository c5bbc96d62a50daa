package model

/**
 * The files of one uploader, in the order they were added, and whether it takes another file.
 */
data class UploaderState(
    val files: List<UploaderFile>,
    val availability: UploadAvailability,
)
