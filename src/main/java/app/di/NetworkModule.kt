/*
 * Assembles the HTTP stack and the API services built on it. ZenvinexInterceptor and HostKeeper
 * feed the OkHttpClient, which together with Gson makes the RetrofitFactory. Each service provider
 * then passes that factory and a BaseUrlProvider to an ApiImplFactory method. Gson is also
 * published into GsonHolder as a side effect, and one config source is exported under a public
 * qualifier that ConfigModule consumes.
 */
package app.di

import android.content.Context
import account.api.AccountApi2
import account.api.AnalyticsApi2
import account.api.AuthApi
import account.api.FileAttachmentApi
import account.api.PdfApi2
import account.api.PushTokenApi
import account.json.GsonHolder
import hosts.BaseUrlProvider
import baseurl.BaseUrlConfig
import environment.AppEnvironmentRepository
import app.locale.LocaleSettingSupplier
import app.locale2.Connectivity
import com.google.gson.Gson
import dagger.Provides
import javax.inject.Named
import network.BaseNetworkMonitor as ConnectivityMonitor
import network.RetrofitFactory
import okhttp3.OkHttpClient
import ru.zenvinex.api_impl.config.mappers.ConfigResponseToParamsMapMapper
import ru.zenvinex.api_impl.config.mappers.ConfigResponseToParamsMapMapperImpl
import ru.zenvinex.api_impl.config.mappers.ConfigResponseToRequestMapper
import ru.zenvinex.api_impl.config.mappers.ConfigResponseToRequestMapperImpl
import ru.zenvinex.api_impl.price_subscription.BraraRiaDataSourceImpl
import ru.zenvinex.api_impl.tools.ApiImplFactory
import ru.zenvinex.api_impl.tools.debug_url_substitution.HostKeeperImpl
import ru.zenvinex.api_impl.tools.interceptor.ZenvinexInterceptor
import hosts.HostKeeper
import app.settings2.DebugConfigRepository
import app.settings2.RemoteConfigSource

object NetworkModule {
    const val ZENVINEX_CONFIG_DATA_SOURCE = "ZenvinexConfigDataSource"

    @JvmStatic
    @Provides
    fun provideAccountService(
        retrofit: RetrofitFactory, baseUrlProvider: BaseUrlProvider
    ): AccountApi2 {
        return ApiImplFactory.createAccountService(retrofit, baseUrlProvider)
    }

    @JvmStatic
    @Provides
    fun provideAnalyticsService(
        retrofit: RetrofitFactory, baseUrlProvider: BaseUrlProvider
    ): AnalyticsApi2 {
        return ApiImplFactory.createAnalyticsService(retrofit, baseUrlProvider)
    }

    @JvmStatic
    @Provides
    fun provideAuthService(
        retrofit: RetrofitFactory,
        baseUrlProvider: BaseUrlProvider,
        getLocalizationStateUseCase: LocaleSettingSupplier
    ): AuthApi {
        // Auth also receives the locale supplier, unlike most services here, which need only the
        // factory and the base URL provider.
        return ApiImplFactory.createAuthService(
            retrofit, baseUrlProvider, getLocalizationStateUseCase
        )
    }

    @JvmStatic
    @Provides
    fun provideBookingPushesService(
        retrofit: RetrofitFactory,
        baseUrlProvider: BaseUrlProvider,
        appEnvironmentRepository: AppEnvironmentRepository
    ): PushTokenApi {
        // The push-token service is the one that gets AppEnvironmentRepository, which is passed
        // through to ApiImplFactory.
        return ApiImplFactory.createBookingPushesService(
            retrofit, baseUrlProvider, appEnvironmentRepository
        )
    }

    @JvmStatic
    @Provides
    fun provideParamsMapMapper(): ConfigResponseToParamsMapMapper {
        return ConfigResponseToParamsMapMapperImpl()
    }

    @JvmStatic
    @Provides
    fun provideRequestMapper(): ConfigResponseToRequestMapper {
        return ConfigResponseToRequestMapperImpl()
    }

    @JvmStatic
    @Provides
    fun provideLocalStorage(context: Context): Connectivity {
        // Returns a Connectivity built by network.BaseNetworkMonitor, imported here under the
        // alias ConnectivityMonitor.
        return ConnectivityMonitor.create(context)
    }

    @JvmStatic
    @Provides
    fun provideFileAttachmentsService(
        retrofit: RetrofitFactory, baseUrlProvider: BaseUrlProvider
    ): FileAttachmentApi {
        return ApiImplFactory.createFileAttachmentsService(retrofit, baseUrlProvider)
    }

    @JvmStatic
    @Provides
    fun provideGson(): Gson {
        // Unscoped, so Dagger calls this for each Gson request. Every call creates a Gson and
        // overwrites GsonHolder.gson, and code that reads the holder gets nothing from this method
        // until something in the graph has asked for Gson.
        val gson = ApiImplFactory.createBaseGson()
        GsonHolder.gson = gson
        return gson
    }

    @JvmStatic
    @Provides
    fun provideHostKeeper(
        debugConfigRepo: DebugConfigRepository,
        appEnvironmentRepository: AppEnvironmentRepository,
        baseUrlConfig: BaseUrlConfig
    ): HostKeeper {
        // isBuildInternal is read here, at provision time, and handed to HostKeeperImpl with the
        // debug config and the base URL config.
        return HostKeeperImpl(debugConfigRepo, appEnvironmentRepository.isBuildInternal, baseUrlConfig)
    }

    @JvmStatic
    @Provides
    @Named(ZENVINEX_CONFIG_DATA_SOURCE)
    fun provideConfigDataSource(
        retrofit: RetrofitFactory,
        baseUrlProvider: BaseUrlProvider,
        configResponseToRequestMapper: ConfigResponseToRequestMapper,
        configResponseToParamsMapMapper: ConfigResponseToParamsMapMapper
    ): RemoteConfigSource {
        // Both mappers come from the unqualified providers above; the result is qualified so it
        // does not clash with the RemoteConfigSource from ConfigModule.
        return ApiImplFactory.createConfigService(
            retrofit,
            baseUrlProvider,
            configResponseToRequestMapper,
            configResponseToParamsMapMapper
        )
    }

    @JvmStatic
    @Provides
    fun provideApiInterceptor(environment: AppEnvironmentRepository): ZenvinexInterceptor {
        return ZenvinexInterceptor(environment)
    }

    @JvmStatic
    @Provides
    fun provideHttpClient(
        context: Context,
        interceptor: ZenvinexInterceptor,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): OkHttpClient {
        // The host-replacer interceptor is handed over as a lambda, so ApiImplFactory.createClient
        // decides when it is built; the HostKeeper it captures is the one from provideHostKeeper.
        return ApiImplFactory.createClient(
            context, appEnvironmentRepository.isBuildInternal, interceptor
        ) { ApiImplFactory.createHostReplacerInterceptor(hostKeeper) }
    }

    @JvmStatic
    @Provides
    fun providePdfLoadingService(
        retrofit: RetrofitFactory, baseUrlProvider: BaseUrlProvider
    ): PdfApi2 {
        return ApiImplFactory.createPdfLoadingService(retrofit, baseUrlProvider)
    }

    @JvmStatic
    @Provides
    fun provideBraraRiaDataSource(
        retrofit: RetrofitFactory, baseUrlProvider: BaseUrlProvider
    ): BraraRiaDataSourceImpl {
        // Returns the concrete BraraRiaDataSourceImpl type, so consumers must inject that class
        // rather than an interface.
        return ApiImplFactory.createBraraRiaService(retrofit, baseUrlProvider)
    }

    @JvmStatic
    @Provides
    fun provideRetrofit(client: OkHttpClient, gson: Gson): RetrofitFactory {
        // The Gson here comes from provideGson, so building the RetrofitFactory also sets
        // GsonHolder.gson.
        return RetrofitFactory(client, gson)
    }
}
