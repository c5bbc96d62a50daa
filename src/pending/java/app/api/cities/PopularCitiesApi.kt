package app.api.cities

import app.annotations.f_2
import app.annotations.t_2
import endpoints.BaseUrl
import network.RetrofitFactory
import qg.v_2

interface PopularCitiesApi {
    /**
     * Paging is by limit and offset; the tags list may contain null entries.
     */
    @f_2("/popular_cities")
    fun getPopularCities(
        @t_2("locale") locale: String,
        @t_2("includes_tags[]") tags: List<String?>,
        @t_2("from_city") fromCity: String,
        @t_2("currency") currency: String,
        @t_2("limit") limit: Int,
        @t_2("offset") offset: Int
    ): v_2<PopularCitiesResponse?>

    @f_2("/tags")
    fun getTags(@t_2("locale") locale: String): v_2<TagsResponse?>

    companion object {
        // Builds a Retrofit instance for baseUrl and lets it create the implementation of this
        // interface.
        fun create(baseUrl: BaseUrl, retrofitFactory: RetrofitFactory): PopularCitiesApi {
            return retrofitFactory.createRetrofit(baseUrl).create(PopularCitiesApi::class.java)
        }
    }
}
