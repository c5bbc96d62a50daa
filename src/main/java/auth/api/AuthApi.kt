/*
 * Retrofit interface with two suspend POST calls, sign-up and email confirmation, each sending a
 * request model as the body and decoding the response model. The companion builds an
 * implementation from the Retrofit instance the factory creates for the given base URL.
 */
package auth.api

import baseurl.BaseUrl
import network.RetrofitFactory
import auth.network.model.EmailConfirmJsonRequest
import auth.network.model.EmailConfirmJsonResponse
import auth.network.model.SignUpJsonRequest
import auth.network.model.SignUpJsonResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface AuthApi {

    @POST("v1/auth/sign_up")
    suspend fun signUp(@Body request: SignUpJsonRequest): SignUpJsonResponse

    @POST("v1/auth/email_confirm")
    suspend fun emailConfirm(@Body request: EmailConfirmJsonRequest): EmailConfirmJsonResponse

    companion object AuthApiFactory {

        fun create2(baseUrl: BaseUrl, retrofitFactory: RetrofitFactory): AuthApi {
            return retrofitFactory.create(baseUrl).create(AuthApi::class.java)
        }
    }
}
