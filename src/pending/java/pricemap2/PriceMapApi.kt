package pricemap2

import app.annotations.a_2
import app.annotations.k_2
import app.annotations.o_2
import network.BaseUrl
import http.RetrofitFactory
import retrofit2.Response
import ru.zenvinex.pricemap.data.network.model.CountriesPriceMapRequestJson
import ru.zenvinex.pricemap.data.network.model.CountriesPriceMapResponseJson
import ru.zenvinex.pricemap.data.network.model.PriceMapRequestJson
import ru.zenvinex.pricemap.data.network.model.PriceMapResponseJson

/**
 * Methods return Response, so callers read the HTTP status and error body themselves. Retrofit
 * does not throw on non-2xx codes.
 */
interface PriceMapApi {
    @o_2("/api/countries_price_map/")
    @k_2("Content-Type: application/json")
    suspend fun countriesPriceMap(@a_2 request: CountriesPriceMapRequestJson): Response<CountriesPriceMapResponseJson>

    @o_2("/api/price_map")
    @k_2("Content-Type: application/json")
    suspend fun priceMap(@a_2 request: PriceMapRequestJson): Response<PriceMapResponseJson>

    companion object {
        // Creates a client for this base URL from the factory, then builds this interface on top
        // of it.
        fun create(baseUrl: BaseUrl, retrofitFactory: RetrofitFactory): PriceMapApi =
            retrofitFactory.provide(baseUrl).newBuilder().build()
                .create(PriceMapApi::class.java)
    }
}
