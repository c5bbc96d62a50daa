package app.checkout.api

import retrofit2.Retrofit

/**
 * Each implementer supplies its own Retrofit; nothing in this interface caches it.
 */
interface RetrofitApiProvider {

    val retrofitApi: Retrofit
}
