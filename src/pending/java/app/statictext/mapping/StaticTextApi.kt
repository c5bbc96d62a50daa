package app.statictext.mapping

import app.config.BaseUrl
import app.content.ContentBlock
import app.network.RetrofitFactory
import app.annotations.a_2
import app.annotations.o_2
import qg.v_2
import ru.zenvinex.feature.static_text.data.network.model.StaticTextRequest

interface StaticTextApi {

    /**
     * Takes a StaticTextRequest and returns the content blocks for the keys it lists.
     */
    @o_2("public/texts")
    fun fetchTexts(
        @a_2 request: StaticTextRequest,
    ): v_2<List<ContentBlock>>

    companion object Factory {
        // Builds the API through the factory's Retrofit instance for the given base URL.
        operator fun invoke(
            retrofitFactory: RetrofitFactory,
            baseUrl: BaseUrl,
        ): StaticTextApi =
            retrofitFactory.createRetrofit(baseUrl).b(StaticTextApi::class.java)
    }
}
