/*
 * Retrofit endpoint for posting an app review. The full URL is passed on each call through @Url,
 * and RateAppRepositoryImpl builds it from the SEND_REVIEW path.
 */
package rateapp

import app.response.ApiResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import ru.zenvinex.rateapp.data.network.model.RateAppReviewRequest

interface RateAppApi {
    companion object {
        const val SEND_REVIEW = "reviews/send_review"
    }

    @POST
    fun sendReview(
        @Url url: String,
        @Body body: RateAppReviewRequest,
    ): Single<ApiResponse>
}
