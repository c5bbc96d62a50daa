/*
 * Runs Google sign-in from a fragment and turns the outcome into an AuthResult holding a server
 * auth code. createView launches the sign-in activity and returns a Single that takes the next
 * value pushed into a shared subject. onActivityResult must receive the fragment's activity
 * result; it pushes a success or an error into that subject. getSignInFlow signs the Google client
 * out through the companion helper.
 */
package auth.social3

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import app.fragment.BaseFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import login.credentials.Authenticator
import login.credentials.AuthResult
import app.auth.AuthResult as SocialCredentials
import ru.zenvinex.core.error.AccountException
import ru.zenvinex.core.error.ApiException
import social.auth.SocialAuthParams

internal class GoogleSocialAuth(
    private val context: Context,
    private val credential: SocialAuthParams.RedirectAuthParams
) : Authenticator<AuthResult<SocialCredentials.AuthCode>> {

    /**
     * The sign-out runs only when the Completable is subscribed. The Completable completes once
     * signOut has been called; it does not wait on the Task that signOut returns.
     */
    override fun getSignInFlow(): Completable =
        Completable.fromAction {
            signOutGoogle(this@GoogleSocialAuth)
        }
    /**
     * This is the only channel from onActivityResult to createView. A PublishSubject keeps no
     * value, so a result pushed before the Single is subscribed is lost. It never completes, so
     * each createView call takes only the next result.
     */
    private val resultSubject: Subject<AuthResult<out SocialCredentials.AuthCode>> = PublishSubject.create()

    override fun createView(fragment: BaseFragment): Single<out AuthResult<out SocialCredentials>> {
        // requestServerAuthCode uses credential.appId, so the signed-in account carries a
        // serverAuthCode for the backend exchange below.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestProfile()
            .requestEmail()
            .requestServerAuthCode(credential.appId)
            .build()

        val signInIntent = GoogleSignIn.getClient(context, gso).signInIntent
        // The result comes back through the fragment, which must pass it on to onActivityResult
        // with the same RC_GOOGLE_AUTH code.
        fragment.startActivityForResult(signInIntent, RC_GOOGLE_AUTH)
        return resultSubject.firstOrError()
    }

    /**
     * Returns true for every result that carries this request code, even when the result code is
     * neither OK nor CANCELED. Such a result emits nothing, so the pending Single does not emit.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return if (requestCode == RC_GOOGLE_AUTH) {
            when (resultCode) {
                RESULT_OK -> handleSignInResult(data)

                RESULT_CANCELED -> resultSubject.onNext(
                    AuthResult.AuthResultError(
                        AccountException.SocialNetworkUserCancelAuthorization(
                            "canceled"
                        )
                    )
                )
            }
            true
        } else {
            false
        }
    }

    /**
     * Lets a caller check whether this instance owns a request code before forwarding a result to
     * it.
     */
    override fun handlesRequest(requestCode: Int): Boolean {
        return requestCode == RC_GOOGLE_AUTH
    }

    private fun handleSignInResult(data: Intent?) {
        // The returned Task holds the account or the failure. A failure is rethrown by getResult,
        // and the catch below turns it into an authorization error.
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            val account = task.getResult(ApiException::class.java)
            val authCode = account.serverAuthCode
            // For example, an account with a null serverAuthCode yields null here, and the else
            // branch below emits an error instead of a success.
            val googleResultParams = if (authCode == null) null else {
                SocialCredentials.AuthCode(
                    authorizationCode = authCode,
                    redirectUrl = credential.redirectUri
                )
            }
            if (googleResultParams != null) {
                resultSubject.onNext(AuthResult.AuthResultSuccess(googleResultParams))
            } else {
                resultSubject.onNext(
                    AuthResult.AuthResultError(
                        AccountException.SocialNetworkAuthorizationError(
                            "authCode or id token is null"
                        )
                    )
                )
            }
        } catch (e: ApiException) {
            resultSubject.onNext(
                AuthResult.AuthResultError(
                    AccountException.SocialNetworkAuthorizationError(
                        "error google sign in"
                    )
                )
            )
        }
    }

    /**
     * RC_GOOGLE_AUTH is the request code shared by createView, onActivityResult and
     * handlesRequest.
     */
    private companion object {
        private const val RC_GOOGLE_AUTH = 395

        /**
         * Builds a client with default options on the instance's context, so sign-out does not
         * depend on the options used in createView.
         */
        private fun signOutGoogle(googleAuth: GoogleSocialAuth) {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
            val googleSignInClient = GoogleSignIn.getClient(googleAuth.context, gso)
            googleSignInClient.signOut()
        }
    }
}
