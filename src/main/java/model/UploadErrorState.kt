package model

/**
 * A file that the uploader refused or failed to upload, with the reason.
 */
data class UploadErrorState(
    override val fileName: String,
    override val size: Long,
    override val fileType: String,
    override val fileId: String,
    val error: UploadErrorReason,
    override val uri: String?,
) : UploaderFile {

    val errorReason: UploadErrorReason get() = error

    /** The same reason, under the name the file row reads. */
    val status: UploadErrorReason get() = error
}
