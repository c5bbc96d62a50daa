/*
 * Signs a user in through the VK SDK and publishes a user session built from the VK access token.
 * The constructor configures the global VK client with the credential's app ID, which must parse
 * as an Int. login starts either the installed VK app's SDK auth action or a web-view activity,
 * both under request code 282. onActivityResult passes the result to the SDK with a callback that
 * completes or fails the subject. As in the Google provider, the subject is reused until it
 * terminates.
 */
package auth.social

import android.content.Context
import android.content.Intent
import app.auth.AuthResult
import app.fragment.BaseFragment
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKDefaultValidationHandler
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.exceptions.VKAuthException
import com.vk.api.sdk.utils.VKUtils
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.auth.presentation.login.helpers.ZenvinexVKWebViewAuthActivity
import ru.zenvinex.core.error.AccountException
import ru.zenvinex.core.main.model.SocialPlatformCredential
import com.vk.api.sdk.auth.VKAuthParams

class VkLoginProvider(
    private val context: Context,
    private val credential: SocialPlatformCredential,
) : SocialLoginProvider<AuthResult.UserSession> {

    private var resultSubject: PublishSubject<AuthResult.UserSession> = PublishSubject.create()

    init {
        // toInt throws NumberFormatException for a non-numeric appId, so constructing the provider
        // fails in that case.
        VK.setConfig(VKApiConfig(context, credential.appId.toInt(), VKDefaultValidationHandler(context)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // The email from the result extras is used only when token.email is null.
        val email = data?.extras?.getString("email")
        val callback = object : VKAuthCallback {

            // Builds a UserSession from the token fields, emits it and completes the stream.
            override fun onLogin(token: VKAccessToken) {
                resultSubject.onNext(
                    token.run {
                        AuthResult.UserSession(
                            accessToken,
                            userId.value.toInt(),
                            secret,
                            isValid,
                            created,
                            this.email ?: email,
                        )
                    },
                )
                resultSubject.onComplete()
            }

            override fun onLoginFailed(authException: VKAuthException) {
                resultSubject.onError(
                    AccountException.SocialNetworkAuthorizationError(authException.message.orEmpty()),
                )
            }
        }
        // A null intent is never passed to the SDK and counts as unhandled.
        val handled = data != null && VK.onActivityResult(requestCode, resultCode, data, callback)
        // An unhandled result for this provider's request code is treated as the user backing out;
        // for example, request code 282 with null data gives handled false and a user_denied
        // error.
        if (!handled && requestCode == 282) {
            resultSubject.onError(AccountException.SocialNetworkUserCancelAuthorization("user_denied"))
        }
        // True only when the intent was non-null and the SDK consumed it.
        return handled
    }

    override fun logOut() {
        VK.logout()
    }

    override fun login(fragment: BaseFragment): Observable<out AuthResult.UserSession> {
        val activity = fragment.activity
        // Replaced only after termination, so pending subscribers of an unfinished login keep the
        // same stream.
        if (resultSubject.hasComplete() || resultSubject.hasThrowable()) {
            resultSubject = PublishSubject.create()
        }
        // Without an attached activity nothing is launched, and the returned subject gets no event
        // from this call.
        if (activity != null) {
            // Requests email and offline access; the same params go to either launch path.
            val authParams = VKAuthParams(
                credential.appId.toInt(),
                scope = listOf(VKScope.EMAIL, VKScope.OFFLINE),
            )
            // The native path needs both the VK app installed and its SDK auth action resolvable
            // in that package; otherwise the web-view fallback is used.
            if (VKUtils.isAppInstalled(activity, "com.vkontakte.android") && VKUtils.isIntentAvailable(activity, "com.vkontakte.android.action.SDK_AUTH", null, "com.vkontakte.android")) {
                val vkAuth = Intent("com.vkontakte.android.action.SDK_AUTH", null)
                vkAuth.setPackage("com.vkontakte.android")
                vkAuth.putExtras(authParams.toExtraBundle())
                fragment.startActivityForResult(vkAuth, 282)
            } else {
                // The fallback activity receives the params under vk_auth_params and is started
                // with the same request code, so onActivityResult handles both paths alike.
                val intent = Intent(activity, ZenvinexVKWebViewAuthActivity::class.java)
                    .putExtra("vk_auth_params", authParams.toBundle())
                fragment.startActivityForResult(
                    intent,
                    282,
                )
            }
        }
        return resultSubject
    }
}
