package attachment

/**
 * The token under which the file storage keeps an uploaded file; requests name their attachments
 * by it.
 */
data class AttachmentToken(val value: String) {

    companion object {
        fun of(token: String): AttachmentToken = AttachmentToken(token)
    }
}
