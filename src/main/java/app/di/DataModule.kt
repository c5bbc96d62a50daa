/*
 * Supplies data-layer bindings, mostly by adapting one graph object into another: wrapping
 * preferences, reading properties off Context or BaseUrlConfigProvider, and layering
 * configuration. ConfigStore from ConfigModule and DebugConfigRepository feed FeatureConfigStore,
 * exposed as ConfigStateStore, which in turn feeds the AppConfigRepo built by
 * createConfigRepository, so those three providers form one chain.
 */
package app.di

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import baseurl.BaseUrlConfig
import baseurl.BaseUrlConfigProvider
import app.config.di.createConfigRepository
import app.config5.AppConfigRepo
import app.dialog2.OrderLinkLauncher
import environment.AppEnvironmentRepository
import app.locale2.Preferences
import app.settings2.ConfigStateStore
import app.settings2.ConfigStore
import app.settings2.DebugConfigRepository
import app.config5.FeatureConfigStore
import push.deeplink.SbpBookingTokenStorage
import dagger.Provides

interface DataModule {

    companion object {

        @JvmStatic
        @Provides
        fun provideUserPreferences(appPreferences: Preferences): SbpBookingTokenStorage {
            return SbpBookingTokenStorage(appPreferences)
        }

        @JvmStatic
        @Provides
        fun provideContentResolver(context: Context): ContentResolver {
            return context.contentResolver
        }

        /**
         * The remote store comes from ConfigModule and the debug repository from elsewhere in the
         * graph; both go into FeatureConfigStore in this order.
         */
        @JvmStatic
        @Provides
        fun provideMergedConfigRepository(
            configRepo: ConfigStore, debugConfigRepo: DebugConfigRepository
        ): ConfigStateStore {
            return FeatureConfigStore(configRepo, debugConfigRepo)
        }

        @JvmStatic
        @Provides
        fun provideBaseUrlProvider(provider: BaseUrlConfigProvider): BaseUrlConfig {
            // Reads baseUrlConfig when this provider runs, so the binding carries that value
            // rather than the provider itself.
            return provider.baseUrlConfig
        }

        @JvmStatic
        @Provides
        fun provideAppConfigRepository(
            appPreferences: Preferences,
            configRepo: ConfigStateStore,
            app: Application,
            appEnvironmentRepository: AppEnvironmentRepository,
        ): AppConfigRepo = createConfigRepository(
            appPreferences,
            configRepo,
            app,
            appEnvironmentRepository,
        )

        @JvmStatic
        @Provides
        fun provideProcessInfoProvider(app: Application): OrderLinkLauncher {
            return OrderLinkLauncher(app)
        }
    }
}
