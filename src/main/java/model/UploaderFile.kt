package model

/**
 * A file of an uploader, in the state its upload is in.
 */
sealed interface UploaderFile {
    val fileName: String
    val size: Long
    val fileType: String
    val fileId: String
    val uri: String?

    /** The file's name as the file list shows it. */
    val name: String get() = fileName

    /** The file's id, under which the uploader's list keeps it once. */
    val id: String get() = fileId
}
