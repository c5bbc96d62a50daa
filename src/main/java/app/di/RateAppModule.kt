/*
 * Builds a RateAppComponent from application services and exposes three of its properties: the
 * in-app review service and two rate-app actions. The factory belongs to another module, also
 * named RateAppModule, which is imported under an alias so that it does not clash with this
 * interface.
 */
package app.di

import android.app.Application
import app.whats_new.callbacks.OnCompleteListener
import environment.AppEnvironmentRepository
import app.config5.AppConfigRepo
import rateapp.RateAppAccountProvider
import app.locale.LocaleSettingSupplier
import app.di.factories.RateAppAction
import app.di.factories.RateAppWithTextAction
import ratings.di.RateAppComponent
import ratings.di.RateAppModule as RateAppModuleProviders
import hosts.BaseUrlProvider
import network.RetrofitFactory
import dagger.Module
import dagger.Provides
import ru.zenvinex.rateapp.domain.InAppReviewService

@Module
interface RateAppModule {
  companion object {
    @Provides
    @JvmStatic
    fun getInAppReviewService(rateAppComponent: RateAppComponent): InAppReviewService {
      return rateAppComponent.inAppReviewService
    }

    /**
     * Unscoped, so each of the three getters can trigger a separate component build.
     */
    @Provides
    @JvmStatic
    fun createRateAppComponent(
      application: Application,
      appConfigurationRepo: AppConfigRepo,
      inAppReviewAnalytics: OnCompleteListener,
      baseUrlProvider: BaseUrlProvider,
      rateAppAccountProvider: RateAppAccountProvider,
      environment: AppEnvironmentRepository,
      retrofit: RetrofitFactory,
      getLocalizationStateUseCase: LocaleSettingSupplier,
    ): RateAppComponent {
      // The arguments are positional. Here environment comes before rateAppAccountProvider, the
      // reverse of this method's parameter order, to match provideRateAppComponent.
      return RateAppModuleProviders.provideRateAppComponent(
        application,
        appConfigurationRepo,
        inAppReviewAnalytics,
        baseUrlProvider,
        environment,
        rateAppAccountProvider,
        retrofit,
        getLocalizationStateUseCase,
      )
    }

    /**
     * RateAppWithTextAction is read from the component's rateAppRouter property.
     */
    @Provides
    @JvmStatic
    fun getRateAppStatistics(rateAppComponent: RateAppComponent): RateAppWithTextAction {
      return rateAppComponent.rateAppRouter
    }

    @Provides
    @JvmStatic
    fun getRateAppSettings(rateAppComponent: RateAppComponent): RateAppAction {
      return rateAppComponent.rateAppDialogs
    }
  }
}
