/*
 * Sends a review and reports only completion or failure, with no response body.
 */
package rateapp

import io.reactivex.rxjava3.core.Completable
import ru.zenvinex.rateapp.data.network.model.RateAppReviewRequest

interface RateAppRepository {
    fun sendReview(request: RateAppReviewRequest): Completable
}
