package network

import baseurl.BaseUrl
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a Retrofit for one host on the app's shared OkHttp client and Gson. A caller may adjust
 * the Gson or the client for its own service; the shared ones stay as they are.
 */
class RetrofitFactory(
    private val client: OkHttpClient,
    private val gson: Gson,
) {

    fun createRetrofit(
        baseUrl: BaseUrl,
        configGson: GsonBuilder.() -> Unit = {},
        okHttpConfig: OkHttpClient.Builder.() -> Unit = {},
        gsonBuilderUpdater: GsonBuilder.() -> Unit = {},
    ): Retrofit {
        val serviceGson = gson.newBuilder().apply(configGson).apply(gsonBuilderUpdater).create()
        val serviceClient = client.newBuilder().apply(okHttpConfig).build()
        return Retrofit.Builder()
            .baseUrl(baseUrl.url)
            .client(serviceClient)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(serviceGson))
            .build()
    }

    fun create(baseUrl: BaseUrl): Retrofit = createRetrofit(baseUrl)

    fun build(baseUrl: BaseUrl): Retrofit = createRetrofit(baseUrl)

    /** A Retrofit whose Gson [configGson] adjusts for the service, as a service's own API builds it. */
    fun build(baseUrl: BaseUrl, configGson: (GsonBuilder) -> Unit): Retrofit =
        createRetrofit(baseUrl, configGson = { configGson(this) })

    fun buildRetrofit(baseUrl: BaseUrl): Retrofit = createRetrofit(baseUrl)

    /**
     * A Retrofit for a service whose bodies are kotlinx-serialization models (as the price map's
     * are), named on the wire by their @SerialName; fields the app does not declare are skipped, and
     * a nullable field the server leaves out is null.
     */
    @OptIn(ExperimentalSerializationApi::class)
    fun provide(baseUrl: BaseUrl): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl.url)
        .client(client)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(Json { ignoreUnknownKeys = true; explicitNulls = false }.asConverterFactory("application/json".toMediaType()))
        .build()
}
