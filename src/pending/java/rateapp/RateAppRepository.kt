package rateapp

import qg.b_2
import ru.zenvinex.rateapp.data.network.model.RateAppReviewRequest

interface RateAppRepository {
    /**
     * Sends one review request per call.
     */
    fun sendReview(request: RateAppReviewRequest): b_2
}
