/*
 * Builds the networking pieces. Each create...Service method calls createRetrofit with
 * baseUrlProvider's base URL, creates one Retrofit interface from it and wraps that interface in a
 * data source that also receives the provider. createClient assembles an OkHttpClient with a disk
 * cache, one-minute read and write timeouts and a fixed interceptor order, adding host
 * replacement, body logging and Chucker only when isBuildInternal is true. createBaseGson fixes
 * the JSON date format and field naming, and createHostReplacerInterceptor wraps a HostKeeper in a
 * BaseUrlReplaceInterceptor.
 */
package ru.zenvinex.api_impl.tools

import android.content.Context
import app.locale.LocaleSettingSupplier
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import app.settings2.RemoteConfigSource
import account.api.AccountApi2
import account.api.AnalyticsApi2
import account.api.AuthApi
import account.api.FileAttachmentApi
import account.api.PdfApi2
import account.api.PushTokenApi
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import network.RetrofitFactory
import ru.zenvinex.api.booking.model.searchfare.getTariffOptionTypeAdapterFactory
import ru.zenvinex.api_impl.account.AccountApi
import ru.zenvinex.api_impl.account.AccountDataSourceImpl
import ru.zenvinex.api_impl.account.ProfileResponseToRequestMapper
import ru.zenvinex.api_impl.analytics.AnalyticsApi
import ru.zenvinex.api_impl.analytics.AnalyticsDataSourceImpl
import ru.zenvinex.api_impl.auth.AuthDataSourceImpl
import ru.zenvinex.api_impl.auth.AuthNetworkApi
import ru.zenvinex.api_impl.booking_pushes.BookingPushesApi
import ru.zenvinex.api_impl.booking_pushes.BookingPushesDataSourceImpl
import ru.zenvinex.api_impl.config.ConfigNetworkApi
import ru.zenvinex.api_impl.config.RemoteZenvinexConfigDataSourceImpl
import ru.zenvinex.api_impl.config.mappers.ConfigResponseToParamsMapMapper
import ru.zenvinex.api_impl.config.mappers.ConfigResponseToRequestMapper
import ru.zenvinex.api_impl.file_attachments.FileAttachmentsApi
import ru.zenvinex.api_impl.file_attachments.FileAttachmentsDataSourceImpl
import ru.zenvinex.api_impl.pdf.PdfApi
import ru.zenvinex.api_impl.pdf.PdfDataSourceImpl
import ru.zenvinex.api_impl.price_subscription.BraraRiaApi
import ru.zenvinex.api_impl.price_subscription.BraraRiaDataSourceImpl
import ru.zenvinex.api_impl.tools.interceptor.BaseUrlReplaceInterceptor
import ru.zenvinex.api_impl.tools.interceptor.ReadTimeoutHeaderInterceptor
import ru.zenvinex.api_impl.tools.interceptor.RequestMinificationInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import hosts.BaseUrlProvider
import hosts.HostKeeper
import environment.AppEnvironmentRepository

/**
 * Holds no fields, so each call depends only on its arguments and constructs its own data source.
 */
object ApiImplFactory {
    /**
     * The base URL given to Retrofit is read once here, while the data source keeps
     * baseUrlProvider for later lookups, as BraraRiaDataSourceImpl does per request.
     */
    fun createPdfLoadingService(
        retrofit: RetrofitFactory,
        baseUrlProvider: BaseUrlProvider,
    ): PdfApi2 = PdfDataSourceImpl(
        retrofit.createRetrofit(baseUrlProvider.provideBaseUrl()).create(PdfApi::class.java),
        baseUrlProvider,
    )

    /**
     * The locale supplier is only passed through to AuthDataSourceImpl; this factory never reads
     * it.
     */
    fun createAuthService(
        retrofit: RetrofitFactory,
        baseUrlProvider: BaseUrlProvider,
        getLocalizationStateUseCase: LocaleSettingSupplier,
    ): AuthApi = AuthDataSourceImpl(
        retrofit.createRetrofit(baseUrlProvider.provideBaseUrl()).create(AuthNetworkApi::class.java),
        baseUrlProvider,
        getLocalizationStateUseCase,
    )

    fun createAccountService(
        retrofit: RetrofitFactory,
        baseUrlProvider: BaseUrlProvider,
    ): AccountApi2 {
        // Each service gets a new ProfileResponseToRequestMapper, so no mapper instance is shared
        // between services built here.
        val api = retrofit.createRetrofit(baseUrlProvider.provideBaseUrl()).create(AccountApi::class.java)
        return AccountDataSourceImpl(
            api,
            baseUrlProvider,
            ProfileResponseToRequestMapper(),
        )
    }

    fun createAnalyticsService(
        retrofit: RetrofitFactory,
        baseUrlProvider: BaseUrlProvider,
    ): AnalyticsApi2 = AnalyticsDataSourceImpl(
        retrofit.createRetrofit(baseUrlProvider.provideBaseUrl()).create(AnalyticsApi::class.java),
        baseUrlProvider,
    )

    fun createFileAttachmentsService(
        retrofit: RetrofitFactory,
        baseUrlProvider: BaseUrlProvider,
    ): FileAttachmentApi = FileAttachmentsDataSourceImpl(
        retrofit.createRetrofit(baseUrlProvider.provideBaseUrl()).create(FileAttachmentsApi::class.java),
        baseUrlProvider,
    )

    /**
     * Unlike createAccountService, both mappers come from the caller instead of being created
     * here.
     */
    fun createConfigService(
        retrofit: RetrofitFactory,
        baseUrlProvider: BaseUrlProvider,
        configResponseToRequestMapper: ConfigResponseToRequestMapper,
        configResponseToParamsMapMapper: ConfigResponseToParamsMapMapper,
    ): RemoteConfigSource = RemoteZenvinexConfigDataSourceImpl(
        retrofit.createRetrofit(baseUrlProvider.provideBaseUrl()).create(ConfigNetworkApi::class.java),
        baseUrlProvider,
        configResponseToRequestMapper,
        configResponseToParamsMapMapper,
    )

    fun createBookingPushesService(
        retrofit: RetrofitFactory,
        baseUrlProvider: BaseUrlProvider,
        appEnvironmentRepository: AppEnvironmentRepository,
    ): PushTokenApi = BookingPushesDataSourceImpl(
        retrofit.createRetrofit(baseUrlProvider.provideBaseUrl()).create(BookingPushesApi::class.java),
        baseUrlProvider,
        appEnvironmentRepository,
    )

    /**
     * hostReplaceInterceptorProvider is a lambda that is invoked only for internal builds, so
     * release builds never construct that interceptor; zenvinexInterceptor and the last two
     * interceptors are added in every build.
     */
    fun createClient(
        context: Context,
        isBuildInternal: Boolean,
        zenvinexInterceptor: Interceptor,
        hostReplaceInterceptorProvider: () -> Interceptor,
    ): OkHttpClient {
        // 10 * 1024 * 1024 gives 10,485,760 bytes (10 MiB) of HTTP cache under the app's cache
        // directory.
        val cacheSize = 10 * 1024 * 1024L
        // Application interceptors run in the order they are added, so a request passes host
        // replacement, then zenvinexInterceptor, then logging and Chucker, then the read-timeout
        // and minification interceptors; changes made by those last two do not appear in the
        // logged request. The connect timeout keeps OkHttp's default.
        return OkHttpClient.Builder()
            .cache(Cache(context.cacheDir, cacheSize))
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addBaseUrlReplaceInterceptor(isBuildInternal, hostReplaceInterceptorProvider)
            .addInterceptor(zenvinexInterceptor)
            .addLoggingInterceptors(context, isBuildInternal)
            .addInterceptor(ReadTimeoutHeaderInterceptor())
            .addInterceptor(RequestMinificationInterceptor())
            .build()
    }

    // Request logging and inspection are only attached in internal builds.
    private fun OkHttpClient.Builder.addLoggingInterceptors(
        context: Context,
        isBuildInternal: Boolean,
    ): OkHttpClient.Builder = if (!isBuildInternal) {
        this
    } else {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            // BODY level writes the headers and the full request and response bodies to the log.
            level = HttpLoggingInterceptor.Level.BODY
        }

        // alwaysReadResponseBody makes Chucker capture response bodies even when the app does not
        // consume them, and createShortcut adds a shortcut that opens Chucker's screen.
        addInterceptor(loggingInterceptor)
            .addInterceptor(
                ChuckerInterceptor.Builder(context)
                    .collector(
                        ChuckerCollector(
                            context = context,
                        ),
                    )
                    .alwaysReadResponseBody(true)
                    .createShortcut(true)
                    .build(),
            )
    }

    /**
     * Release builds get the builder back unchanged, so requests keep the host chosen by the
     * Retrofit base URL.
     */
    private fun OkHttpClient.Builder.addBaseUrlReplaceInterceptor(
        isBuildInternal: Boolean,
        hostReplaceInterceptorProvider: () -> Interceptor,
    ): OkHttpClient.Builder = if (!isBuildInternal) {
        this
    } else {
        addInterceptor(hostReplaceInterceptorProvider())
    }

    /**
     * In the date pattern, Z formats the offset as +hhmm with no colon, and
     * LOWER_CASE_WITH_UNDERSCORES maps a field such as subscriberType to subscriber_type in JSON.
     * setPrettyPrinting indents and line-breaks any JSON this instance writes.
     */
    fun createBaseGson() = GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .registerTypeAdapterFactory(getTariffOptionTypeAdapterFactory())
        .setPrettyPrinting()
        .create()

    /**
     * Each call returns a new BaseUrlReplaceInterceptor over the given HostKeeper.
     */
    fun createHostReplacerInterceptor(hostKeeper: HostKeeper): Interceptor =
        BaseUrlReplaceInterceptor(hostKeeper)

    /**
     * No return type is declared, so this returns the concrete BraraRiaDataSourceImpl
     * rather than BraraRiaApi2.
     */
    fun createBraraRiaService(
        retrofit: RetrofitFactory,
        baseUrlProvider: BaseUrlProvider,
    ) = BraraRiaDataSourceImpl(
        retrofit
            .createRetrofit(baseUrlProvider.provideBaseUrl())
            .create(BraraRiaApi::class.java),
        baseUrlProvider,
    )
}
