/*
 * Retrofit declarations for the auth endpoints: each method posts a request model to an absolute
 * URL given per call through @Url and returns a Single of the raw response, either a bare
 * ApiResponse or a DataResponse with a typed payload. AuthDataSourceImpl builds the URLs and
 * unwraps the results.
 */
package ru.zenvinex.api_impl.auth

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import app.response.ApiResponse
import app.response.DataResponse
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.account.model.auth.AccountData
import ru.zenvinex.api_impl.auth.model.AccountConfirmationRequest
import ru.zenvinex.api_impl.auth.model.NewPasswordRequest
import ru.zenvinex.api_impl.auth.model.PasswordUpdateData
import ru.zenvinex.api_impl.auth.model.PasswordUpdateRequest
import ru.zenvinex.api_impl.auth.model.ResetRequest
import ru.zenvinex.api_impl.auth.model.SignInRequest
import ru.zenvinex.api_impl.auth.model.SignOutRequest
import ru.zenvinex.api_impl.auth.model.SignUpData
import ru.zenvinex.api_impl.auth.model.SignUpRequest

internal interface AuthNetworkApi {

    /**
     * The only method here without the Cache-Control and Content-Type headers, so its body's
     * content type comes from the Retrofit converter.
     */
    @POST
    fun confirmAccount(@Body request: AccountConfirmationRequest, @Url url: String): Single<DataResponse<AccountData>>

    /**
     * max-age=0 makes any HTTP cache revalidate rather than reuse a stored response.
     */
    @POST
    @Headers("Cache-Control: max-age=0", "Content-Type: application/json; charset=utf-8")
    fun sendResetPasswordRequest(@Body request: ResetRequest, @Url url: String): Single<ApiResponse>

    @POST
    @Headers("Cache-Control: max-age=0", "Content-Type: application/json; charset=utf-8")
    fun setNewPassword(@Body request: NewPasswordRequest, @Url url: String): Single<DataResponse<PasswordUpdateData>>

    @POST
    @Headers("Cache-Control: max-age=0", "Content-Type: application/json; charset=utf-8")
    fun signIn(@Body request: SignInRequest, @Url url: String): Single<DataResponse<AccountData>>

    @POST
    @Headers("Cache-Control: max-age=0", "Content-Type: application/json; charset=utf-8")
    fun signOut(@Body request: SignOutRequest, @Url url: String): Single<ApiResponse>

    @POST
    @Headers("Cache-Control: max-age=0", "Content-Type: application/json; charset=utf-8")
    fun signUp(@Body request: SignUpRequest, @Url url: String): Single<DataResponse<SignUpData>>

    /**
     * Shares PasswordUpdateData with setNewPassword; callers read authToken from it.
     */
    @POST
    @Headers("Cache-Control: max-age=0", "Content-Type: application/json; charset=utf-8")
    fun updatePassword(@Body request: PasswordUpdateRequest, @Url url: String): Single<DataResponse<PasswordUpdateData>>
}
