/*
 * Implements the account and password calls: each method resolves a relative path such as
 * "password/reset.json" to a full URL through the base URL provider, wraps its arguments in a
 * request model and passes both to AuthNetworkApi. Responses go through handleStatus, mapToData or
 * both; calls that only need success drop the value with ignoreElement, and others map the payload
 * down to one string. Sign-in and sign-up also send the current locale, country and currency.
 */
package ru.zenvinex.api_impl.auth

import account.api.AuthApi
import app.locale.LocaleSettingSupplier
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.account.model.auth.AccountData
import ru.zenvinex.api_impl.auth.model.AccountConfirmationRequest
import ru.zenvinex.api_impl.auth.model.NewPasswordRequest
import ru.zenvinex.api_impl.auth.model.PasswordUpdateRequest
import ru.zenvinex.api_impl.auth.model.ResetRequest
import ru.zenvinex.api_impl.auth.model.SignInRequest
import ru.zenvinex.api_impl.auth.model.SignOutRequest
import ru.zenvinex.api_impl.auth.model.SignUpRequest
import ru.zenvinex.api_impl.tools.handleStatus
import ru.zenvinex.api_impl.tools.mapToData
import hosts.BaseUrlProvider

internal class AuthDataSourceImpl(
    private val authNetworkApi: AuthNetworkApi,
    private val baseUrlProvider: BaseUrlProvider,
    private val getLocalizationStateUseCase: LocaleSettingSupplier
) : AuthApi {

    override fun confirmAccount(confirmationToken: String): Single<AccountData> {
        // The URL and request are built when the method runs, before anything subscribes to the
        // returned Single.
        val url = baseUrlProvider.provideUrl("account/confirm.json")
        val request = AccountConfirmationRequest(confirmationToken)
        return authNetworkApi.confirmAccount(request, url).mapToData()
    }

    override fun sendResetPasswordRequest(email: String): Completable {
        val url = baseUrlProvider.provideUrl("password/reset.json")
        val request = ResetRequest(email)
        // ignoreElement keeps any error from the Single while discarding the ApiResponse itself.
        return authNetworkApi.sendResetPasswordRequest(request, url).handleStatus()
            .ignoreElement()
    }

    override fun setNewPassword(passwordResetToken: String, newPassword: String): Single<String> {
        val url = baseUrlProvider.provideUrl("password/set.json")
        val request = NewPasswordRequest(passwordResetToken, newPassword)
        return authNetworkApi.setNewPassword(request, url).handleStatus().mapToData()
            .map { it.authToken }
    }

    override fun signIn(email: String, password: String): Single<AccountData> {
        val url = baseUrlProvider.provideUrl("account/sign_in.json")
        // The locale setting is fetched from the supplier on every call, not cached in this class.
        val localeSetting = getLocalizationStateUseCase.invoke()
        val request = SignInRequest(email, password, localeSetting.localeCode, localeSetting.countryCode.code, localeSetting.currencyCode)
        return authNetworkApi.signIn(request, url).mapToData()
    }

    override fun signOut(authToken: String): Completable {
        // Sign-out and sign-up use paths under v4/, unlike the other calls here.
        val url = baseUrlProvider.provideUrl("v4/account/sign_out.json")
        val request = SignOutRequest(authToken)
        return authNetworkApi.signOut(request, url).handleStatus().ignoreElement()
    }

    override fun signUp(email: String, password: String): Single<String> {
        val url = baseUrlProvider.provideUrl("v4/account/sign_up.json")
        val localeSetting = getLocalizationStateUseCase.invoke()
        val request = SignUpRequest(email, password, localeSetting.localeCode, localeSetting.countryCode.code, localeSetting.currencyCode)
        // Only the new profile's account id is returned to the caller.
        return authNetworkApi.signUp(request, url).handleStatus().mapToData()
            .map { it.profile.accountId }
    }

    override fun updatePassword(authToken: String, password: String, newPassword: String): Single<String> {
        val url = baseUrlProvider.provideUrl("password/update.json")
        val request = PasswordUpdateRequest(authToken, password, newPassword)
        // The payload is read without mapToData; a response whose data is null makes the Single
        // fail with a NullPointerException.
        return authNetworkApi.updatePassword(request, url).handleStatus().map { it.data!!.authToken }
    }
}
