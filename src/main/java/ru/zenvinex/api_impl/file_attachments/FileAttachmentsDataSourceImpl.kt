/*
 * Fetches one file attachment. It builds the endpoint URL, posts the token and UUID, passes the
 * stream through handleStatus, and then unwraps the attachment from the response data.
 */
package ru.zenvinex.api_impl.file_attachments

import account.api.FileAttachmentApi
import hosts.BaseUrlProvider
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.api.booking.model.FileAttachment
import ru.zenvinex.api_impl.file_attachments.model.GetFileAttachmentsRequest
import ru.zenvinex.api_impl.tools.handleStatus

internal class FileAttachmentsDataSourceImpl(
    private val networkService: FileAttachmentsApi,
    private val baseUrlProvider: BaseUrlProvider
) : FileAttachmentApi {

    /**
     * The !! throws if a response reaches this map with null data, and that error goes into the
     * Observable as a failure.
     */
    override fun getFileAttachments(authToken: String, fileAttachmentUuid: String): Observable<FileAttachment> =
        baseUrlProvider.provideUrl("account/file_attachments/get.json")
            .let { url -> GetFileAttachmentsRequest(authToken, fileAttachmentUuid).let { request -> networkService.getFileAttachments(url, request) }.handleStatus() }
            .map { response -> response.data!!.fileAttachment }
}
