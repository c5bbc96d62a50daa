/*
 * Retrofit interface that sends the file attachments request as a POST and returns an Observable
 * of the wrapped response data.
 */
package ru.zenvinex.api_impl.file_attachments

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import app.response.DataResponse
import ru.zenvinex.api_impl.file_attachments.model.FileAttachmentResponseData
import ru.zenvinex.api_impl.file_attachments.model.GetFileAttachmentsRequest
import io.reactivex.rxjava3.core.Observable

internal interface FileAttachmentsApi {

    @POST
    fun getFileAttachments(@Url url: String, @Body request: GetFileAttachmentsRequest): Observable<DataResponse<FileAttachmentResponseData>>
}
