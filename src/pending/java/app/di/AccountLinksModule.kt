package app.di

import android.content.Context
import app.config5.AppConfigRepo
import app.locale.LocaleSettingSupplier
import kp.AccountLinksComponent
import kp.AccountLinksComponentFactory
import l20.RetrofitFactory
import u01.BaseUrlProvider
import z10.AppEnvironmentRepository

/**
 * All six dependencies go to AccountLinksComponentFactory in the order received.
 */
internal object AccountLinksModule {

    /**
     * Creates account links component.
     */
    @JvmStatic
    fun provideAccountLinksComponent(
        context: Context,
        retrofit: RetrofitFactory,
        baseUrlProvider: BaseUrlProvider,
        environment: AppEnvironmentRepository,
        appConfigurationRepo: AppConfigRepo,
        getLocalizationStateUseCase: LocaleSettingSupplier
    ): AccountLinksComponent = AccountLinksComponentFactory.create(
        context,
        retrofit,
        baseUrlProvider,
        environment,
        appConfigurationRepo,
        getLocalizationStateUseCase
    )
}
