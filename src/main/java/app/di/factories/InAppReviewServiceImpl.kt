/*
 * Turns a fire-and-forget launch signal into an Rx stream that runs the review flow.
 * launchReview() pushes Unit into a shared PublishSubject. The Completable from
 * requestReviewInfo() listens to it and, for each signal, notifies the analytics listener and then
 * opens the review. A PublishSubject does not replay, so signals sent before that Completable is
 * subscribed are lost.
 */
package app.di.factories

import android.app.Activity
import app.whats_new.callbacks.OnCompleteListener
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.PublishSubject
import ru.zenvinex.rateapp.domain.InAppReviewService

internal class InAppReviewServiceImpl(
    private val openInAppReviewUseCase: OpenInAppReviewUseCase,
    private val inAppReviewAnalytics: OnCompleteListener,
) : InAppReviewService {

    // Each launchReview() call emits here; requestReviewInfo() turns every emission into a review flow.
    private val reviewRequests = PublishSubject.create<Unit>()

    override fun requestReviewInfo(activity: Activity): Completable {
        return reviewRequests.flatMapCompletable {
            launchReviewFlow(activity, it)
        }
    }

    private fun launchReviewFlow(activity: Activity, it: Unit): Completable {
            // Analytics fire before the use case checks its config flag.
            inAppReviewAnalytics.onComplete()
            return openInAppReviewUseCase.open(activity)
    }

    override fun launchReview() {
        reviewRequests.onNext(Unit)
    }
}
