/*
 * Wraps raw bytes as a multipart form-data part named "file", using the request's file name and
 * content type. It then posts the part through UploadApi to the upload path resolved against the
 * base URL.
 */
package app.upload

import hosts.BaseUrlProvider
import app.upload.model.FileUploadRequest
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.component_uploader.data.network.model.UploadFileJsonResponse

class UploadFileRepository(
    private val api: UploadApi,
    private val urlProvider: BaseUrlProvider
) {

    private fun FileUploadRequest.toMediaType(): MediaType? {
        // An unparsable content type yields null, and the body is then sent without a content
        // type.
        return contentType.toMediaTypeOrNull()
    }

    fun uploadFile(file: FileUploadRequest, byteArray: ByteArray): Single<UploadFileJsonResponse> {
        val body = byteArray.toRequestBody(
            file.toMediaType()
        )

        val filePart: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.fileName, body)

        // The returned Single is the API call itself, so the bytes are only sent once someone
        // subscribes.
        return api.uploadFile(urlProvider.provideUrl(UploadApi.UPLOAD_FILE), filePart)
    }

}
