/*
 * Signs the user in through the Facebook SDK and reports the outcome as a single AuthResult. The
 * init block configures the process-wide LoginManager, initializes the SDK with the credential's
 * app id, and registers a callback that pushes success, error or cancel into resultSubject.
 * createView starts login and returns the next value that subject emits. Results arrive only when
 * the host forwards activity results to onActivityResult, and handlesRequest tells the host which
 * request codes belong to the SDK.
 */
package app.social.auth

import android.content.Context
import android.content.Intent
import app.auth.AuthResult.AccessToken
import app.fragment.BaseFragment
import com.facebook.AccessTokenSource
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.DefaultAudience
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import login.credentials.AuthResult
import login.credentials.Authenticator
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.error.AccountException
import social.auth.SocialAuthParams

internal class FacebookLoginProvider(
    context: Context,
    credential: SocialAuthParams.AppIdAuthParams,
) : Authenticator<AuthResult<AccessToken>> {

    /**
     * A PublishSubject keeps no past values, so the Single from createView must be subscribed
     * before the activity result comes back, or that result is lost. Nothing here ever completes
     * or errors the subject, so failures travel as values.
     */
    private val resultSubject: Subject<AuthResult<AccessToken>> = PublishSubject.create()
    private val callbackManager: CallbackManager
    private val loginManager: LoginManager

    /**
     * The logout runs only when the Completable is subscribed, not when this method is called.
     */
    override fun getSignInFlow(): Completable = Completable.fromAction { loginManager.logOut() }
    /**
     * Always returns false, even after the callback manager has handled the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        callbackManager.onActivityResult(requestCode, resultCode, data)
        return false
    }
    /**
     * Starts login asking only for email; failure and cancel arrive as AuthResult.AuthResultError values,
     * not as stream errors.
     */
    override fun createView(fragment: BaseFragment): Single<AuthResult<AccessToken>> {
        // Login starts from the given fragment and asks for the email read permission only.
        loginManager.logInWithReadPermissions(fragment, listOf(PERMISS_EMAIL))
        return resultSubject.firstOrError()
    }

    override fun handlesRequest(requestCode: Int) = FacebookSdk.isFacebookRequestCode(requestCode)

    init {
        // The callback manager has to exist before registerCallback below, and it is the object
        // through which onActivityResult reaches the callback.
        callbackManager = CallbackManager.Factory.create()
        // getInstance returns a shared LoginManager, so the audience, the native-with-fallback
        // behavior and the rerequest auth type apply to every user of it in the process.
        loginManager = LoginManager.getInstance().apply {
            setDefaultAudience(DefaultAudience.FRIENDS)
            setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)
            setAuthType("rerequest")
        }
        // The app id is set before sdkInitialize, so initialization uses the credential's id.
        FacebookSdk.setApplicationId(credential.appId)
        FacebookSdk.sdkInitialize(context)
        loginManager.registerCallback(
            callbackManager, object : FacebookCallback<LoginResult> {
                // The SDK exception is reduced to its toString text inside
                // SocialNetworkAuthorizationError.
                override fun onError(exception: FacebookException) {
                    resultSubject.onNext(
                        AuthResult.AuthResultError(
                            AccountException.SocialNetworkAuthorizationError(
                                exception.toString()
                            )
                        )
                    )
                }

                override fun onSuccess(loginResult: LoginResult) {
                    // Copies each token field into the app's AccessToken, turns the token source
                    // into a name string through sourceName, and adds the permissions that were
                    // recently granted and denied.
                    val accessToken: AccessToken = AccessToken(
                        loginResult.accessToken.token,
                        loginResult.accessToken.expires,
                        sourceName(loginResult.accessToken.source),
                        loginResult.accessToken.lastRefresh,
                        loginResult.accessToken.applicationId,
                        loginResult.accessToken.userId,
                        loginResult.accessToken.dataAccessExpirationTime,
                        loginResult.recentlyGrantedPermissions,
                        loginResult.recentlyDeniedPermissions
                    )
                    resultSubject.onNext(AuthResult.AuthResultSuccess(accessToken))
                }

                // A user cancel becomes a SocialNetworkUserCancelAuthorization error whose message
                // is "canceled".
                override fun onCancel() {
                    resultSubject.onNext(
                        AuthResult.AuthResultError(
                            AccountException.SocialNetworkUserCancelAuthorization(
                                "canceled"
                            )
                        )
                    )
                }
            })
    }

    private companion object {
        @Deprecated("")
        const val PERMISS_EMAIL: String = "email"
    }

    /**
     * Maps each AccessTokenSource constant to a string that spells its name, for example WEB_VIEW
     * to "WEB_VIEW". The when has no else, so it must list every constant of the enum or it won't
     * compile.
     */
    private fun sourceName(source: AccessTokenSource): String {
        return when (source) {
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
    }
}
