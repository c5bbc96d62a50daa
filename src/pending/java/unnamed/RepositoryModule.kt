/*
 * Supplies RemoteApi to Dagger. It passes the injected Retrofit factory and base URL provider to
 * RemoteApiFactory through an anonymous RemoteDependencies object.
 */
package unnamed

import dagger.Module
import dagger.Provides
import network.RetrofitFactory
import remote.RemoteApi
import remote.RemoteApiFactory
import remote.RemoteDependencies
import hosts.BaseUrlProvider

@Module
internal object RepositoryModule {

    @Provides
    fun provideRepository(
        retrofit: RetrofitFactory,
        urlProvider: BaseUrlProvider
    ): RemoteApi = RemoteApiFactory.create(RemoteApi.Companion, object : RemoteDependencies {
        override fun retrofit() = retrofit

        override fun urlProvider() = urlProvider
    })

}
