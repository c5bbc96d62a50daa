package review

import android.app.Application
import app.rating2.InAppReviewRequester

/**
 * What the rate-app component's service module provides: the store page opener and the in-app
 * review of the store.
 */
internal object ReviewProviders {

    fun provideAppSettings(application: Application): AppSettings = AppSettings(application)

    fun provideReviewRequester(): ReviewRequester = InAppReviewRequester()
}
