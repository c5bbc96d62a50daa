/*
 * Contract for one sign-in provider: activity results are routed to it by request code, and
 * createView runs sign-in from a fragment to a single AuthResult.
 */
package login.credentials

import android.content.Intent
import app.fragment.BaseFragment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface Authenticator<T : AuthResult<out app.auth.AuthResult>> {

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    fun handlesRequest(requestCode: Int): Boolean

    fun getSignInFlow(): Completable

    fun createView(fragment: BaseFragment): Single<out AuthResult<out app.auth.AuthResult>>
}
