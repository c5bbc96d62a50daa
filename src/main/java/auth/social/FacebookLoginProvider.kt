/*
 * Signs a user in through the Facebook SDK and publishes the resulting access token as a one-shot
 * Rx stream. The constructor sets the application ID, initializes the SDK and registers one
 * callback on the shared LoginManager, routed through a CallbackManager. login then opens the
 * login flow and returns the subject that this callback feeds. The host must forward activity
 * results to onActivityResult, since that is the only path by which the SDK reaches the callback.
 * The callback reads the resultSubject field when it fires, so it writes to the subject created by
 * the latest login call.
 */
package auth.social

import android.content.Context
import android.content.Intent
import app.auth.AuthResult
import app.fragment.BaseFragment
import com.facebook.FacebookException
import com.facebook.AccessTokenSource
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.DefaultAudience
import com.facebook.login.LoginResult
import com.facebook.login.LoginBehavior
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.core.error.AccountException
import ru.zenvinex.core.main.model.SocialPlatformCredential

class FacebookLoginProvider(context: Context, credential: SocialPlatformCredential) :
    SocialLoginProvider<AuthResult.AccessToken> {

    /**
     * Receives forwarded activity results and dispatches them to the callback registered in init.
     */
    private val loginManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * Replaced by each login call; it emits at most one token and then completes, or it ends with
     * an error on cancel or SDK failure.
     */
    private var resultSubject: PublishSubject<AuthResult.AccessToken> = PublishSubject.create()

    init {
        FacebookSdk.setApplicationId(credential.appId)
        FacebookSdk.sdkInitialize(context)
        LoginManager.getInstance().registerCallback(
            loginManager,
            object : FacebookCallback<LoginResult> {
                // Copies the token fields into AuthResult.AccessToken, turning the token source
                // enum into its name with nameOf; the permissions are only those granted or denied
                // in this login.
                override fun onSuccess(loginResult: LoginResult) {
                    resultSubject.onNext(
                        AuthResult.AccessToken(
                            loginResult.accessToken.token,
                            loginResult.accessToken.expires,
                            nameOf(loginResult.accessToken.source),
                            loginResult.accessToken.lastRefresh,
                            loginResult.accessToken.applicationId,
                            loginResult.accessToken.userId,
                            loginResult.accessToken.dataAccessExpirationTime,
                            loginResult.recentlyGrantedPermissions,
                            loginResult.recentlyDeniedPermissions,
                        ),
                    )
                    resultSubject.onComplete()
                }

                // Cancellation ends the stream with the user-cancel error, so callers can tell it
                // apart from SDK failures reported by onError.
                override fun onCancel() {
                    resultSubject.onError(
                        AccountException.SocialNetworkUserCancelAuthorization("canceled"),
                    )
                }

                override fun onError(exception: FacebookException) {
                    resultSubject.onError(
                        AccountException.SocialNetworkAuthorizationError(
                            exception.toString(),
                        ),
                    )
                }
            },
        )
    }

    /**
     * Applies the audience, the native-with-web-fallback behavior and the rerequest auth type to
     * the singleton LoginManager before each login or logout; this is the same instance the
     * callback was registered on in init.
     */
    private fun configureLoginManager(): LoginManager {
        return LoginManager.getInstance().apply {
            setDefaultAudience(DefaultAudience.FRIENDS)
            setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)
            setAuthType("rerequest")
        }
    }

    /**
     * Each AccessTokenSource constant is mapped to its own name explicitly. Because this when has no else, an
     * added constant fails compilation instead of producing an unknown string.
     */
    private fun nameOf(source: AccessTokenSource): String = when (source) {
        AccessTokenSource.NONE -> "NONE"
        AccessTokenSource.FACEBOOK_APPLICATION_WEB -> "FACEBOOK_APPLICATION_WEB"
        AccessTokenSource.FACEBOOK_APPLICATION_NATIVE -> "FACEBOOK_APPLICATION_NATIVE"
        AccessTokenSource.FACEBOOK_APPLICATION_SERVICE -> "FACEBOOK_APPLICATION_SERVICE"
        AccessTokenSource.WEB_VIEW -> "WEB_VIEW"
        AccessTokenSource.CHROME_CUSTOM_TAB -> "CHROME_CUSTOM_TAB"
        AccessTokenSource.TEST_USER -> "TEST_USER"
        AccessTokenSource.CLIENT_TOKEN -> "CLIENT_TOKEN"
        AccessTokenSource.DEVICE_AUTH -> "DEVICE_AUTH"
        AccessTokenSource.INSTAGRAM_APPLICATION_WEB -> "INSTAGRAM_APPLICATION_WEB"
        AccessTokenSource.INSTAGRAM_CUSTOM_CHROME_TAB -> "INSTAGRAM_CUSTOM_CHROME_TAB"
        AccessTokenSource.INSTAGRAM_WEB_VIEW -> "INSTAGRAM_WEB_VIEW"
    }

    /**
     * Only feeds the result to the CallbackManager and returns false for every request code, so
     * the host cannot use the return value to tell whether Facebook consumed the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        loginManager.onActivityResult(requestCode, resultCode, data)
        return false
    }

    override fun logOut() {
        configureLoginManager().logOut()
    }

    override fun login(fragment: BaseFragment): Observable<out AuthResult.AccessToken> {
        // A fresh subject per call, so a previous completed or failed login does not immediately
        // terminate new subscribers.
        resultSubject = PublishSubject.create()
        // Only the email read permission is requested; the outcome arrives later through the
        // registered callback.
        configureLoginManager().logInWithReadPermissions(fragment, listOf("email"))
        return resultSubject
    }
}
