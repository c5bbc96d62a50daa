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

    /** The file's type, under the name a request to send the file again takes it. */
    val mimeType: String get() = fileType

    /**
     * What the file is known by when it is sent again: where its bytes are read from; a file that
     * the storage has taken, its storage token.
     */
    val token: String? get() = uri
}
