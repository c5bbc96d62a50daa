/*
 * Combines two remote configuration sources into one ConfigStore: one built by
 * FirebaseConfigSource.create from the Context and the internal-build flag, and one bound in
 * NetworkModule. Both share the RemoteConfigSource type, so @Named qualifiers keep Dagger from
 * seeing duplicate bindings.
 */
package app.di

import android.content.Context
import environment.AppEnvironmentRepository
import app.settings2.CombinedConfigStore
import app.settings2.ConfigStore
import app.settings2.FirebaseConfigSource
import app.settings2.RemoteConfigSource
import dagger.Provides
import javax.inject.Named

object ConfigModule {
    private const val CLOUD_CONFIG_DATA_SOURCE = "CloudConfigDataSource"

    @JvmStatic
    @Provides
    @Named(CLOUD_CONFIG_DATA_SOURCE)
    fun provideCloudConfigDataSource(
        context: Context,
        appEnvironmentRepository: AppEnvironmentRepository
    ): RemoteConfigSource {
        return FirebaseConfigSource.create(context, appEnvironmentRepository.isBuildInternal)
    }

    @JvmStatic
    @Provides
    fun provideCombinedConfigDataSource(
        @Named(CLOUD_CONFIG_DATA_SOURCE) cloudConfigDataSource: RemoteConfigSource,
        @Named(NetworkModule.ZENVINEX_CONFIG_DATA_SOURCE) zenvinexConfigDataSource: RemoteConfigSource
    ): ConfigStore {
        // Argument order is positional: the source from FirebaseConfigSource goes first and the
        // NetworkModule source second.
        return CombinedConfigStore(cloudConfigDataSource, zenvinexConfigDataSource)
    }
}
