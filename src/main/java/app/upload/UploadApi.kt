/*
 * Declares a Retrofit multipart POST that sends one file part to a URL given on each call and
 * returns the parsed upload response as an RxJava Single.
 */
package app.upload

import okhttp3.MultipartBody
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url
import ru.zenvinex.component_uploader.data.network.model.UploadFileJsonResponse

interface UploadApi {

    @Multipart
    @POST
    fun uploadFile(
        @Url url: String,
        @Part file: MultipartBody.Part
    ): Single<UploadFileJsonResponse>

    companion object {
        // Relative path that the repository resolves through BaseUrlProvider before each call.
        const val UPLOAD_FILE = "file_storage/attachments.json"
    }
}
