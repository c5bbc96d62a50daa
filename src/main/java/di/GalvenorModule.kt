/*
 * Static factory functions that wire the Galvenor feature. createInitializer returns a
 * GalvenorInitializer as the GalvenorPlatform, and createAccountProvider returns a
 * GalvenorAccountStore. createComponent passes the account provider, environment, networking,
 * Gson, context, config and logger to GalvenorRepositoryFactory. The FeatureComponent returned
 * here is mindboxapi.FeatureComponent, per this file's import. The account provider taken by
 * createComponent has the same AccountProvider type that createAccountProvider returns.
 */
package di

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import baseurl.BaseUrlConfig
import environment.AppEnvironmentRepository
import app.logging.ExceptionLogger
import hosts.BaseUrlProvider
import network.RetrofitFactory
import mindboxapi.AccountProvider
import mindboxapi.FeatureComponent
import galvenor.GalvenorPlatform
import galvenor.setup.GalvenorAccountStore
import galvenor.setup.GalvenorInitializer
import galvenor.setup.GalvenorRepositoryFactory

object GalvenorModule {

    @JvmStatic
    fun createInitializer(
        application: Application,
        appEnvironmentRepository: AppEnvironmentRepository
    ): GalvenorPlatform {
        // The brand comes from the environment repository, not from the application object.
        return GalvenorInitializer(
            application = application,
            appBrand = appEnvironmentRepository.appBrand()
        )
    }

    @JvmStatic
    fun createAccountProvider(): AccountProvider {
        // Each call constructs a new GalvenorAccountStore.
        return GalvenorAccountStore()
    }

    @JvmStatic
    fun createComponent(
        galvenorAccountProvider: AccountProvider,
        appEnvironmentRepository: AppEnvironmentRepository,
        retrofit: RetrofitFactory,
        baseUrlProvider: BaseUrlProvider,
        gson: Gson,
        context: Context,
        config: BaseUrlConfig,
        errorLogger: ExceptionLogger
    ): FeatureComponent {

        // Every argument passes through unchanged. The factory takes them under the same
        // names.
        return GalvenorRepositoryFactory.createRepository(
            galvenorAccountProvider = galvenorAccountProvider,
            appEnvironmentRepository = appEnvironmentRepository,
            retrofit = retrofit,
            baseUrlProvider = baseUrlProvider,
            gson = gson,
            context = context,
            config = config,
            errorLogger = errorLogger
        )
    }
}
