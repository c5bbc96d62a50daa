/*
 * Gates the in-app review request on the current app configuration.
 */
package app.di.factories

import android.app.Activity
import app.config5.AppConfigRepo
import io.reactivex.rxjava3.core.Completable
import review.ReviewRequester

internal class OpenInAppReviewUseCase(
    private val inAppReviewLauncher: ReviewRequester,
    private val appConfigurationRepo: AppConfigRepo,
) {

    fun open(activity: Activity): Completable {
        // The config is read on every open() call. When the flag is off, the caller gets an
        // already-completed Completable and no review is requested.
        return if (appConfigurationRepo.getCurrentConfig().isInAppReviewEnabled())
            inAppReviewLauncher.requestReview(activity)
        else Completable.complete()
    }
}
