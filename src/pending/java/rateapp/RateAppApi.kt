package rateapp

import app.response.ApiResponse
import qg.v_2
import app.annotations.Body
import retrofit2.http.POST
import app.annotations.Url
import ru.zenvinex.rateapp.data.network.model.RateAppReviewRequest

interface RateAppApi {
    companion object {
        /**
         * Relative path; callers resolve it against a base URL.
         */
        const val SEND_REVIEW = "reviews/send_review"
    }

    /**
     * POST carries no path; the target comes from the url argument.
     */
    @POST
    fun sendReview(
        @Url url: String,
        @Body body: RateAppReviewRequest,
    ): v_2<ApiResponse>
}
