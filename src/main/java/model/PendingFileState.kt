package model

/**
 * A file that the storage has taken: [token] names it in the request that attaches it.
 */
data class PendingFileState(
    override val fileName: String,
    override val size: Long,
    override val fileType: String,
    override val fileId: String,
    override val token: String,
    override val uri: String?,
) : UploaderFile
