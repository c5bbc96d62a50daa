package model

/**
 * A file whose upload has started and not yet given a token.
 */
data class DoneFileState(
    override val fileName: String,
    override val size: Long,
    override val fileType: String,
    override val fileId: String,
    override val uri: String?,
) : UploaderFile
