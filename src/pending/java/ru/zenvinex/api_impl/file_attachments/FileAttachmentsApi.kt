package ru.zenvinex.api_impl.file_attachments

import app.annotations.a_2
import app.annotations.o_2
import app.annotations.y_2
import app.response.DataResponse
import ru.zenvinex.api_impl.file_attachments.model.FileAttachmentResponseData
import ru.zenvinex.api_impl.file_attachments.model.GetFileAttachmentsRequest

/**
 * Each call takes the full URL, so the caller picks host and path.
 */
interface FileAttachmentsApi {

    @o_2
    fun getFileAttachments(@y_2 url: String, @a_2 request: GetFileAttachmentsRequest): qg.o_2<DataResponse<FileAttachmentResponseData>>
}
