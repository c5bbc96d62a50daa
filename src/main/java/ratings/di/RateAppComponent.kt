/*
 * Declares what the rate-app component exposes: an in-app review service plus three factory
 * actions.
 */
package ratings.di

import app.di.factories.ActionCallback
import app.di.factories.RateAppAction
import app.di.factories.RateAppWithTextAction
import ru.zenvinex.rateapp.domain.InAppReviewService

interface RateAppComponent {
    val inAppReviewService: InAppReviewService
    val rateAppConfig: ActionCallback
    val rateAppRouter: RateAppWithTextAction
    val rateAppDialogs: RateAppAction

    /**
     * Empty on purpose; it is the receiver for the createRateAppComponent extension.
     */
    companion object
}
