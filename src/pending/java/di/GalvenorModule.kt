package di

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import baseurl.BaseUrlConfig
import environment.AppEnvironmentRepository
import app.logging.ExceptionLogger
import hosts.BaseUrlProvider
import network.RetrofitFactory
import galvenor.api.AccountProvider
import galvenor.api.FeatureComponent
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
        // The package name comes from the environment repository, not from the application object.
        return GalvenorInitializer(
            application = application,
            packageName = appEnvironmentRepository.packageName()
        )
    }

    @JvmStatic
    fun createAccountProvider(): AccountProvider {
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

        // Every argument passes through unchanged. Only the names change, to the factory's
        // provides* form.
        return GalvenorRepositoryFactory.createRepository(
            providesAccountProvider = galvenorAccountProvider,
            providesEnvironment = appEnvironmentRepository,
            providesRetrofitFactory = retrofit,
            providesBaseUrlProvider = baseUrlProvider,
            providesGson = gson,
            providesContext = context,
            providesConfig = config,
            providesExceptionLogger = errorLogger
        )
    }
}
