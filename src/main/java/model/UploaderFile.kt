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
}
