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
}
