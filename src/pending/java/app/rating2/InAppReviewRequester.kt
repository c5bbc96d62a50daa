package app.rating2

import android.app.Activity
import app.rating.ReviewRequester
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import qg.b_2
import qg.c_2

internal class InAppReviewRequester : ReviewRequester {
    /**
     * The returned b_2 completes only from notifyReviewDone, so subscribers wait until the review
     * flow has been launched and has finished.
     */
    override fun requestReview(activity: Activity): b_2 {
        return b_2.n { emitter -> launchReviewFlow(activity, emitter) }
    }

    private fun launchReviewFlow(activity: Activity, emitter: c_2) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task -> onReviewFlowReady(manager, activity, emitter, task) }
    }

    private fun onReviewFlowReady(
        manager: ReviewManager,
        activity: Activity,
        emitter: c_2,
        task: Task<*>
    ) {
        // A failed request leaves the emitter untouched
        if (task.isSuccessful) {
            // This cast is reached only when the request succeeded, so the result is present.
            val reviewInfo = task.result as ReviewInfo
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { notifyReviewDone(emitter, it) }
        }
    }

    /**
     * The flow task's outcome is ignored: completion is signalled whether the launched flow
     * succeeded or failed.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun notifyReviewDone(emitter: c_2, task: Task<*>) {
        emitter.onComplete()
    }
}
