/*
 * Runs VK sign-in and reports its outcome as an AuthResult. The constructor configures the VK SDK
 * with the app id. createView starts either the installed VK app's SDK auth action or an in-app
 * web view activity, asking for the email and offline scopes, and returns the first value of a
 * shared subject. The host must then pass the activity result to onActivityResult, which emits an
 * error, cancellation or session on that subject. The subject replays nothing, so the caller must
 * subscribe to the returned Single before onActivityResult runs. getSignInFlow logs out of VK.
 */
package app.auth.vk

import android.content.Context
import android.content.Intent
import app.fragment.BaseFragment
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKDefaultValidationHandler
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import com.vk.api.sdk.auth.VKAuthParams
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.exceptions.VKAuthException
import com.vk.api.sdk.utils.VKUtils
import login.credentials.AuthResult
import login.credentials.Authenticator
import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.auth.presentation.login.helpers.ZenvinexVKWebViewAuthActivity
import ru.zenvinex.core.error.AccountException
import social.auth.SocialAuthParams
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.PublishSubject

internal class VkAuthProvider(
    private val context: Context,
    private val credential: SocialAuthParams.BasicAuthParams
) : Authenticator<AuthResult<app.auth.AuthResult.UserSession>> {
    /**
     * Hot subject shared by createView (reader) and onActivityResult (writer); a value emitted
     * with no subscriber is dropped, and each Single from createView ends after one value.
     */
    @Suppress("SpellCheckingInspection")
    private val resultSubject: Subject<AuthResult<app.auth.AuthResult.UserSession>> =
        PublishSubject.create<AuthResult<app.auth.AuthResult.UserSession>>()

    init {
        // appId is text parsed with toInt, so a non-numeric id throws NumberFormatException while
        // the provider is being built.
        VK.setConfig(VKApiConfig(context, credential.appId.toInt(), VKDefaultValidationHandler(context)))
    }

    /**
     * Returns true only when the VK.onActivityResult call below consumed the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Email read from the returned token data is captured by the success callback below; it
        // stays null when there is no data, no token extra or no email key.
        var email: String? = null
        if (data != null) {
            val tokenData = data.getStringExtra("extra-token-data")
            if (tokenData != null) {
                // Token data returned by the VK app may carry an error instead of a token
                val result = VKUtils.explodeQueryString(tokenData)
                if (result != null) {
                    val errorValue = result.get("error")
                    if (errorValue != null) {
                        // For example, error=access_denied with error_reason=user_denied becomes a
                        // user cancellation, access_denied with any other reason becomes access
                        // denied, and any other error becomes a generic authorization error with
                        // an empty message.
                        val error = if (errorValue == "access_denied") {
                            if (result.get("error_reason") == "user_denied") {
                                AccountException.SocialNetworkUserCancelAuthorization("user_denied")
                            } else {
                                AccountException.SocialNetworkAccessDenied("access_denied")
                            }
                        } else {
                            AccountException.SocialNetworkAuthorizationError("")
                        }
                        resultSubject.onNext(AuthResult.AuthResultError(error))
                        // Returning here skips VK.onActivityResult and the cancellation fallback
                        // below, so only the error above is emitted.
                        return false
                    }
                }
                email = result?.get("email")
            }
        }
        val listener = object : VKAuthCallback {
            override fun onLoginFailed(authException: VKAuthException) {
                val message = authException.message
                // A null exception message is replaced by an empty string.
                val exception = AccountException.SocialNetworkAuthorizationError(if (message != null) message else "")
                resultSubject.onNext(AuthResult.AuthResultError(exception))
            }

            override fun onLogin(token: VKAccessToken) {
                val authMethod = app.auth.AuthResult.UserSession(
                    token.accessToken,
                    token.userId.value.toInt(),
                    token.secret,
                    token.isValid,
                    token.created,
                    email
                )
                resultSubject.onNext(AuthResult.AuthResultSuccess(authMethod))
            }
        }

        // With no intent data, VK.onActivityResult is never called and the result counts as unhandled.
        val handled = data != null && VK.onActivityResult(requestCode, resultCode, data, listener)
        // Results that VK did not consume but that carry this provider's request code count as a
        // cancellation; for example, code 282 with null data emits user_denied and returns false.
        if (!handled && handlesRequest(requestCode)) {
            val error = AccountException.SocialNetworkUserCancelAuthorization("user_denied")
            resultSubject.onNext(AuthResult.AuthResultError(error))
        }
        return handled
    }


    /**
     * Deferred: VK.logout runs only when the Completable is subscribed, and again on each
     * subscription.
     */
    override fun getSignInFlow(): Completable =
        Completable.fromAction { VK.logout() }

    override fun createView(
        fragment: BaseFragment
    ): Single<out AuthResult<out app.auth.AuthResult>> {
        val activity = fragment.activity
        // With no attached activity nothing is launched, yet the Single is still returned and
        // waits for whatever the subject emits next.
        if (activity != null) {
            val scope = VKAuthParams(
                credential.appId.toInt(), scope = listOf(VKScope.EMAIL, VKScope.OFFLINE)
            )
            // The VK app is used only when it is installed and resolves the SDK auth action inside
            // its own package; otherwise the web view activity handles login.
            if (VKUtils.isAppInstalled(activity, "com.vkontakte.android") &&
                VKUtils.isIntentAvailable(
                    activity,
                    "com.vkontakte.android.action.SDK_AUTH",
                    null,
                    "com.vkontakte.android"
                )
            ) {
                val intent = Intent("com.vkontakte.android.action.SDK_AUTH", null)
                intent.setPackage("com.vkontakte.android")
                intent.putExtras(scope.toExtraBundle())
                fragment.startActivityForResult(intent, VK_REQUEST_CODE)
            } else {
                val intent = Intent(activity, ZenvinexVKWebViewAuthActivity::class.java)
                    .putExtra("vk_auth_params", scope.toBundle())
                fragment.startActivityForResult(intent, VK_REQUEST_CODE)
            }
        }
        return resultSubject.firstOrError()
    }


    override fun handlesRequest(requestCode: Int): Boolean {
        return requestCode == VK_REQUEST_CODE
    }

    companion object {
        @Suppress("SpellCheckingInspection")
        private const val VK_REQUEST_CODE = 282

        private const val VK_APP_PACKAGE_ID = "com.vkontakte.android"

        private const val VK_APP_AUTH_ACTION = "com.vkontakte.android.action.SDK_AUTH"
    }
}
