package app.upload.model

/**
 * A file picked for upload: its name, size in bytes, MIME type, the content URI its bytes are
 * read from, and the id its uploader keeps it under.
 */
data class FileUploadRequest(
    val name: String,
    val size: Long,
    val mimeType: String,
    val uri: String,
    val fileId: String = name,
) {
    /** A file sent again, its bytes read from where they were read the first time (its token). */
    constructor(name: String, size: Long, mimeType: String, token: String?) : this(name, size, mimeType, token.orEmpty())

    /** The id, under the name the attachments' reducer reads. */
    val id: String
        get() = fileId

    /** The name the file is uploaded under. */
    val fileName: String
        get() = name

    /** The type the upload declares for the file's content. */
    val contentType: String
        get() = mimeType
}
