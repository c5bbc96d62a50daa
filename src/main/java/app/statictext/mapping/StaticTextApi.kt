/*
 * Declares the Retrofit endpoint that posts a StaticTextRequest to public/texts and emits the
 * returned content blocks through an RxJava Single.
 */
package app.statictext.mapping

import baseurl.BaseUrl
import app.content.ContentBlock
import network.RetrofitFactory
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.feature.static_text.data.network.model.StaticTextRequest

interface StaticTextApi {

    @POST("public/texts")
    fun fetchTexts(
        @Body request: StaticTextRequest,
    ): Single<List<ContentBlock>>

    companion object Factory {
        // Lets callers write StaticTextApi(retrofitFactory, baseUrl), building the proxy on a
        // Retrofit made for that base URL.
        operator fun invoke(
            retrofitFactory: RetrofitFactory,
            baseUrl: BaseUrl,
        ): StaticTextApi =
            retrofitFactory.createRetrofit(baseUrl).create(StaticTextApi::class.java)
    }
}
