/*
 * Builds the account links component by handing the network factory, base URL provider,
 * environment, app config and locale supplier, with the Context, straight to
 * AccountLinksComponentFactory.create. Nothing is cached here, so each call yields whatever that
 * factory returns.
 */
package app.di

import android.content.Context
import app.config5.AppConfigRepo
import app.locale.LocaleSettingSupplier
import accountlinks.AccountLinksComponent
import kp.AccountLinksComponentFactory
import network.RetrofitFactory
import hosts.BaseUrlProvider
import environment.AppEnvironmentRepository

/**
 * A stateless holder whose only function passes its six arguments through in the same order.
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
