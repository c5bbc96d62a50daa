package auth.social

import android.content.Context
import android.content.Intent
import app.auth.AuthResult
import app.fragment.BaseFragment
import be.g_2
import be.j_2
import be.q_2
import ce.a_2
import ce.b_2
import ce.f_2
import com.vk.api.sdk.exceptions.VKAuthException
import apiretry.l_2
import ph.d_2
import qg.o_2
import ru.zenvinex.auth.presentation.login.helpers.ZenvinexVKWebViewAuthActivity
import ru.zenvinex.core.error.AccountException
import ru.zenvinex.core.main.model.SocialPlatformCredential

class VkLoginProvider(
    private val context: Context,
    private val credential: SocialPlatformCredential,
) : SocialLoginProvider<AuthResult.UserSession> {

    private var resultSubject: d_2<AuthResult.UserSession> = d_2.L1()

    init {
        // appId must parse as an integer. toInt throws NumberFormatException otherwise, both here
        // and in login.
        g_2.v(j_2(context, credential.appId.toInt(), q_2(context)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // The email from the result extras is used only when d() is null.
        val email = data?.extras?.getString("email")
        val callback = object : b_2 {

            override fun b(token: a_2) {
                resultSubject.g(
                    token.run {
                        AuthResult.UserSession(
                            b(),
                            f().a().toInt(),
                            e(),
                            g(),
                            c(),
                            d() ?: email,
                        )
                    },
                )
                resultSubject.onComplete()
            }

            override fun a(authException: VKAuthException) {
                resultSubject.onError(
                    AccountException.SocialNetworkAuthorizationError(authException.message.orEmpty()),
                )
            }
        }
        // A null data is never passed on and counts as unhandled.
        val handled = data != null && g_2.t(requestCode, resultCode, data, callback)
        // Any unhandled result under request code 282 is reported as the user declining. This code
        // must match the one used in login.
        if (!handled && requestCode == 282) {
            resultSubject.onError(AccountException.SocialNetworkUserCancelAuthorization("user_denied"))
        }
        return handled
    }

    override fun logOut() {
        g_2.r()
    }

    override fun login(fragment: BaseFragment): o_2<out AuthResult.UserSession> {
        // With no attached activity, nothing is launched, but resultSubject is still returned.
        val activity = fragment.activity
        if (activity != null) {
            val authParams = ce.d_2(
                credential.appId.toInt(),
                scope = listOf(f_2.EMAIL, f_2.OFFLINE),
            )
            // The installed app's SDK_AUTH action is used only when both checks pass. Otherwise
            // the in-app web view is used. Both paths use request code 282.
            if (l_2.h(activity, "com.vkontakte.android") && l_2.i(activity, "com.vkontakte.android.action.SDK_AUTH", null, "com.vkontakte.android")) {
                val vkAuth = Intent("com.vkontakte.android.action.SDK_AUTH", null)
                vkAuth.setPackage("com.vkontakte.android")
                vkAuth.putExtras(authParams.e())
                fragment.startActivityForResult(vkAuth, 282)
            } else {
                val intent = Intent(activity, ZenvinexVKWebViewAuthActivity::class.java)
                    .putExtra("vk_auth_params", authParams.d())
                fragment.startActivityForResult(
                    intent,
                    282,
                )
            }
        }
        return resultSubject
    }
}
