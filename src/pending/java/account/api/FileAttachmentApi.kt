package account.api

import qg.o_2
import ru.zenvinex.api.booking.model.FileAttachment

interface FileAttachmentApi {

    /**
     * An attachment is fetched by its UUID together with the auth token.
     */
    fun getFileAttachments(authToken: String, fileAttachmentUuid: String): o_2<FileAttachment>
}
