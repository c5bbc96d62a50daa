/*
 * Builds the auth component and exposes its repository and feature objects to the graph. The
 * companion's provideAuthComponent only forwards to AuthModuleImpl.createAuthComponent, which
 * calls AuthComponent.Factory.create().create with named arguments. The base URL is read once from
 * BaseUrlConfig at creation time, and the preferences store name is fixed to "AuthPrefs".
 * provideAuthApi and provideAuthConfig then read properties off an already built component, so the
 * component must exist first.
 */
package app.di

import android.content.Context
import app.di14.AuthComponent
import app.locale.LocaleSettingSupplier
import app.logging.ExceptionLogger
import baseurl.BaseUrlConfig
import network.RetrofitFactory
import environment.AppEnvironmentRepository

/**
 * Used only as a namespace: it declares no abstract members and carries its providers in the
 * companion and nested object.
 */
interface AuthModule {

    /**
     * Its return type is inferred from createAuthComponent as AuthComponent.
     */
    companion object {
        /**
         * Create dependencyInjection AuthComponent
         */
        @JvmStatic
        fun provideAuthComponent(
            errorLogger: ExceptionLogger,
            retrofitFactory: RetrofitFactory,
            baseUrlConfig: BaseUrlConfig,
            context: Context,
            getLocalizationStateUseCase: LocaleSettingSupplier,
            appEnvironmentRepository: AppEnvironmentRepository
        ) = AuthModuleImpl.createAuthComponent(
            errorLogger,
            retrofitFactory,
            baseUrlConfig,
            context,
            getLocalizationStateUseCase,
            appEnvironmentRepository
        )
    }

    /**
     * Holds the actual construction logic, kept separate from the companion's static entry point.
     */
    object AuthModuleImpl {


        /**
         * If baseUrlConfig later changes its URL, this component keeps the value read here; a new
         * component has to be created to pick up a different URL.
         */
        fun createAuthComponent(
            errorLogger: ExceptionLogger,
            retrofitFactory: RetrofitFactory,
            baseUrlConfig: BaseUrlConfig,
            context: Context,
            getLocalizationStateUseCase: LocaleSettingSupplier,
            appEnvironmentRepository: AppEnvironmentRepository
        ): AuthComponent =
            AuthComponent.Factory.create()
                .create(
                    baseUrl = baseUrlConfig.baseUrl(),
                    retrofitFactory = retrofitFactory,
                    exceptionReporter = errorLogger,
                    context = context,
                    authPreferencesStoreName = "AuthPrefs",
                    getLocalizationChangedStateUseCase = getLocalizationStateUseCase,
                    appEnvironmentRepository = appEnvironmentRepository
                )

        /**
         * Provide auth contract
         */
        fun provideAuthApi(component: AuthComponent) = component.authRepository

        /**
         * Provide auth config
         */
        fun provideAuthConfig(component: AuthComponent) = component.authFeature
    }

}
