package app.checkout.api

import retrofit2.x_2

/**
 * Each implementer supplies its own x_2; nothing in this interface caches it.
 */
interface RetrofitApiProvider {

    fun getRetrofitApi(): x_2
}
