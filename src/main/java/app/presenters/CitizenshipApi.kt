/*
 * Retrofit endpoint that POSTs a CitizenshipRequest to a URL supplied by the caller and emits the
 * decoded response once through a Single.
 */
package app.presenters

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.suggests.data.network.model.CitizenshipJsonResponse
import ru.zenvinex.suggests.data.network.model.CitizenshipRequest

internal interface CitizenshipApi {
    @POST
    fun fetchCitizenships(
        @Url url: String,
        @Body request: CitizenshipRequest,
    ): Single<CitizenshipJsonResponse>

    companion object {
        // Relative path, which the repository resolves through BaseUrlProvider.
        const val BOOKING_GET_CITIZENSHIPS = "booking/get_citizenships.json"
    }
}
