package app.upload

import okhttp3.MultipartBody
import qg.v_2
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import app.annotations.Url
import ru.zenvinex.component_uploader.data.network.model.UploadFileJsonResponse

interface UploadApi {

    /**
     * The path is relative; UploadFileRepository resolves it through BaseUrlProvider before each
     * call.
     */
    @Multipart
    @POST
    fun uploadFile(
        @Url url: String,
        @Part file: MultipartBody.Part
    ): v_2<UploadFileJsonResponse>

    companion object {
        const val UPLOAD_FILE = "file_storage/attachments.json"
    }
}
