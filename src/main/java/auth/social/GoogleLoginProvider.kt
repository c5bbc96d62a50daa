/*
 * Signs a user in with Google Sign-In and yields a server authorization code plus the configured
 * redirect URL, not a token. login launches the sign-in intent from the fragment under a fixed
 * request code and returns a subject. onActivityResult, which the host must call, picks out that
 * request code and hands successful data to handleSignInResult, which completes or fails the
 * subject. The subject is reused until it terminates, so login calls repeated before a result
 * share one stream.
 */
package auth.social

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import app.auth.AuthResult
import app.fragment.BaseFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.core.error.AccountException
import ru.zenvinex.core.error.ApiException
import ru.zenvinex.core.main.model.SocialPlatformCredential

class GoogleLoginProvider(
    private val context: Context,
    private val credential: SocialPlatformCredential,
) : SocialLoginProvider<AuthResult.AuthCode> {

    private var resultSubject: PublishSubject<AuthResult.AuthCode> = PublishSubject.create()

    /**
     * Extracts the signed-in account from the result intent; only a non-null serverAuthCode counts
     * as success, so an account without a code still fails the stream.
     */
    private fun handleSignInResult(data: Intent?) {
        GoogleSignIn.getSignedInAccountFromIntent(data).let { task ->
            try {
                // getResult with a class rethrows a matching failure as that type, and the catch
                // turns it into a generic error without its details.
                val completedTask: GoogleSignInAccount = task.getResult(ApiException::class.java)
                val authCode = completedTask.serverAuthCode
                when {
                    authCode != null -> {
                        resultSubject.onNext(
                            AuthResult.AuthCode(
                                authorizationCode = authCode,
                                redirectUrl = credential.redirectUrl.orEmpty(),
                            ),
                        )
                        resultSubject.onComplete()
                    }
                    else -> {
                        resultSubject.onError(
                            AccountException.SocialNetworkAuthorizationError("authCode or id token is null"),
                        )
                    }
                }
            } catch (e: ApiException) {
                resultSubject.onError(AccountException.SocialNetworkAuthorizationError("error google sign in"))
            }
        }
    }

    /**
     * Claims every result with API_REQUEST_CODE and returns true even when the result code is
     * neither OK nor CANCELED, in which case nothing is emitted. For example, request 395 with
     * RESULT_OK goes to handleSignInResult and returns true, while any other request code returns
     * false untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        var result = false
        when (requestCode) {
            API_REQUEST_CODE -> {
                result = true
                when (resultCode) {
                    RESULT_OK -> handleSignInResult(data)
                    RESULT_CANCELED -> resultSubject.onError(
                        AccountException.SocialNetworkUserCancelAuthorization("canceled"),
                    )
                }
            }
        }
        return result
    }

    /**
     * Signs out through a client built with default options; the returned task is not observed, so
     * its completion or failure is not reported.
     */
    override fun logOut() {
        GoogleSignIn.getClient(
            context,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build(),
        ).signOut()
    }

    override fun login(fragment: BaseFragment): Observable<out AuthResult.AuthCode> {
        val signInIntent = GoogleSignIn.getClient(
            context,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestProfile()
                .requestEmail()
                .requestServerAuthCode(credential.appId)
                .build(),
        ).signInIntent
        // A terminated PublishSubject would hand its terminal event to new subscribers at once, so
        // it is replaced only in that case.
        if (resultSubject.hasComplete() || resultSubject.hasThrowable()) {
            resultSubject = PublishSubject.create()
        }
        fragment.startActivityForResult(signInIntent, API_REQUEST_CODE)

        return resultSubject
    }

    companion object {

        private const val API_REQUEST_CODE = 395
    }
}
