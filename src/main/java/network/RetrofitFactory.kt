package network

import baseurl.BaseUrl
import com.google.gson.Gson
import com.google.gson.GsonBuilder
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

    fun buildRetrofit(baseUrl: BaseUrl): Retrofit = createRetrofit(baseUrl)

    fun provide(baseUrl: BaseUrl): Retrofit = createRetrofit(baseUrl)
}
