package review

import android.app.Activity
import io.reactivex.rxjava3.core.Completable

/**
 * Asks the store for its in-app review over [Activity]; completes when the review flow is done.
 */
interface ReviewRequester {
    fun requestReview(activity: Activity): Completable
}
