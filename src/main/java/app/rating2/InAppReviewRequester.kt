/*
 * Turns the Play in-app review API into an RxJava Completable. Nothing runs until subscription;
 * then a new ReviewManager requests review info and, on success, launches the review flow over the
 * given activity. The Completable completes when the request fails or when the launched flow
 * finishes, and no path calls onError.
 */
package app.rating2

import android.app.Activity
import review.ReviewRequester
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter

internal class InAppReviewRequester : ReviewRequester {
    /**
     * The returned Completable completes only from notifyReviewDone, so subscribers wait until the review
     * flow has been launched and has finished.
     */
    override fun requestReview(activity: Activity): Completable {
        return Completable.create { emitter -> launchReviewFlow(activity, emitter) }
    }

    private fun launchReviewFlow(activity: Activity, emitter: CompletableEmitter) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task -> onReviewFlowReady(manager, activity, emitter, task) }
    }

    private fun onReviewFlowReady(
        manager: ReviewManager,
        activity: Activity,
        emitter: CompletableEmitter,
        task: Task<*>
    ) {
        // A failed request completes the emitter without launching the flow
        if (!task.isSuccessful) {
            notifyReviewDone(emitter, task)
        } else {
            // requestReviewFlow produces a ReviewInfo on success, so the cast holds only inside
            // this branch.
            val reviewInfo = task.result as ReviewInfo
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { notifyReviewDone(emitter, it) }
        }
    }

    /**
     * The task is ignored, so success and failure of the launched flow end the same way.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun notifyReviewDone(emitter: CompletableEmitter, task: Task<*>) {
        emitter.onComplete()
    }
}
