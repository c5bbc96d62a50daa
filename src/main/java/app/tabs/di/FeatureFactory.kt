/*
 * Builds a Feature by wrapping the given collaborators in a private dependencies object and
 * passing that to the companion's createFeature, which hands it to the default component factory.
 */
package app.tabs.di

import app.booking7.AuthTokenHolder
import hosts.BaseUrlProvider
import filestorage.FileStorageComponent
import network.RetrofitFactory

/**
 * Фабрика по созданию Feature
 */
object FeatureFactory {

    /**
     * Создать Feature
     */
    fun createFeature(
        baseUrlProvider: BaseUrlProvider,
        retrofit: RetrofitFactory,
        fileStorageComponent: FileStorageComponent,
        accountDataHolder: AuthTokenHolder
    ): Feature {
        return Feature.createFeature(
            FeatureDependenciesImpl(
                baseUrlProvider = baseUrlProvider,
                retrofit = retrofit,
                fileStorageComponent = fileStorageComponent,
                accountDataHolder = accountDataHolder
            )
        )
    }

    /**
     * Plain holder implementing FeatureDependencies; fileStorageComponent is kept as a private
     * field and is not part of that interface.
     */
    private class FeatureDependenciesImpl(
        override val baseUrlProvider: BaseUrlProvider,
        override val retrofit: RetrofitFactory,
        private val fileStorageComponent: FileStorageComponent,
        override val accountDataHolder: AuthTokenHolder
    ) : FeatureDependencies
}
