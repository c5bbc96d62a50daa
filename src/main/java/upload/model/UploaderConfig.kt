package upload.model

/**
 * An uploader's limits: how many files it holds, the most bytes one file may have, and the MIME
 * types it takes.
 */
data class UploaderConfig(
    val maxFiles: Int,
    val maxSize: Long,
    val allowedMimeTypes: List<String>,
) {
    /** The accepted types, under the name the file picker's filter reads. */
    val mimeTypes: List<String>
        get() = allowedMimeTypes
}
