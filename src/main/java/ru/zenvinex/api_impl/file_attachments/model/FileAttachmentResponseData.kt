package ru.zenvinex.api_impl.file_attachments.model

import ru.zenvinex.api.booking.model.FileAttachment

/**
 * The data of account/file_attachments/get.json: the attachment asked for.
 */
data class FileAttachmentResponseData(
    val fileAttachment: FileAttachment,
)
