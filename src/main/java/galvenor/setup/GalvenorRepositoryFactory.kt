/*
 * Builds the flight-info feature component from host-app services. createRepository packs its
 * eight arguments into a private DependencyContainer that implements GalvenorDependencies. It then
 * hands that container to FlightInfoFeature.create and returns the resulting FeatureComponent. The
 * object keeps no state, and each call builds a fresh container and calls create again.
 */
package galvenor.setup

import android.content.Context
import app.logging.ExceptionLogger
import hosts.BaseUrlProvider
import com.google.gson.Gson
import baseurl.BaseUrlConfig
import environment.AppEnvironmentRepository
import feature.flightinfo.FlightInfoFeature
import mindboxapi.AccountProvider
import mindboxapi.FeatureComponent
import network.RetrofitFactory

internal object GalvenorRepositoryFactory {

    /**
     * Plain holder that maps constructor arguments onto GalvenorDependencies. It is private, so
     * only createRepository builds one.
     */
    private class DependencyContainer(
        override val accountProvider: AccountProvider,
        override val environmentRepository: AppEnvironmentRepository,
        override val retrofit: RetrofitFactory,
        override val baseUrlProvider: BaseUrlProvider,
        override val gson: Gson,
        override val context: Context,
        override val config: BaseUrlConfig,
        override val errorLogger: ExceptionLogger,
    ) : GalvenorDependencies

    /**
     * Arguments are neither checked nor wrapped. The container stores the given references as they
     * are, so a mutable input, such as an account provider whose account is later replaced, shows
     * those changes through the container.
     */
    fun createRepository(
        galvenorAccountProvider: AccountProvider,
        appEnvironmentRepository: AppEnvironmentRepository,
        retrofit: RetrofitFactory,
        baseUrlProvider: BaseUrlProvider,
        gson: Gson,
        context: Context,
        config: BaseUrlConfig,
        errorLogger: ExceptionLogger
    ): FeatureComponent {
        // Named arguments keep the mapping correct if the parameter order changes.
        // galvenorAccountProvider and appEnvironmentRepository are stored under shorter names.
        return FlightInfoFeature.create(
            DependencyContainer(
                accountProvider = galvenorAccountProvider,
                environmentRepository = appEnvironmentRepository,
                retrofit = retrofit,
                baseUrlProvider = baseUrlProvider,
                gson = gson,
                context = context,
                config = config,
                errorLogger = errorLogger
            )
        )
    }
}
