/*
 * Builds the AuthApi from a base URL and a Retrofit factory; @JvmStatic lets Java callers call
 * AuthApiModule.createAuthApi directly.
 */
package app.di14

import auth.api.AuthApi
import baseurl.BaseUrl
import network.RetrofitFactory

internal interface AuthApiModule {

    companion object Factory {
        @JvmStatic
        fun createAuthApi(
            baseUrl: BaseUrl,
            retrofit: RetrofitFactory,
        ): AuthApi {
            return AuthApi.create2(baseUrl, retrofit)
        }
    }
}
