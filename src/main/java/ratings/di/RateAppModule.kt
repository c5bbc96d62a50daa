/*
 * Assembles a RateAppComponent from separately passed collaborators. provideRateAppComponent wraps
 * them in a private RateAppDependencies implementation and passes that to createRateAppComponent,
 * so callers never build the dependency holder themselves.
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

object RateAppModule {
    /**
     * The arguments go to RateAppDependenciesImpl by position, in a different order from this
     * parameter list, so a change to either list must keep each value in the slot of its own type.
     * The getLocalizationStateUseCase argument becomes the localizationStateUseCase property.
     */
    fun provideRateAppComponent(
            application: Application,
            appConfigurationRepo: AppConfigRepo,
            inAppReviewAnalytics: OnCompleteListener,
            baseUrlProvider: BaseUrlProvider,
            environment: AppEnvironmentRepository,
            rateAppAccountProvider: RateAppAccountProvider,
            retrofit: RetrofitFactory,
            getLocalizationStateUseCase: LocaleSettingSupplier,
    ): RateAppComponent =
            RateAppComponent.createRateAppComponent(
                    RateAppDependenciesImpl(
                            application,
                            retrofit,
                            appConfigurationRepo,
                            environment,
                            inAppReviewAnalytics,
                            baseUrlProvider,
                            rateAppAccountProvider,
                            getLocalizationStateUseCase,
                    )
            )


    /**
     * Plain holder with no logic: each constructor property directly implements one
     * RateAppDependencies member.
     */
    private class RateAppDependenciesImpl(
            override val application: Application,
            override val retrofit: RetrofitFactory,
            override val appConfigurationRepo: AppConfigRepo,
            override val environment: AppEnvironmentRepository,
            override val inAppReviewAnalytics: OnCompleteListener,
            override val baseUrlProvider: BaseUrlProvider,
            override val rateAppAccountProvider: RateAppAccountProvider,
            override val localizationStateUseCase: LocaleSettingSupplier,
    ) : RateAppDependencies

}
