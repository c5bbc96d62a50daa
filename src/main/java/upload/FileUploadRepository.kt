/*
 * Uploads a file named by a content URI: its bytes are read through the ContentResolver inside a
 * Single, sent with the request to the upload data source, run through handleStatus and mapped to
 * an AttachmentToken.
 */
package upload

import android.content.ContentResolver
import android.net.Uri
import app.upload.UploadFileRepository
import attachment.AttachmentToken
import app.upload.model.FileUploadRequest
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api_impl.tools.handleStatus

class FileUploadRepository(
    private val dataSource: UploadFileRepository,
    private val contentResolver: ContentResolver
) {

    private fun readBytes(uri: String): ByteArray? {
        val attachmentUri = Uri.parse(uri)
        val stream = contentResolver.openInputStream(attachmentUri)
        return stream?.use { it.readBytes() }
    }

    fun uploadFile(file: FileUploadRequest): Single<AttachmentToken> {
        // When the stream cannot be opened, readBytes returns null, so fromCallable signals a
        // NullPointerException and the upload step never runs.
        return Single.fromCallable { readBytes(file.uri) }
            .flatMap { dataSource.uploadFile(file, it!!) }
            .handleStatus()
            .map { AttachmentToken(it.token) }
    }
}
