/*
 * Wraps six app dependencies in an anonymous PublicAccountLinksDeps and passes it to
 * ApiComponent.create, returning the resulting AccountLinksComponent. Each override returns its
 * captured parameter, so the component receives exactly the instances passed to create.
 */
package kp

import accountlinks.AccountLinksComponent
import accountlinks.PublicAccountLinksDeps
import android.content.Context
import app.config5.AppConfigRepo
import app.locale.LocaleSettingSupplier
import app.network2.ApiComponent
import environment.AppEnvironmentRepository
import hosts.BaseUrlProvider
import network.RetrofitFactory

/**
 * Hands the app's six dependencies to the account-links feature as its PublicAccountLinksDeps and
 * builds its component.
 */
object AccountLinksComponentFactory {

    /**
     * JvmStatic lets Java callers reach create on the object directly, without going through
     * INSTANCE.
     */
    @JvmStatic
    fun create(
        context: Context,
        retrofit: RetrofitFactory,
        baseUrlProvider: BaseUrlProvider,
        environment: AppEnvironmentRepository,
        appConfigurationRepo: AppConfigRepo,
        getLocalizationStateUseCase: LocaleSettingSupplier
    ): AccountLinksComponent = ApiComponent.create(object : PublicAccountLinksDeps {
        override fun context() = context
        override fun retrofit() = retrofit
        override fun baseUrlProvider() = baseUrlProvider
        override fun environment() = environment
        override fun appConfigurationRepo() = appConfigurationRepo
        override fun getLocalizationStateUseCase() = getLocalizationStateUseCase
    })
}
