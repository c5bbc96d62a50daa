/*
 * Lists the eight collaborators a rate-app component needs from its host: application,
 * configuration, environment, base URL, account, review analytics listener, Retrofit factory and
 * locale supplier. RateAppModule fills it from plain arguments before calling
 * createRateAppComponent.
 */
package ratings.di

import android.app.Application
import app.config5.AppConfigRepo
import app.locale.LocaleSettingSupplier
import app.whats_new.callbacks.OnCompleteListener
import network.RetrofitFactory
import hosts.BaseUrlProvider
import rateapp.RateAppAccountProvider
import environment.AppEnvironmentRepository

interface RateAppDependencies {
    val application: Application
    val appConfigurationRepo: AppConfigRepo
    val environment: AppEnvironmentRepository
    val baseUrlProvider: BaseUrlProvider
    val rateAppAccountProvider: RateAppAccountProvider
    val inAppReviewAnalytics: OnCompleteListener
    val retrofit: RetrofitFactory
    val localizationStateUseCase: LocaleSettingSupplier
}
