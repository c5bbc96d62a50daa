/*
 * Declares a Retrofit API with two GET endpoints, each returning an RxJava Single: a page of
 * popular cities filtered by locale, tags, origin city and currency, and the tag list for a
 * locale. The companion builds the implementation through the shared Retrofit factory.
 */
package app.api.cities

import retrofit2.http.GET
import retrofit2.http.Query
import baseurl.BaseUrl
import network.RetrofitFactory
import io.reactivex.rxjava3.core.Single

interface PopularCitiesApi {
    /**
     * The leading slash makes Retrofit resolve this path against the host root, which drops any
     * path segment in the base URL.
     */
    @GET("/popular_cities")
    fun getPopularCities(
        @Query("locale") locale: String,
        @Query("includes_tags[]") tags: List<String?>,
        @Query("from_city") fromCity: String,
        @Query("currency") currency: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<PopularCitiesResponse>

    @GET("/tags")
    fun getTags(@Query("locale") locale: String): Single<TagsResponse>

    companion object {
        fun create(baseUrl: BaseUrl, retrofitFactory: RetrofitFactory): PopularCitiesApi {
            return retrofitFactory.createRetrofit(baseUrl).create(PopularCitiesApi::class.java)
        }
    }
}
