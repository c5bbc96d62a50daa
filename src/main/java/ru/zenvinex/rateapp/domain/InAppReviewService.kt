package ru.zenvinex.rateapp.domain

import android.app.Activity
import io.reactivex.rxjava3.core.Completable

/**
 * Service responsible for in-app review
 */
interface InAppReviewService {

    /**
     * Prepares the review flow data.
     */
    fun requestReviewInfo(activity: Activity): Completable

    /**
     * Launches the in-app review flow
     */
    fun launchReview()

}
