package ru.zenvinex.api_impl.auth

import app.annotations.a_2
import app.annotations.k_2
import app.annotations.o_2
import app.annotations.y_2
import app.response.ApiResponse
import app.response.DataResponse
import qg.v_2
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

/**
 * Every method takes the request object and the complete URL that AuthDataSourceImpl builds, so no
 * path is fixed in this interface.
 */
internal interface AuthNetworkApi {

    /**
     * confirmAccount is the only method here without the Cache-Control and Content-Type header
     * strings.
     */
    @o_2
    fun confirmAccount(@a_2 request: AccountConfirmationRequest, @y_2 url: String): v_2<DataResponse<AccountData>>

    /**
     * Cache-Control: max-age=0 marks any cached copy as already stale, so these account replies
     * are fetched fresh.
     */
    @o_2
    @k_2("Cache-Control: max-age=0", "Content-Type: application/json; charset=utf-8")
    fun sendResetPasswordRequest(@a_2 request: ResetRequest, @y_2 url: String): v_2<ApiResponse>

    @o_2
    @k_2("Cache-Control: max-age=0", "Content-Type: application/json; charset=utf-8")
    fun setNewPassword(@a_2 request: NewPasswordRequest, @y_2 url: String): v_2<DataResponse<PasswordUpdateData>>

    @o_2
    @k_2("Cache-Control: max-age=0", "Content-Type: application/json; charset=utf-8")
    fun signIn(@a_2 request: SignInRequest, @y_2 url: String): v_2<DataResponse<AccountData>>

    /**
     * Sign-out and password reset return ApiResponse with no data, and their callers keep no
     * payload.
     */
    @o_2
    @k_2("Cache-Control: max-age=0", "Content-Type: application/json; charset=utf-8")
    fun signOut(@a_2 request: SignOutRequest, @y_2 url: String): v_2<ApiResponse>

    @o_2
    @k_2("Cache-Control: max-age=0", "Content-Type: application/json; charset=utf-8")
    fun signUp(@a_2 request: SignUpRequest, @y_2 url: String): v_2<DataResponse<SignUpData>>

    /**
     * PasswordUpdateData is shared with setNewPassword, and both calls yield an auth token to the
     * caller.
     */
    @o_2
    @k_2("Cache-Control: max-age=0", "Content-Type: application/json; charset=utf-8")
    fun updatePassword(@a_2 request: PasswordUpdateRequest, @y_2 url: String): v_2<DataResponse<PasswordUpdateData>>
}
