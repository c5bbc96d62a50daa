package auth.social

import android.content.Context
import android.content.Intent
import app.auth.AuthResult
import app.fragment.BaseFragment
import com.facebook.FacebookException
import dc.h_2
import dc.m_2
import dc.n_2
import dc.z_2
import dd.d0_2
import dd.e_2
import dd.f0_2
import dd.t_2
import ph.d_2
import qg.o_2
import ru.zenvinex.core.error.AccountException
import ru.zenvinex.core.main.model.SocialPlatformCredential

/**
 * The callback registered in init is the only writer of resultSubject, and login returns that same
 * object.
 */
class FacebookLoginProvider(context: Context, credential: SocialPlatformCredential) :
    SocialLoginProvider<AuthResult.AccessToken> {

    private val loginManager: m_2 = m_2.a_2.a()

    private var resultSubject: d_2<AuthResult.AccessToken> = d_2.L1()

    /**
     * The callback is registered once here, so only results passed to this instance's loginManager
     * reach it.
     */
    init {
        z_2.W(credential.appId)
        z_2.N(context)
        d0_2.j.c().q(
            loginManager,
            object : n_2<f0_2> {
                override fun onSuccess(loginResult: f0_2) {
                    resultSubject.g(
                        AuthResult.AccessToken(
                            loginResult.a().l(),
                            loginResult.a().g(),
                            nameOf(loginResult.a().k()),
                            loginResult.a().i(),
                            loginResult.a().c(),
                            loginResult.a().n(),
                            loginResult.a().d(),
                            loginResult.c(),
                            loginResult.b(),
                        ),
                    )
                    // Success emits the token and then completes. Cancel and failure end in
                    // onError with different AccountException types, so callers can tell them
                    // apart.
                    resultSubject.onComplete()
                }

                override fun onCancel() {
                    resultSubject.onError(
                        AccountException.SocialNetworkUserCancelAuthorization("canceled"),
                    )
                }

                override fun a(exception: FacebookException) {
                    resultSubject.onError(
                        AccountException.SocialNetworkAuthorizationError(
                            exception.toString(),
                        ),
                    )
                }
            },
        )
    }

    private fun configureLoginManager(): d0_2 {
        return d0_2.j.c().apply {
            u(e_2.FRIENDS)
            w(t_2.NATIVE_WITH_FALLBACK)
            t("rerequest")
        }
    }

    /**
     * Each h_2 constant is mapped to its own name explicitly. Because this when has no else, an
     * added constant fails compilation instead of producing an unknown string.
     */
    private fun nameOf(source: h_2): String = when (source) {
        h_2.NONE -> "NONE"
        h_2.FACEBOOK_APPLICATION_WEB -> "FACEBOOK_APPLICATION_WEB"
        h_2.FACEBOOK_APPLICATION_NATIVE -> "FACEBOOK_APPLICATION_NATIVE"
        h_2.FACEBOOK_APPLICATION_SERVICE -> "FACEBOOK_APPLICATION_SERVICE"
        h_2.WEB_VIEW -> "WEB_VIEW"
        h_2.CHROME_CUSTOM_TAB -> "CHROME_CUSTOM_TAB"
        h_2.TEST_USER -> "TEST_USER"
        h_2.CLIENT_TOKEN -> "CLIENT_TOKEN"
        h_2.DEVICE_AUTH -> "DEVICE_AUTH"
        h_2.INSTAGRAM_APPLICATION_WEB -> "INSTAGRAM_APPLICATION_WEB"
        h_2.INSTAGRAM_CUSTOM_CHROME_TAB -> "INSTAGRAM_CUSTOM_CHROME_TAB"
        h_2.INSTAGRAM_WEB_VIEW -> "INSTAGRAM_WEB_VIEW"
    }

    /**
     * Always returns false, even when loginManager has taken the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        loginManager.a(requestCode, resultCode, data)
        return false
    }

    override fun logOut() {
        configureLoginManager().m()
    }

    override fun login(fragment: BaseFragment): o_2<out AuthResult.AccessToken> {
        // Only the "email" permission is requested.
        configureLoginManager().k(fragment, listOf("email"))
        return resultSubject
    }
}
