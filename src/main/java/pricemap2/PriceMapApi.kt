/*
 * Declares two JSON POST calls for price map data and builds their Retrofit implementation. Both
 * are suspend functions returning Response, so HTTP error statuses reach the caller as values to
 * check rather than as thrown exceptions.
 */
package pricemap2

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import baseurl.BaseUrl
import network.RetrofitFactory
import retrofit2.Response
import ru.zenvinex.pricemap.data.network.model.CountriesPriceMapRequestJson
import ru.zenvinex.pricemap.data.network.model.CountriesPriceMapResponseJson
import ru.zenvinex.pricemap.data.network.model.PriceMapRequestJson
import ru.zenvinex.pricemap.data.network.model.PriceMapResponseJson

internal interface PriceMapApi {
    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path
     * segment of the base URL.
     */
    @POST("/api/countries_price_map/")
    @Headers("Content-Type: application/json")
    suspend fun countriesPriceMap(@Body request: CountriesPriceMapRequestJson): Response<CountriesPriceMapResponseJson>

    @POST("/api/price_map")
    @Headers("Content-Type: application/json")
    suspend fun priceMap(@Body request: PriceMapRequestJson): Response<PriceMapResponseJson>

    companion object {
        fun create(baseUrl: BaseUrl, retrofitFactory: RetrofitFactory): PriceMapApi =
            retrofitFactory.provide(baseUrl).newBuilder().build()
                .create(PriceMapApi::class.java)
    }
}
