/*
 * Fetches the file attachments for one attachment UUID as an Observable, authorised by a token.
 */
package account.api

import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.api.booking.model.FileAttachment

interface FileAttachmentApi {

    fun getFileAttachments(authToken: String, fileAttachmentUuid: String): Observable<FileAttachment>
}
